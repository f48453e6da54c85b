package t0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/** Adapter: the obfuscated name of com.badlogic.gdx.graphics.g2d.BitmapFontCache; addText is routed to b. */
public class d_2 extends BitmapFontCache {
    public d_2(BitmapFont font, boolean integer) {
        super(font, integer);
    }

    public void addText(GlyphLayout layout, float x, float y) { b(layout, x, y); }
    public void b(GlyphLayout layout, float x, float y) { super.addText(layout, x, y); }
}
