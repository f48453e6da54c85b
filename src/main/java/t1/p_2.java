package t1;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.TextButton. */
public class p_2 extends TextButton implements r1.ActorAliases, TableAliases {
    public p_2(String text, TextButtonStyle style) {
        super(text, style);
    }

    public b_2 C1() { return new b_2(getLabelCell()); }

    /** Adapter: the obfuscated name of TextButton.TextButtonStyle. */
    public static class a_2 extends TextButtonStyle {
        public a_2(Drawable up, Drawable down, Drawable checked, BitmapFont font) {
            super(up, down, checked, font);
        }
    }
}
