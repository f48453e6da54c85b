/*
 * Loads the Arabic mobile font set into a new AssetManager inside a HeadlessGame and lays out a
 * four-letter Arabic word. The test checks that the glyphs used are the shaped presentation forms,
 * not the raw letters.
 */
package fonts;

import static org.junit.Assert.assertEquals;

import app.HeadlessGame;
import app.collision.DeviceType;
import app.collision.Language;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import org.junit.Test;

public class FontConfigTest {

    @Test
    public void arabicFontsShapeTheirText() throws Exception {
        try (HeadlessGame game = new HeadlessGame(new ApplicationAdapter() { })) {
            String glyphs = game.call(() -> {
                AssetManager manager = new AssetManager();
                FontConfig.forLanguage(Language.AR).load(manager, DeviceType.MOBILE);
                // finishLoading blocks until every queued font is ready, so the get call below
                // finds the font loaded.
                manager.finishLoading();
                // The small font has to be registered under this asset name for the lookup to
                // succeed.
                BitmapFont font = manager.get("font-small-generated.ttf");
                GlyphLayout layout = new GlyphLayout(font, "\u0633\u0644\u0627\u0645");
                StringBuilder ids = new StringBuilder();
                for (BitmapFont.Glyph glyph : layout.runs.first().glyphs) {
                    // Each glyph's id is its character code, so the glyphs of the run are turned
                    // back into a string for comparison.
                    ids.append((char) glyph.id);
                }
                manager.dispose();
                return ids.toString();
            });

            // initial seen, final lam-alef, isolated meem and the padding space
            assertEquals("\uFEB3\uFEFC\u0645 ", glyphs);
        }
    }
}
