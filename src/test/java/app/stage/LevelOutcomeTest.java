/*
 * Runs a full MainGame with a mocked AdHandler and empty saved progress, and opens LevelScreens
 * whose private fields it reads and writes by reflection. finish() forces a win or a death and
 * replaces MathUtils.random with Draw so the ad draw is fixed. It then renders up to 30 frames
 * until the level leaves PLAY and counts showInterstitial calls on the mock. The last test builds
 * ResultScreens straight from LevelStats and reads back the saved stars and the title labels.
 */
package app.stage;

import static app.HeadlessGame.field;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.reset;

import app.HeadlessGame;
import app.collision.AdHandler;
import app.collision.GamePreferences;
import app.collision.GamePreferencesTest;
import app.collision.MainGame;
import app.entities.Pickup;
import app.entities.Player;
import app.entities.PlayerHub;
import app.hud.ResultScreen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** How a level ends: the refill on the way, the ads after a win or a fail, and the result panel's stars. */
public class LevelOutcomeTest {

    /**
     * The game holds this one mock for the whole class, and finish resets it so each count covers
     * one level's end only.
     */
    private static final AdHandler ads = mock(AdHandler.class);
    private static MainGame game;
    private static HeadlessGame app;

    @BeforeClass
    public static void start() throws Exception {
        game = new MainGame(ads, "en", 450, 562);
        app = new HeadlessGame(game);
        // Cleared once the app is up, since clearSavedProgress needs a running Gdx.app.
        GamePreferencesTest.clearSavedProgress();
        app.await(() -> game.getScreen() instanceof TitleScreen);
    }

    @AfterClass
    public static void stop() throws Exception {
        GamePreferencesTest.clearSavedProgress();
        app.close();
    }

    /** Draws of MathUtils give 1 from a range of this size (so random(1, size) is 2) and 0 from any other. */
    private static final class Draw extends RandomXS128 {
        /**
         * MathUtils.random(start, end) asks nextInt for end - start + 1. With Draw(4), random(1,
         * 4) gives 2, while a range of 3 gives 0. Draw(0) matches no range, so every draw gives 0.
         */
        private final int size;

        Draw(int size) {
            this.size = size;
        }

        @Override
        public int nextInt(int n) {
            return n == size ? 1 : 0;
        }
    }

    private static LevelScreen open(int level) throws Exception {
        LevelScreen screen = app.call(() -> {
            // The screen is created and switched to on the game's thread; the test then waits
            // outside for it to reach PLAY.
            LevelScreen next = new LevelScreen(game, level);
            game.setScreen(next);
            return next;
        });
        app.await(() -> field(screen, "state") == LevelScreen.LevelState.PLAY);
        return screen;
    }

    /** Plays frames of the level with these draws until it is over; returns the interstitials shown. */
    private static int finish(LevelScreen screen, int drawSize, boolean die) throws Exception {
        // Clears the recorded calls, so the count below only sees this ending.
        reset(ads);
        app.run(() -> {
            PlayerHub hub = (PlayerHub) field(screen, "entities");
            Player hero = hub.getPlayer();
            if (die) {
                set(hero, "state", Player.PlayerState.DEAD);
            } else {
                ((AtomicInteger) field(screen, "score")).set((Integer) field(screen, "targetScore"));
                hero.setPosition(hub.getProfessor().getX(), hub.getProfessor().getY());
                hero.setAwake(true);
            }
            Random random = MathUtils.random;
            // The generator is replaced only while these frames render and is restored in finally.
            MathUtils.random = new Draw(drawSize);
            try {
                for (int frame = 0; frame < 30 && field(screen, "state") == LevelScreen.LevelState.PLAY; frame++) {
                    screen.render(1 / 60f);
                }
            } finally {
                MathUtils.random = random;
            }
            assertEquals(die ? LevelScreen.LevelState.FINISHED_FAIL : LevelScreen.LevelState.FINISHED_WON,
                    field(screen, "state"));
        });
        // Counts only showInterstitial calls made since the reset.
        return (int) mockingDetails(ads).getInvocations().stream()
                .filter(call -> call.getMethod().getName().equals("showInterstitial")).count();
    }

    @Test
    public void anAmmoBoxAdds50UpTo500() throws Exception {
        LevelScreen screen = open(2);
        app.run(() -> {
            PlayerHub hub = (PlayerHub) field(screen, "entities");
            Player hero = hub.getPlayer();
            // 2000 to the left of the professor, so the hero cannot reach the exit during this
            // test.
            hero.setPosition(hub.getProfessor().getX() - 2000, hub.getProfessor().getY());
            hero.setAwake(true);
            screen.render(1 / 60f);
            set(screen, "shotsLeft", 480);
            float x = game.getWorld().getCamera().position.x;
            hub.addPickup(new Pickup(x, hero.getY(), 60, 60, game.getWorld(), Pickup.PickupType.BULLETS,
                    (AssetManager) field(screen, "assets")));
            // Renders until shotsLeft changes, at most 10 frames; 480 + 50 = 530 is capped at 500.
            for (int frame = 0; frame < 10 && (Integer) field(screen, "shotsLeft") == 480; frame++) {
                screen.render(1 / 60f);
            }
            assertEquals(500, field(screen, "shotsLeft"));
        });
    }

    @Test
    public void winsShowAnInterstitialOneTimeInFourOnLevels6To15AndOneInThreeLater() throws Exception {
        // Level 5 never shows an ad. On level 7, Draw(4) hits the one-in-four range, but Draw(3)
        // does not. On level 20, Draw(3) hits the one-in-three range.
        assertEquals(0, finish(open(5), 4, false));
        assertEquals(1, finish(open(7), 4, false));
        assertEquals(0, finish(open(7), 3, false));
        assertEquals(1, finish(open(20), 3, false));
    }

    @Test
    public void failsShowAnInterstitialOneTimeInThreeOnLevels6To10AndAlwaysLater() throws Exception {
        // On level 7 a fail is decided by the range of 3, so Draw(4) gives 0 and Draw(3) gives 1.
        // On level 12, Draw(0) makes every draw 0, and the ad still shows.
        assertEquals(0, finish(open(7), 4, true));
        assertEquals(1, finish(open(7), 3, true));
        assertEquals(1, finish(open(12), 0, true));
    }

    @Test
    public void theResultPanelSavesAStarPerGoalAndEndsTheGameAtLevel60() throws Exception {
        app.run(() -> {
            game.setScreen(new TitleScreen(game));
            // pills: all of them; time: within the limit; robots: at least 90% destroyed
            result(31, 20, 20, 50, 60, 10, 9);
            result(32, 19, 20, 70, 60, 10, 8);
            result(33, 20, 20, 70, 60, 10, 8);
            result(34, 19, 20, 50, 60, 10, 8);
            result(35, 19, 20, 70, 60, 10, 9);
            assertEquals(3, GamePreferences.instance.getLevelStars(31));
            assertEquals(0, GamePreferences.instance.getLevelStars(32));
            assertEquals(1, GamePreferences.instance.getLevelStars(33));
            assertEquals(1, GamePreferences.instance.getLevelStars(34));
            assertEquals(1, GamePreferences.instance.getLevelStars(35));

            // Cleared so the label count sees only the next panel.
            game.getWorld().clear();
            result(59, 0, 0, 0, 0, 0, 0);
            // Level 59 ends in VICTORY!, while level 60 ends the game with GAME OVER!.
            assertEquals(1, labels("VICTORY!"));
            game.getWorld().clear();
            result(60, 0, 0, 0, 0, 0, 0);
            assertEquals(1, labels("GAME OVER!"));
        });
    }

    private static void result(int level, int pills, int allPills, long seconds, int timeLimit, int robots, int destroyed) {
        LevelScreen.LevelStats stats = new LevelScreen.LevelStats();
        stats.setPillsCollected(pills);
        stats.setTotalPills(allPills);
        stats.setDurationSeconds(seconds);
        stats.setTimeLimit(timeLimit);
        stats.setRobotCount(robots);
        stats.setRobotsDestroyed(destroyed);
        new ResultScreen(game, level, stats);
    }

    /** Counts the title labels (drawn once in colour) with this text on the stage. */
    private static int labels(String text) {
        // Each title adds two matching labels to the tree, hence the halving.
        return count(game.getWorld().getRoot(), text) / 2;
    }

    /**
     * Walks nested groups recursively, so labels inside tables are counted too.
     */
    private static int count(Group group, String text) {
        int n = 0;
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) n++;
            if (actor instanceof Group) n += count((Group) actor, text);
        }
        return n;
    }

    private static void set(Object owner, String name, Object value) {
        try {
            // Only fields declared on the owner's own class are found, not inherited ones.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
