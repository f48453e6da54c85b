/*
 * Builds FreeType fonts that shape Arabic text twice: the ArabicLayout data runs each string
 * through ArabicShaper.reshape before glyph lookup, and every cache the font creates has
 * ArabicShaper.shapeRun reorder each run of a layout before the normal addText. generate fills an
 * ArabicLayout, then builds the font from it.
 */
package font;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class ArabicFontGenerator extends FreeTypeFontGenerator {

	public ArabicFontGenerator(FileHandle baseFontHandle) {
		super(baseFontHandle);
	}

	@Override
	protected BitmapFont newBitmapFont(BitmapFontData pp,
			Array<TextureRegion> fd, boolean createRun) {
		return new BitmapFont(pp, fd, createRun) {
			@Override
			public BitmapFontCache newFontCache() {
				return new BitmapFontCache(this, true) {
					@Override
					public void addText(GlyphLayout line, float x, float y) {
						// The buffer is taken once, before any run is reordered, so each shapeRun
						// call reads the line's original glyph order while it rewrites runs of the
						// same layout in place.
						com.badlogic.gdx.utils.StringBuilder textBuffer = ArabicShaper.getInstance().flatten(line);
						for (int runIndex = 0; runIndex < line.runs.size; runIndex++) {
							ArabicShaper.getInstance().shapeRun(line, runIndex, textBuffer);
						}

						super.addText(line, x, y);
					}
				};
			}
		};
	}

	/**
	 * layout.regions is filled through updateTextureRegions only when it is empty and
	 * parameter.packer is set; T receives whether packer is null.
	 */
	public BitmapFont generate(FreeTypeFontGenerator.FreeTypeFontParameter parameter, ArabicLayout layout) {
		generateData(parameter, layout);

		if (layout.regions == null && parameter.packer != null) {
			layout.regions = new Array<TextureRegion>();
			parameter.packer.updateTextureRegions(layout.regions, parameter.minFilter, parameter.magFilter, parameter.genMipMaps);
		}

		// The layout is the font's data, so its getGlyphs override applies to every string laid
		// out with this font.
		BitmapFont out = newBitmapFont(layout, layout.regions, true);
		// The font disposes its textures only when no packer was given; with a caller's packer the
		// textures stay the packer's to free.
		out.setOwnsTexture(parameter.packer == null);
		return out;
	}

	@Override
	public BitmapFont generateFont(FreeTypeFontGenerator.FreeTypeFontParameter parameter) {
		ArabicLayout layout = new ArabicLayout();
		return generate(parameter, layout);
	}

	public static class ArabicLayout extends FreeTypeFontGenerator.FreeTypeBitmapFontData {
		@Override
		public void getGlyphs(GlyphRun run, CharSequence str,
				int start, int end, Glyph lastGlyph) {
			// Padding in reshapeText keeps the reshaped text at least as long as str, so start and
			// end stay in range.
			str = ArabicShaper.getInstance().reshape(str);
			super.getGlyphs(run, str, start, end, lastGlyph);
		}
	}

}
