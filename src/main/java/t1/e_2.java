package t1;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.ImageButton. */
public class e_2 extends ImageButton implements r1.ActorAliases {
    public e_2(ImageButtonStyle style) {
        super(style);
    }

    /** Layout's getMinHeight. */
    public float a() { return getMinHeight(); }

    /** Layout's getMinWidth. */
    public float b() { return getMinWidth(); }

    public void A1(ButtonStyle style) { setStyle(style); }

    public boolean u1() { return isDisabled(); }

    public boolean w1() { return isPressed(); }

    public void x1(boolean checked) { setChecked(checked); }

    public void z1(boolean disabled) { setDisabled(disabled); }

    /** Adapter: the obfuscated name of ImageButton.ImageButtonStyle. */
    public static class a_2 extends ImageButtonStyle {
        public a_2() {
            super();
        }
    }
}
