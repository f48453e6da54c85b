/*
 * Works on GamePreferences.instance inside a bare HeadlessGame, because the store can only be
 * reached while a Gdx.app is running. Before each test and after the class, clearSavedProgress
 * takes the private "prefs" field by reflection, clears the store and flushes it, so every test
 * starts from defaults. The tests then check the starting values and the setters' rules: some
 * values are capped, and some ignore any value lower than the one already stored.
 */
package app.collision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.HeadlessGame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The saved progress: defaults, and the values that may only rise or are capped. */
public class GamePreferencesTest {

    private static HeadlessGame app;
    private static GamePreferences prefs;

    @BeforeClass
    public static void start() throws Exception {
        app = new HeadlessGame(new ApplicationAdapter() { });
        // The static instance is read on the game's thread through call, so it is first touched
        // while the headless backend is up.
        prefs = app.call(() -> GamePreferences.instance);
    }

    @Before
    public void empty() throws Exception {
        // Without this, the level 12 or the stars set by one test would show up in the defaults
        // test.
        clearSavedProgress();
    }

    @AfterClass
    public static void stop() throws Exception {
        // Other tests start from no saved progress.
        clearSavedProgress();
        app.close();
    }

    /** Empties the store the shared instance reads, in memory and on disk (a Gdx.app must be up). */
    public static void clearSavedProgress() throws Exception {
        GamePreferences prefs = GamePreferences.instance;
        // The private field must keep the name "prefs"; if it is renamed, this lookup fails and so
        // does every test here.
        Field wrapper = GamePreferences.class.getDeclaredField("prefs");
        wrapper.setAccessible(true);
        Preferences store = (Preferences) wrapper.get(prefs);
        store.clear();
        // Flushing writes the empty store to disk, so a later app that reads the file does not get
        // the old progress back.
        store.flush();
    }

    @Test
    public void nothingSavedGivesTheStartingValues() {
        assertEquals(0, prefs.getBullets());
        assertEquals(5, prefs.getLives());
        assertEquals(1, prefs.getLastUnlockedLevel());
        assertEquals(0, prefs.getLevelStars(9));
        assertFalse(prefs.isSoundOn());
    }

    @Test
    public void theLastUnlockedLevelOnlyRisesAndStopsAt60() {
        prefs.setLastUnlockedLevel(12);
        // A lower level is ignored, so 12 stays.
        prefs.setLastUnlockedLevel(4);
        assertEquals(12, prefs.getLastUnlockedLevel());
        prefs.setLastUnlockedLevel(75);
        // 75 is above the cap and is stored as 60.
        assertEquals(60, prefs.getLastUnlockedLevel());
    }

    @Test
    public void starsOnlyRiseAndStopAt3PerLevel() {
        prefs.setLevelStars(20, 2);
        // 1 after 2 is ignored, 5 is capped to 3, and level 21 stays at 0, so stars are kept per
        // level.
        prefs.setLevelStars(20, 1);
        assertEquals(2, prefs.getLevelStars(20));
        prefs.setLevelStars(20, 5);
        assertEquals(3, prefs.getLevelStars(20));
        assertEquals(0, prefs.getLevelStars(21));
    }

    @Test
    public void bulletsStopAt500() {
        prefs.setBullets(750);
        assertEquals(500, prefs.getBullets());
    }
}
