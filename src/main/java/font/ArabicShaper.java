/*
 * Turns Arabic and Persian text into contextual letter forms and right-to-left order in two
 * passes. reshapeText, reached from ArabicLayout.getGlyphs through reshape, picks each letter's
 * form from its neighbours in shapeChar, merges lam and alef into ligatures and groups
 * right-to-left stretches. shapeRun later reorders one laid-out run, reversing those stretches and
 * mirroring unmatched brackets, using a buffer from flatten. The single shared instance keeps
 * previousLinked and keepDigits between calls, so each shapeChar result depends on the call before
 * it.
 */
package font;

import static font.ArabicLetter.*;

import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.BooleanArray;
import com.badlogic.gdx.utils.ByteArray;
import com.badlogic.gdx.utils.CharArray;

public class ArabicShaper {
	/**
	 * Each group names a ligature letter in base and, in forms, the two letters it replaces,
	 * forms[0] before forms[1]; lamAlefLigature matches on forms, isShapedForm on base's four
	 * forms.
	 */
	public static final JoiningGroup[] joiningGroups = new JoiningGroup[] {
			new JoiningGroup(LA).withForms(LAM, A__SIMPLE),
			new JoiningGroup(LA__HAMZE_TOP).withForms(LAM, A__HAMZE_TOP),
			new JoiningGroup(LA__HAMZE_BOTTOM).withForms(LAM, A__HAMZE_BOTTOM),
			new JoiningGroup(LA__HAT_HOLDER).withForms(LAM, A__HAT_HOLDER) };

	private static final ArabicLetter[] letterForms = ArabicLetter.values();
	/**
	 * Openers sit at even indexes with each partner right after, so index i pairs with i+1 or i-1;
	 * '[' at 4 pairs with ']' at 5.
	 */
	private static final com.badlogic.gdx.utils.StringBuilder bracketPairs = new com.badlogic.gdx.utils.StringBuilder("(){}[]<>");
	private static final char[] ignoredChars = new char[] { ' ', (char) VIRTUAL_SPACE.getIsolated() };
	private static ArabicShaper instance = null;
	/**
	 * Written by shapeChar after each char and read by the next call: true after a non-letter,
	 * after a letter that does not join right, and at the start of each reshapeText.
	 */
	private boolean previousLinked;
	/**
	 * Set by each reshapeText call; when false, mirror maps ASCII digits through
	 * ArabicLetter.mirrorOf.
	 */
	private boolean keepDigits;

	private interface GlyphCallback {
		void apply(int pos);
	}

	private boolean isLeftJoinable(char letter) {
		for (ArabicLetter arabicLetter : LEFT_JOINABLE)
			if (arabicLetter.getIsolated() == letter)
				return true;
		return false;
	}

	private boolean isShapedForm(char letter) {
		for (JoiningGroup group : joiningGroups) {
			if (group.base.getIsolated() == letter)
				return true;
			if (group.base.getFinal() == letter)
				return true;
			if (group.base.getInitial() == letter)
				return true;
			if (group.base.getMedial() == letter)
				return true;
		}
		return false;
	}

	private boolean isRightJoinable(char letter) {
		for (ArabicLetter arabicLetter : RIGHT_JOINABLE)
			if (arabicLetter.getIsolated() == letter)
				return true;
		return false;
	}

	/**
	 * For a bracket char, an even index counts as removable unless the context is weak. An odd
	 * index uses the same context test when its count differs from its partner's; when the counts
	 * are equal it is removable only if bracketState is non-empty and its innermost entry is
	 * false. Other chars give false.
	 */
	private boolean isMarkToRemove(Glyph letter, com.badlogic.gdx.utils.StringBuilder textBuffer, int charIndex, BooleanArray bracketState) {
		int markType = indexOfChar((char) letter.id);
		if (markType >= 0) {
			if (markType % 2 == 0) {
				return !isWeakContext(textBuffer, charIndex);
			} else if (!hasBalancedMark(markType, textBuffer)) {
				return bracketState.size > 0 && !bracketState.get(0);
			} else {
				return !isWeakContext(textBuffer, charIndex);
			}
		}
		return false;
	}

	protected static class JoiningGroup {
		public JoiningGroup(ArabicLetter l) {
			base = l;
		}


		public ArabicLetter[] forms;
		public ArabicLetter base;

		public JoiningGroup withForms(ArabicLetter... forms) {
			this.forms = forms;
			return this;
		}
	}

	private boolean isPersianDigit(char ch) {
		return (ch >= PERSIAN_DIGIT_0.getIsolated() && ch <= PERSIAN_DIGIT_9.getIsolated())
				|| (ch >= PERSIAN_DIGIT__0.getIsolated() && ch <= PERSIAN_DIGIT__9.getIsolated());
	}

	private boolean isNonLatin(char ch) {
		return ch > 255 && ch < 66000;
	}

	/**
	 * pos counts the glyphs of all earlier runs. If the buffer char at pos is a newline the scan
	 * starts there; otherwise the loop walks scanPos down to 0. Scanning forward, the first
	 * non-Latin char gives true and the first ASCII letter false; reaching the end gives false.
	 */
	private boolean hasRtlAfter(GlyphLayout line, com.badlogic.gdx.utils.StringBuilder textBuffer, int runIndex) {
		int pos = 0;
		for (int i = 0; i < runIndex; i++) {
			pos += line.runs.get(i).glyphs.size;
		}
		int scanPos = pos;
		while (scanPos >= 0) {
			if (textBuffer.charAt(pos) != '\n' && scanPos != 0) {
				scanPos--;
				continue;
			}
			for (; scanPos < textBuffer.length; scanPos++) {
				if (isNonLatin(textBuffer.charAt(scanPos))) return true;
				if (isAsciiLetter(textBuffer.charAt(scanPos))) return false;
			}
			break;
		}
		return false;
	}

	private boolean isArabicRange(char testChar) {
		boolean knownSymbols = testChar >= A__HAT_HOLDER.getIsolated() && testChar < ARABIC_TATWEEL.getIsolated();
		boolean arabicRange1 = testChar >= F.getIsolated() && testChar < PERSIAN_DIGIT__0.getIsolated();
		boolean arabicRange2 = testChar >= 1662 && testChar < PERSIAN_DIGIT_0.getIsolated();
		boolean arabicRange3 = testChar > PERSIAN_DIGIT_9.getIsolated() && testChar <= 1791;
		return knownSymbols || arabicRange1 || arabicRange2 || arabicRange3;
	}

	/**
	 * Pending glyphs are inserted one by one at a fixed index, which reverses them: a,b,c become
	 * c,b,a, at the front when noContex is false and at the end when true. Before that a
	 * space-like glyph is moved to the front. Returning -1 or the last slot makes the caller's
	 * increment place the next glyph before or after the merged stretch.
	 */
	private int mergeRuns(int pendingRtlIndex, Array<Glyph> runRtl, Array<Glyph> pendingLeftRtl,
			boolean noContex) {
		if (!noContex && runRtl.size > 0 && isIgnored(runRtl.get(pendingRtlIndex).id)) {
			runRtl.insert(0, runRtl.get(pendingRtlIndex));
			runRtl.removeIndex(pendingRtlIndex + 1);
		}

		if (noContex && pendingLeftRtl.size > 0 && isIgnored(pendingLeftRtl.get(pendingLeftRtl.size - 1).id)) {
			pendingLeftRtl.insert(0, pendingLeftRtl.get(pendingLeftRtl.size - 1));
			pendingLeftRtl.removeIndex(pendingLeftRtl.size - 1);
		}

		int endIndex = noContex ? runRtl.size : 0;

		for (int i = 0; i < pendingLeftRtl.size; i++) {
			runRtl.insert(endIndex, pendingLeftRtl.get(i));
		}

		pendingRtlIndex = noContex ? runRtl.size - 1 : -1;
		pendingLeftRtl.clear();
		return pendingRtlIndex;
	}

	private char mirror(char input) {
		if (!keepDigits) {
			if (isAsciiDigit(input)) {
				return ArabicLetter.mirrorOf(input);
			}
		}
		return input;
	}

	/**
	 * Searches every run of the line for a glyph with the partner's id; with none found the
	 * bracket itself is kept.
	 */
	private Glyph findPartner(int bracketIndex, Glyph bracket, GlyphLayout line) {
		int searchIndex = 0;
		if (bracketIndex % 2 == 0) {
			searchIndex = bracketIndex + 1;
		} else {
			searchIndex = bracketIndex - 1;
		}
		for (int runIndex = 0; runIndex < line.runs.size; runIndex++) {
			for (int glyphIdx = 0; glyphIdx < line.runs.get(runIndex).glyphs.size; glyphIdx++) {
				Glyph g = line.runs.get(runIndex).glyphs.get(glyphIdx);
				if (g.id == bracketPairs.charAt(searchIndex)) {
					return g;
				}
			}
		}
		return bracket;
	}

	private ArabicLetter findLetterForm(char c) {
		for (int i = 0; i < letterForms.length; i++) {
			if (letterForms[i].getIsolated() == c) {
				return letterForms[i];
			}
		}
		return null;
	}


	private void forEachPair(com.badlogic.gdx.utils.StringBuilder textBuffer, GlyphCallback callback) {
		for (int i = 0; i < bracketPairs.length; i += 2) {
			if (hasBalancedMark(i, textBuffer)) {
				callback.apply(i);
			}
		}
	}

	/**
	 * Brackets in a non-weak context are passed to setCharAt with the partner char, unless contains
	 * holds for the partner.
	 */
	private void fixBrackets(final com.badlogic.gdx.utils.StringBuilder textBuffer) {
		forEachPair(textBuffer, new GlyphCallback() {

			@Override
			public void apply(int i) {
				int buddy = pairIndex(i);

				// Only when the partner never occurs: for Arabic text with "(" and no ")", each
				// non-weak "(" becomes ")".
				if (!textBuffer.contains("" + bracketPairs.charAt(buddy))) {
					for (int k = 0; k < textBuffer.length; k++) {
						if (textBuffer.charAt(k) == bracketPairs.charAt(i)) {
							if (!isWeakContext(textBuffer, k)) {
								textBuffer.setCharAt(k, bracketPairs.charAt(buddy));
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Each ligature overwrites a char instead of appending one, so the result is one shorter per
	 * ligature; spaces restore the input length, and nothing is ever cut.
	 */
	private void padToLength(com.badlogic.gdx.utils.StringBuilder textBuffer, CharSequence newText) {
		int count = textBuffer.length;
		while (count < newText.length()) {
			textBuffer.append(' ');
			count++;
		}
	}

	private int pairIndex(int bracketIndex) {
		return bracketIndex % 2 == 0 ? bracketIndex + 1 : bracketIndex - 1;
	}

	private char charOrZero(CharSequence text, int idx) {
		return idx >= 0 && idx < text.length() ? text.charAt(idx) : 0;
	}

	/**
	 * One lazily created instance is shared by every caller, along with its previousLinked and
	 * keepDigits fields.
	 */
	public static synchronized ArabicShaper getInstance() {
		if (instance == null) {
			instance = new ArabicShaper();
		}
		return instance;
	}

	/**
	 * A matching pair gives base's isolated form when previousLinked is true, else its medial
	 * form; no match gives 0.
	 */
	private char lamAlefLigature(char lam, char alef) {
		for (JoiningGroup group : joiningGroups) {
			if (group.forms[0].getIsolated() == lam && group.forms[1].getIsolated() == alef) {
				return (char) (previousLinked ? group.base.getIsolated() : group.base.getMedial());
			}
		}
		return 0;
	}

	private char shapeChar(char previousLetter, char letter, char nextLetter) {
		// The next char counts only when non-Latin, not a space or virtual space, and inside the
		// Arabic ranges; the previous one only needs to be non-Latin.
		if (!isNonLatin(nextLetter) || isIgnored(nextLetter) || !isArabicRange(nextLetter)) {
			nextLetter = 0;
		}
		if (!isNonLatin(previousLetter)) {
			previousLetter = 0;
		}

		ArabicLetter followingForm = findLetterForm(nextLetter);
		ArabicLetter form = findLetterForm(letter);


		if (form == null) {
			previousLinked = true;
			return letter;
		}

		// No neighbours gives isolated; only a next letter gives getFinal; only a previous letter
		// gives a ligature or, by previousLinked, isolated or medial; both give a ligature,
		// getFinal when previousLinked, else medial when the following letter is unknown or joins
		// neither way and initial otherwise.
		char shapedLetter;
		if (previousLetter == 0 && nextLetter == 0) {
			shapedLetter = (char) form.getIsolated();
		} else if (previousLetter == 0 && nextLetter != 0) {
			shapedLetter = (char) form.getFinal();
		} else if (previousLetter != 0 && nextLetter == 0) {
			if (isRightJoinable(letter) && isLeftJoinable(previousLetter)) {
				shapedLetter = lamAlefLigature(previousLetter, letter);
			} else {
				shapedLetter = previousLinked ? (char) form.getIsolated() : (char) form.getMedial();
			}
		} else {
			if (isRightJoinable(letter) && isLeftJoinable(previousLetter)) {
				shapedLetter = lamAlefLigature(previousLetter, letter);
			} else {
				if (previousLinked) {
					shapedLetter = (char) form.getFinal();
				} else {
					if (followingForm == null || (!followingForm.isRightJoining() && !followingForm.isLeftJoining())) {
						shapedLetter = (char) form.getMedial();
					} else {
						shapedLetter = (char) form.getInitial();
					}
				}
			}
		}


		// the link state is left as it is when this letter and the next one form a ligature
		if (!isRightJoinable(nextLetter) || !isLeftJoinable(letter)) {
			// After a letter that does not join right, the next letter is treated as linked:
			// isolated instead of medial, or getFinal instead of medial or initial.
			previousLinked = !form.isRightJoining();
		}

		return shapedLetter;
	}

	/**
	 * Returns true when the counts differ: "(a" gives 1, true; "(a)" gives 0, false.
	 */
	private boolean hasBalancedMark(int bracketIndex, com.badlogic.gdx.utils.StringBuilder line) {
		int matchIndex = pairIndex(bracketIndex);
		int difference = 0;
		for (int i = 0; i < line.length; i++) {
			char ch = line.charAt(i);
			if (ch == bracketPairs.charAt(bracketIndex)) {
				difference++;
			} else if (line.charAt(i) == bracketPairs.charAt(matchIndex)) {
				difference--;
			}
		}
		return difference != 0;
	}

	private int indexOfChar(char ch) {
		for (int i = 0; i < bracketPairs.length; i++) {
			if (ch == bracketPairs.charAt(i))
				return i;
		}
		return -1;
	}

	/**
	 * True for an ASCII digit whose first decisive char to the right is non-Latin; an ASCII letter
	 * first, or none, gives false.
	 */
	private boolean isDigitFollowedByLetter(int index, CharSequence newText) {
		if (isAsciiDigit(newText.charAt(index))) {
			for (int i = index + 1; i < newText.length(); i++) {
				if (isNonLatin(newText.charAt(i)))
					return true;
				if (isAsciiLetter(newText.charAt(i)))
					break;
			}
		}
		return false;
	}

	private boolean isNumeral(char ch) {
		return isPersianDigit(ch) || isAsciiDigit(ch);
	}

	/**
	 * The nearest letter on the left decides, then the one on the right; ASCII gives true,
	 * non-Latin false, none true.
	 */
	private boolean isWeakContext(com.badlogic.gdx.utils.StringBuilder line, int pos) {
		for (int i = pos - 1; i >= 0; i--) {
			char ch = line.charAt(i);
			if (isAsciiLetter(ch)) {
				return true;
			}
			if (isNonLatin(ch)) {
				return false;
			}
		}
		for (int i = pos + 1; i < line.length; i++) {
			char ch = line.charAt(i);
			if (isAsciiLetter(ch)) {
				return true;
			}
			if (isNonLatin(ch)) {
				return false;
			}
		}
		return true;
	}


	private boolean isAsciiDigit(char ch) {
		return ch >= '0' && ch < ':';
	}

	private boolean isAsciiLetter(char ch) {
		return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
	}

	public boolean isIgnored(int runeCode) {
		for (char ch : ignoredChars)
			if (ch == runeCode)
				return true;
		return false;
	}

	/**
	 * Right-to-left glyphs gather in pendingLeftRtl and mergeRuns flushes them reversed into
	 * runRtl before the next left-to-right glyph and after the loop; left-to-right chars, numerals
	 * and brackets isMarkToRemove rejects go straight into runRtl at stackeRtlPos. bracketStack
	 * records, innermost first, whether each open bracket took that direct path (true) or was held
	 * as pending (false).
	 */
	public void shapeRun(GlyphLayout line, int runIndex, com.badlogic.gdx.utils.StringBuilder textBuffer) {
		int stackeRtlPos = -1;
		Array<Glyph> runRtl = new Array<Glyph>();
		Array<Glyph> pendingLeftRtl = new Array<Glyph>();
		BooleanArray bracketStack = new BooleanArray();
		GlyphRun run = line.runs.get(runIndex);
		for (int glyphIndex = 0; glyphIndex < run.glyphs.size; glyphIndex++) {
			Glyph glyph = run.glyphs.get(glyphIndex);
			char ch = (char) glyph.id;
			int markType = indexOfChar(ch);
			if (ch == '\u1000' || ch == 0)
				continue;
			// isMarkToRemove changes none of its inputs, so for a bracket exactly one of these
			// flags is true, and for other chars neither.
			boolean isOpeningMark = markType >= 0 && !isMarkToRemove(glyph, textBuffer, glyphIndex, bracketStack);
			boolean isClosingMark = markType >= 0 && isMarkToRemove(glyph, textBuffer, glyphIndex, bracketStack);
			// A char at or below 255 counts as left-to-right only while nothing is pending, so a
			// space after Arabic stays in the right-to-left stretch.
			boolean leftToRight = isAsciiLetter(ch) || !(isNonLatin(ch) || !pendingLeftRtl.isEmpty() || isOpeningMark);
			if (!isClosingMark && (isOpeningMark || leftToRight || isNumeral(ch))) {
				if (!pendingLeftRtl.isEmpty()) {
					boolean noContext = !hasRtlAfter(line, textBuffer, runIndex);
					stackeRtlPos = mergeRuns(stackeRtlPos, runRtl, pendingLeftRtl, noContext);
				}
				stackeRtlPos++;

				if (markType >= 0) {
					if (markType % 2 == 0) {
						bracketStack.insert(0, true);
					} else if (bracketStack.size > 0) {
						// A closer whose opener was held as pending steps back one slot.
						if (stackeRtlPos > 0 && !bracketStack.get(0))
							stackeRtlPos--;
						bracketStack.removeIndex(0);
					}
				}
				runRtl.insert(stackeRtlPos, glyph);
			} else {
				markType = indexOfChar(ch);
				if (markType >= 0) {
					// The bracket is swapped for its partner's glyph from the line, so it shows
					// mirrored inside the reversed stretch.
					glyph = findPartner(markType, glyph, line);
					if (markType % 2 == 0) {
						bracketStack.insert(0, false);
					} else if (bracketStack.size > 0 && !bracketStack.get(0)) {
						bracketStack.removeIndex(0);
					}
				}
				pendingLeftRtl.add(glyph);
			}
		}

		if (!pendingLeftRtl.isEmpty()) {
			boolean noContext = !hasRtlAfter(line, textBuffer, runIndex);
			stackeRtlPos = mergeRuns(stackeRtlPos, runRtl, pendingLeftRtl, noContext);
		}
		run.glyphs.clear();

		for (Glyph glyph : runRtl) {
			run.glyphs.add(glyph);
		}

		// each position takes the advance of the glyph before it in the new order
		for (int i = 1; i < run.glyphs.size; i++) {
			run.xAdvances.set(i, run.glyphs.get(i - 1).xadvance);
		}
	}

	/**
	 * Each char of every letter form is added only when contains is false for it.
	 */
	public CharArray collectChars() {
		CharArray charset = new CharArray();
		for (ArabicLetter letter : letterForms) {
			for (char ch : letter.getChars().items)
				if (!charset.contains(ch))
					charset.add(ch);
		}
		return charset;
	}

	/**
	 * One append per glyph over all runs in order; shapeRun and hasRtlAfter index this buffer by
	 * glyph position.
	 */
	public com.badlogic.gdx.utils.StringBuilder flatten(GlyphLayout line) {
		com.badlogic.gdx.utils.StringBuilder textBuffer = new com.badlogic.gdx.utils.StringBuilder();
		for (int runIndex = 0; runIndex < line.runs.size; runIndex++) {
			for (int glyphIndex = 0; glyphIndex < line.runs.get(runIndex).glyphs.size; glyphIndex++) {
				textBuffer.append(line.runs.get(runIndex).glyphs.get(glyphIndex));
			}
		}
		return textBuffer;
	}

	public com.badlogic.gdx.utils.StringBuilder reshape(CharSequence newText) {
		return reshapeText(newText, false);
	}

	public com.badlogic.gdx.utils.StringBuilder reshapeText(CharSequence newText, boolean keepDigits) {
		previousLinked = true;
		this.keepDigits = keepDigits;
		com.badlogic.gdx.utils.StringBuilder result = new com.badlogic.gdx.utils.StringBuilder();
		com.badlogic.gdx.utils.StringBuilder leftRightPart = new com.badlogic.gdx.utils.StringBuilder();
		ByteArray runState = new ByteArray();
		int i = 0;
		while (i < newText.length()) {

			char shapedLetter = shapeChar(charOrZero(newText, i - 1), charOrZero(newText, i),
					charOrZero(newText, i + 1));
			// A ligature result from a non-ligature input means shapeChar merged this char with
			// the previous one, so it overwrites that char in leftRightPart instead of adding one.
			if (isShapedForm(shapedLetter) && !isShapedForm(newText.charAt(i))) {
				leftRightPart.setCharAt(leftRightPart.length - 1, shapedLetter);
			} else {
				boolean numeralFollowedByLetter = isDigitFollowedByLetter(i, newText);
				// Chars at or below 255 join an open right-to-left stretch; an ASCII letter always
				// closes it, and a digit followed by Arabic stays in it, mirrored unless
				// keepDigits.
				boolean leftToRight = isAsciiLetter(shapedLetter)
						|| (!isNonLatin(shapedLetter) && leftRightPart.length == 0);
				if (!numeralFollowedByLetter && leftToRight) {
					if (leftRightPart.length != 0) {
						result.append(leftRightPart);
						leftRightPart.delete(0, leftRightPart.length);
					}
					result.append(shapedLetter);
				} else {
					leftRightPart.append(mirror(shapedLetter));
				}
			}
			i++;
		}

		if (leftRightPart.length != 0) {
			result.append(leftRightPart);
		}
		padToLength(result, newText);
		fixBrackets(result);
		return result;
	}
}
