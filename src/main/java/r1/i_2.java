package r1;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Adapter: the obfuscated name of the enum com.badlogic.gdx.scenes.scene2d.Touchable (an enum can't be extended). */
public final class i_2 {
    public static final Touchable enabled = Touchable.enabled;
    public static final Touchable disabled = Touchable.disabled;

    private i_2() {
    }
}
