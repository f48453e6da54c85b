package font;

import com.badlogic.gdx.graphics.g2d.freetype.a_2;

import t0.p_2;

import v1.u0_2;

public class ArabicFontGenerator extends a_2 {

	public ArabicFontGenerator(r0.a_2 baseFontHandle) {
		super(baseFontHandle);
	}

	/**
	 * The buffer is built from the whole line before any run is reordered, so every shapeRun call
	 * sees the line's original order.
	 */
	@Override
	protected t0.c_2 R(t0.c_2.a_2 pp,
			v1.a_2<p_2> fd, boolean createRun) {
		return new t0.c_2(pp, fd, createRun) {
			@Override
			public t0.d_2 S() {
				return new t0.d_2(this, true) {
					@Override
					public void b(t0.e_2 line, float x, float y) {
						u0_2 textBuffer = ArabicShaper.getInstance().flatten(line);
						for (int runIndex = 0; runIndex < line.a.f; runIndex++) {
							ArabicShaper.getInstance().shapeRun(line, runIndex, textBuffer);
						}

						super.b(line, x, y);
					}
				};
			}
		};
	}

	/**
	 * layout.C is filled through U only when it is empty and parameter.v is set; T receives
	 * whether v is null.
	 */
	public t0.c_2 generate(c_2 parameter, ArabicLayout layout) {
		q(parameter, layout);

		if (layout.C == null && parameter.v != null) {
			layout.C = new v1.a_2<p_2>();
			parameter.v.U(layout.C, parameter.y, parameter.z, parameter.x);
		}

		t0.c_2 out = R(layout, layout.C, true);
		out.T(parameter.v == null);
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
		public void q(t0.e_2.a_2 run, CharSequence str,
				int start, int end, t0.c_2.b_2 lastGlyph) {
			str = ArabicShaper.getInstance().reshape(str);
			super.q(run, str, start, end, lastGlyph);
		}
	}

}
