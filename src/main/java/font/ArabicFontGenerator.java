package font;

import com.badlogic.gdx.graphics.g2d.freetype.a_2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.files.FileHandle;

import v1.u0_2;

public class ArabicFontGenerator extends a_2 {

	public ArabicFontGenerator(FileHandle baseFontHandle) {
		super(baseFontHandle);
	}

	/**
	 * The buffer is built from the whole line before any run is reordered, so every shapeRun call
	 * sees the line's original order.
	 */
	@Override
	protected t0.c_2 R(BitmapFontData pp,
			Array<TextureRegion> fd, boolean createRun) {
		return new t0.c_2(pp, fd, createRun) {
			@Override
			public t0.d_2 S() {
				return new t0.d_2(this, true) {
					@Override
					public void b(GlyphLayout line, float x, float y) {
						u0_2 textBuffer = ArabicShaper.getInstance().flatten(line);
						for (int runIndex = 0; runIndex < line.runs.size; runIndex++) {
							ArabicShaper.getInstance().shapeRun(line, runIndex, textBuffer);
						}

						super.b(line, x, y);
					}
				};
			}
		};
	}

	/**
	 * layout.regions is filled through updateTextureRegions only when it is empty and
	 * parameter.packer is set; T receives whether packer is null.
	 */
	public t0.c_2 generate(c_2 parameter, ArabicLayout layout) {
		q(parameter, layout);

		if (layout.regions == null && parameter.packer != null) {
			layout.regions = new Array<TextureRegion>();
			parameter.packer.updateTextureRegions(layout.regions, parameter.minFilter, parameter.magFilter, parameter.genMipMaps);
		}

		t0.c_2 out = R(layout, layout.regions, true);
		out.T(parameter.packer == null);
		return out;
	}

	@Override
	public t0.c_2 v(c_2 parameter) {
		ArabicLayout layout = new ArabicLayout();
		return generate(parameter, layout);
	}

	/**
	 * Only the string is reshaped; start and end pass through unchanged, and padToLength keeps the
	 * reshaped text at least as long as the input.
	 */
	public static class ArabicLayout extends b_2 {
		@Override
		public void q(GlyphRun run, CharSequence str,
				int start, int end, Glyph lastGlyph) {
			str = ArabicShaper.getInstance().reshape(str);
			super.q(run, str, start, end, lastGlyph);
		}
	}

}
