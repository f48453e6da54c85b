/*
 * Holds, for each Arabic and Persian letter, lam-alef ligature, the zero-width non-joiner and two
 * Arabic digit ranges, a base code point, four presentation forms and two joining flags.
 * ArabicShaper reads a letter's output through the getters and asks isRightJoining and
 * isLeftJoining whether neighbours link. The getters' names are shifted against the Unicode forms
 * they return. getChars lists every code point a letter can print, so the font can be generated
 * with all of them. mirrorOf maps ASCII digits into the Arabic-Indic range.
 */
package font;

import com.badlogic.gdx.utils.CharArray;

/**
 * The Arabic (and Persian) letters ArabicShaper knows, each with its Unicode base code point and
 * its presentation forms. The base code point is the letter's identity and its isolated output.
 * The three joined getters are named as ArabicShaper.shapeChar reads them: getFinal gives the
 * form of a letter that links only to the following letter (Unicode "initial"), getInitial the
 * form linked on both sides (Unicode "medial") and getMedial the form linked only to the
 * preceding letter (Unicode "final"). A letter without such a form gives the nearest one it has.
 */
public enum ArabicLetter {
    /**
     * Joins neither side, so all four forms are the single isolated form 0xFE80.
     */
    HAMZE(0x0621, 0xFE80, 0xFE80, 0xFE80, 0xFE80, false, false),
    /**
     * Alef-type letters join only the preceding letter: their Unicode initial form repeats the
     * isolated one and their medial form repeats the final one.
     */
    A__HAT_HOLDER(0x0622, 0xFE81, 0xFE82, 0xFE81, 0xFE82, false, true),
    A__HAMZE_TOP(0x0623, 0xFE83, 0xFE84, 0xFE83, 0xFE84, false, true),
    V__HAMZE(0x0624, 0xFE85, 0xFE86, 0xFE85, 0xFE86, false, true),
    A__HAMZE_BOTTOM(0x0625, 0xFE87, 0xFE88, 0xFE87, 0xFE88, false, true),
    /**
     * Joins both sides, so it has four distinct forms; for example getFinal gives 0xFE8B and
     * getInitial 0xFE8C.
     */
    Y__HAMZE(0x0626, 0xFE89, 0xFE8A, 0xFE8B, 0xFE8C, true, true),
    A__SIMPLE(0x0627, 0xFE8D, 0xFE8E, 0xFE8D, 0xFE8E, false, true),
    B(0x0628, 0xFE8F, 0xFE90, 0xFE91, 0xFE92, true, true),
    T__ROUND(0x0629, 0xFE93, 0xFE94, 0xFE93, 0xFE94, false, true),
    T(0x062A, 0xFE95, 0xFE96, 0xFE97, 0xFE98, true, true),
    SE(0x062B, 0xFE99, 0xFE9A, 0xFE9B, 0xFE9C, true, true),
    J(0x062C, 0xFE9D, 0xFE9E, 0xFE9F, 0xFEA0, true, true),
    H(0x062D, 0xFEA1, 0xFEA2, 0xFEA3, 0xFEA4, true, true),
    KH(0x062E, 0xFEA5, 0xFEA6, 0xFEA7, 0xFEA8, true, true),
    D(0x062F, 0xFEA9, 0xFEAA, 0xFEA9, 0xFEAA, false, true),
    ZAL(0x0630, 0xFEAB, 0xFEAC, 0xFEAB, 0xFEAC, false, true),
    R(0x0631, 0xFEAD, 0xFEAE, 0xFEAD, 0xFEAE, false, true),
    Z(0x0632, 0xFEAF, 0xFEB0, 0xFEAF, 0xFEB0, false, true),
    S(0x0633, 0xFEB1, 0xFEB2, 0xFEB3, 0xFEB4, true, true),
    SH(0x0634, 0xFEB5, 0xFEB6, 0xFEB7, 0xFEB8, true, true),
    SAD(0x0635, 0xFEB9, 0xFEBA, 0xFEBB, 0xFEBC, true, true),
    ZAD(0x0636, 0xFEBD, 0xFEBE, 0xFEBF, 0xFEC0, true, true),
    TA(0x0637, 0xFEC1, 0xFEC2, 0xFEC3, 0xFEC4, true, true),
    ZA(0x0638, 0xFEC5, 0xFEC6, 0xFEC7, 0xFEC8, true, true),
    EIN(0x0639, 0xFEC9, 0xFECA, 0xFECB, 0xFECC, true, true),
    GHEIN(0x063A, 0xFECD, 0xFECE, 0xFECF, 0xFED0, true, true),
    /**
     * Tatweel has no presentation forms; it prints its own code point in every position and links
     * on both sides.
     */
    ARABIC_TATWEEL(0x0640, 0x0640, 0x0640, 0x0640, 0x0640, true, true),
    F(0x0641, 0xFED1, 0xFED2, 0xFED3, 0xFED4, true, true),
    Q(0x0642, 0xFED5, 0xFED6, 0xFED7, 0xFED8, true, true),
    K(0x0643, 0xFED9, 0xFEDA, 0xFEDB, 0xFEDC, true, true),
    LAM(0x0644, 0xFEDD, 0xFEDE, 0xFEDF, 0xFEE0, true, true),
    M(0x0645, 0xFEE1, 0xFEE2, 0xFEE3, 0xFEE4, true, true),
    N(0x0646, 0xFEE5, 0xFEE6, 0xFEE7, 0xFEE8, true, true),
    HE(0x0647, 0xFEE9, 0xFEEA, 0xFEEB, 0xFEEC, true, true),
    V(0x0648, 0xFEED, 0xFEEE, 0xFEED, 0xFEEE, false, true),
    Y__MAKSURA(0x0649, 0xFEEF, 0xFEF0, 0xFEEF, 0xFEF0, false, true),
    Y__ARABIC(0x064A, 0xFEF1, 0xFEF2, 0xFEF3, 0xFEF4, true, true),
    /**
     * The Persian letters take their forms from the FBxx presentation block rather than the FExx
     * one.
     */
    P(0x067E, 0xFB56, 0xFB57, 0xFB58, 0xFB59, true, true),
    CH(0x0686, 0xFB7A, 0xFB7B, 0xFB7C, 0xFB7D, true, true),
    ZH(0x0698, 0xFB8A, 0xFB8B, 0xFB8A, 0xFB8B, false, true),
    K__PERSIAN(0x06A9, 0xFB8E, 0xFB8F, 0xFB90, 0xFB91, true, true),
    G(0x06AF, 0xFB92, 0xFB93, 0xFB94, 0xFB95, true, true),
    Y(0x06CC, 0xFBFC, 0xFBFD, 0xFBFE, 0xFBFF, true, true),
    // lam-alef ligatures: the base is the isolated ligature, they link only to the preceding letter
    LA__HAT_HOLDER(0xFEF5, 0xFEF5, 0xFEF6, 0xFEF5, 0xFEF6, false, true),
    LA__HAMZE_TOP(0xFEF7, 0xFEF7, 0xFEF8, 0xFEF7, 0xFEF8, false, true),
    LA__HAMZE_BOTTOM(0xFEF9, 0xFEF9, 0xFEFA, 0xFEF9, 0xFEFA, false, true),
    LA(0xFEFB, 0xFEFB, 0xFEFC, 0xFEFB, 0xFEFC, false, true),
    // zero-width non-joiner
    VIRTUAL_SPACE(0x200C, 0x200C, 0x200C, 0x200C, 0x200C, false, false),
    /**
     * Digits go through the one-argument constructor: every form is the digit itself and neither
     * joining flag is set.
     */
    PERSIAN_DIGIT__0(0x0660), PERSIAN_DIGIT__1(0x0661), PERSIAN_DIGIT__2(0x0662),
    PERSIAN_DIGIT__3(0x0663), PERSIAN_DIGIT__4(0x0664), PERSIAN_DIGIT__5(0x0665),
    PERSIAN_DIGIT__6(0x0666), PERSIAN_DIGIT__7(0x0667), PERSIAN_DIGIT__8(0x0668),
    PERSIAN_DIGIT__9(0x0669),
    /**
     * The Extended Arabic-Indic digits, the forms Persian text uses.
     */
    PERSIAN_DIGIT_0(0x06F0), PERSIAN_DIGIT_1(0x06F1), PERSIAN_DIGIT_2(0x06F2),
    PERSIAN_DIGIT_3(0x06F3), PERSIAN_DIGIT_4(0x06F4), PERSIAN_DIGIT_5(0x06F5),
    PERSIAN_DIGIT_6(0x06F6), PERSIAN_DIGIT_7(0x06F7), PERSIAN_DIGIT_8(0x06F8),
    PERSIAN_DIGIT_9(0x06F9);

    /**
     * Letters that start a lam-alef ligature.
     */
    public static final ArabicLetter[] LEFT_JOINABLE = {LAM};

    /**
     * Letters that end a lam-alef ligature.
     */
    public static final ArabicLetter[] RIGHT_JOINABLE = {A__SIMPLE, A__HAMZE_TOP, A__HAMZE_BOTTOM, A__HAT_HOLDER};

    /**
     * The base code point; getIsolated returns it, and it is the first char getChars adds.
     */
    private final int base;
    private final int isolated;
    /**
     * The three joined forms are stored under their Unicode names; the getters below read them
     * shifted.
     */
    private final int unicodeFinal;
    private final int unicodeInitial;
    private final int unicodeMedial;
    private final boolean joinsFollowing;
    private final boolean joinsPreceding;

    /**
     * Argument order is base, isolated, Unicode final, Unicode initial, Unicode medial, then
     * whether the letter links to the following letter and to the preceding one.
     */
    ArabicLetter(int base, int isolated, int unicodeFinal, int unicodeInitial, int unicodeMedial,
            boolean joinsFollowing, boolean joinsPreceding) {
        this.base = base;
        this.isolated = isolated;
        this.unicodeFinal = unicodeFinal;
        this.unicodeInitial = unicodeInitial;
        this.unicodeMedial = unicodeMedial;
        this.joinsFollowing = joinsFollowing;
        this.joinsPreceding = joinsPreceding;
    }

    /**
     * A digit: one form, joins nothing.
     */
    ArabicLetter(int digit) {
        this(digit, digit, digit, digit, digit, false, false);
    }

    /**
     * Returns base rather than the isolated presentation form; for B that is 0x0628, not 0xFE8F.
     * The two agree for the ligatures, tatweel, the non-joiner and the digits.
     */
    public int getIsolated() {
        return base;
    }

    /**
     * For B this is 0xFE91, the form that links only to the next letter.
     */
    public int getFinal() {
        return unicodeInitial;
    }

    /**
     * For B this is 0xFE92, linked on both sides.
     */
    public int getInitial() {
        return unicodeMedial;
    }

    /**
     * For B this is 0xFE90, linked only to the letter before.
     */
    public int getMedial() {
        return unicodeFinal;
    }

    /**
     * True when the letter links to the letter after it.
     */
    public boolean isRightJoining() {
        return joinsFollowing;
    }

    /**
     * True when the letter links to the letter before it.
     */
    public boolean isLeftJoining() {
        return joinsPreceding;
    }

    /**
     * The base code point and every presentation form, for the font's character set.
     */
    public CharArray getChars() {
        // Always five chars, with duplicates kept; HAMZE, for example, gives 0x0621 followed by
        // 0xFE80 four times. Every value is below 0x10000, so the char casts lose nothing.
        CharArray chars = new CharArray();
        chars.add((char) base);
        chars.add((char) isolated);
        chars.add((char) unicodeFinal);
        chars.add((char) unicodeInitial);
        chars.add((char) unicodeMedial);
        // Trims the backing array to the five chars, so items can be read whole.
        chars.shrink();
        return chars;
    }

    /**
     * An ASCII digit becomes the Arabic-Indic digit of the same value; other chars are returned
     * as they are.
     */
    public static char mirrorOf(char ch) {
        // Worked example: '7' gives 0x0660 + 7 = 0x0667. Everything outside '0'..'9' passes
        // through unchanged, Arabic digits included.
        if (ch >= '0' && ch <= '9') {
            return (char) (PERSIAN_DIGIT__0.getIsolated() + (ch - '0'));
        }
        return ch;
    }
}
