package t1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.Label. */
public class g_2 extends Label implements r1.ActorAliases {
    public g_2(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public void R0(CharSequence text) { setText(text); }

    /** Adapter: the obfuscated name of Label.LabelStyle. */
    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }
}
