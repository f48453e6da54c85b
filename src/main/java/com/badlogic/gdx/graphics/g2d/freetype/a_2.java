package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Adapter: the obfuscated name of com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator; the real members
 * are routed to the ones the game's generator overrides.
 */
public class a_2 extends FreeTypeFontGenerator {
    public a_2(FileHandle fontFile) {
        super(fontFile);
    }

    protected BitmapFont newBitmapFont(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { return R(data, pageRegions, integer); }
    protected t0.c_2 R(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { return new t0.c_2(data, pageRegions, integer); }

    public FreeTypeBitmapFontData q(FreeTypeFontParameter parameter, FreeTypeBitmapFontData data) { return generateData(parameter, data); }

    /** Its fonts are t0.c_2, since newBitmapFont makes them through R. */
    public t0.c_2 v(c_2 parameter) { return (t0.c_2) generateFont(parameter); }

    /** Adapter: the obfuscated name of FreeTypeFontGenerator.FreeTypeBitmapFontData. */
    public static class b_2 extends FreeTypeBitmapFontData {
        public void getGlyphs(GlyphRun run, CharSequence str, int start, int end, Glyph lastGlyph) { q(run, str, start, end, lastGlyph); }
        public void q(GlyphRun run, CharSequence str, int start, int end, Glyph lastGlyph) { super.getGlyphs(run, str, start, end, lastGlyph); }
    }

    /** Adapter: the obfuscated name of FreeTypeFontGenerator.FreeTypeFontParameter. */
    public static class c_2 extends FreeTypeFontParameter {
    }
}
