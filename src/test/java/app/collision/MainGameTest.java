/*
 * Builds MainGame with a null first argument, a locale code and a screen size, then reads what the
 * constructor sets: MainGame.getLanguage(), the static ScreenScale viewport and the texts Strings
 * returns. These values are static, so each construction overwrites the last one. The @After
 * method builds an English 450 by 562 game so later tests do not inherit another language or
 * viewport.
 */
package app.collision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** What MainGame makes of the host's locale and screen size, and the texts that follow from them. */
public class MainGameTest {

    @After
    public void english() {
        // Restores English and the phone viewport for whatever test runs next.
        new MainGame(null, "en", 450, 562);
    }

    private static Language detect(String locale) {
        new MainGame(null, locale, 450, 562);
        return MainGame.getLanguage();
    }

    @Test
    public void eachLocaleCodeHasItsLanguageAndLaterMatchesWinWithDeLast() {
        // "ja" has no match and falls back to EN, and both "pt" and "br" give PTBR. In a compound
        // code the later part wins: "ru_fr" gives FR and "ar_de" gives DE.
        Object[][] cases = {{"en", Language.EN}, {"ru", Language.RU}, {"uk", Language.UA}, {"sk", Language.SK},
                {"it", Language.IT}, {"fr", Language.FR}, {"es", Language.SP}, {"pt", Language.PTBR},
                {"br", Language.PTBR}, {"ar", Language.AR}, {"de", Language.DE}, {"ja", Language.EN},
                {"ru_fr", Language.FR}, {"ar_de", Language.DE}};
        for (Object[] c : cases) {
            // The locale code is the assertion message, so a failure names the code that went
            // wrong.
            assertEquals((String) c[0], c[1], detect((String) c[0]));
        }
    }

    @Test
    public void aScreenFrom600dpHighIsATabletWithTheWiderViewport() {
        // Only the second size argument decides here: 1000 by 599 is MOBILE, while 400 by 600 is
        // TABLET despite its small width.
        MainGame phone = new MainGame(null, "en", 1000, 599);
        assertEquals(DeviceType.MOBILE, phone.deviceType);
        // A phone gets a 900 by 1125 viewport; a tablet gets 1300 by 1400.
        assertEquals(900, ScreenScale.viewportWidth);
        assertEquals(1125, ScreenScale.viewportHeight);

        MainGame tablet = new MainGame(null, "en", 400, 600);
        assertEquals(DeviceType.TABLET, tablet.deviceType);
        assertEquals(1300, ScreenScale.viewportWidth);
        assertEquals(1400, ScreenScale.viewportHeight);
    }

    @Test
    public void textsAreReadInTheDetectedLanguage() {
        String[][] cases = {{"en", "VICTORY!"}, {"ru", "ПОБЕДА!"}, {"uk", "ПЕРЕМОГА!"}, {"sk", "VÍŤAZSTVO!"},
                {"it", "VITTORIA!"}, {"fr", "VICTOIRE!"}, {"es", "¡VICTORIA!"}, {"pt", "VITÓRIA!"},
                {"ar", "انتصار!"}, {"de", "SIEG!"}};
        for (String[] c : cases) {
            detect(c[0]);
            // Strings answers in whatever language the latest MainGame construction set.
            assertEquals(c[0], c[1], Strings.getVictoryTitle());
        }
    }

    @Test
    public void levelOneIsTheTutorialAndThePillMessagesDifferByCase() {
        detect("en");
        assertEquals("TUTORIAL LEVEL", Strings.getLevelTitle(1));
        assertEquals("Level 7", Strings.getLevelTitle(7));
        // The flag picks between two different pill messages, each with its own markup.
        assertTrue(Strings.getPillsMessage(true).startsWith("{SLOWER}Not enough pills"));
        assertTrue(Strings.getPillsMessage(false).contains("Find {VAR=pills} more pills"));
    }
}
