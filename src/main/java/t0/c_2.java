package t0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/** Adapter: the obfuscated name of com.badlogic.gdx.graphics.g2d.BitmapFont; newFontCache is routed to S. */
public class c_2 extends BitmapFont {
    public c_2(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) {
        super(data, pageRegions, integer);
    }

    public BitmapFontCache newFontCache() { return S(); }
    public d_2 S() { return new d_2(this, usesIntegerPositions()); }

    public void T(boolean ownsTexture) { setOwnsTexture(ownsTexture); }
}
