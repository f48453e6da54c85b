/*
 * Passes short strings through the shared ArabicShaper and compares the characters that come back.
 * The cases cover joining forms, the lam-alef ligature with its padding space, and digit
 * conversion controlled by keepDigits.
 */
package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Arabic text gets the presentation form each letter takes from its neighbours. */
public class ArabicShaperTest {

    /**
     * toString turns the reshaped sequence into a String so it can be compared with assertEquals.
     */
    private static String shape(String text, boolean keepDigits) {
        return ArabicShaper.getInstance().reshapeText(text, keepDigits).toString();
    }

    @Test
    public void lettersJoinTheirNeighboursUnlessOneJoinsOnlyBackwards() {
        // beh alone, then beh beh beh: initial, medial, final
        assertEquals("\u0628", shape("\u0628", false));
        assertEquals("\uFE91\uFE92\uFE90", shape("\u0628\u0628\u0628", false));
        // dal joins the letter before it only, so the beh after it stands alone
        assertEquals("\uFE91\uFEAA\u0628", shape("\u0628\u062F\u0628", false));
    }

    @Test
    public void lamAlefIsOneLigatureAndTheTextKeepsItsLength() {
        // Two letters become one ligature plus a space, so the output keeps the input's length of
        // two characters.
        assertEquals("\uFEFB ", shape("\u0644\u0627", false));
        assertEquals("\uFE91\uFEFC ", shape("\u0628\u0644\u0627", false));
        // a ligature already composed in the input is kept as a letter of its own
        assertEquals("\uFEFB", shape("\uFEFB", false));
        // Only the start is checked: the beh before a ligature that was already composed is left
        // unjoined.
        assertTrue(shape("\u0628\uFEFB", false).startsWith("\u0628"));
    }

    @Test
    public void digitsInArabicTextBecomeArabicIndicUnlessKept() {
        assertEquals("\u0628 \u0661\u0662", shape("\u0628 12", false));
        assertEquals("\u0628 12", shape("\u0628 12", true));
        // Latin text keeps its Western digits even with keepDigits false, so conversion happens
        // only in Arabic text.
        assertEquals("abc 12", shape("abc 12", false));
    }
}
