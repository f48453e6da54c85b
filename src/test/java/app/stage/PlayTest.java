/*
 * Drives the whole game through a HeadlessGame: each step runs on the game's side through app.run
 * or app.call, and app.await polls until a condition holds. start builds one MainGame for the
 * whole class. Its setScreen override records every screen class in shown, so tests can wait for
 * the game's own loading and title screens before open replaces the screen. Level tests go through
 * openLevelOne, and they read private fields such as entities, controls, score and state by
 * reflection through field. Buttons are found by walking the stage tree from the world root and
 * pressed with touchDown and touchUp events. The game and its preferences are shared by every
 * test, so a test that changes a preference sets it back.
 */
package app.stage;

import static app.HeadlessGame.touch;
import static app.HeadlessGame.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.HeadlessGame;
import app.collision.AdHandler;
import app.collision.BannerMode;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.entities.Player;
import app.entities.PlayerHub;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import game.robot.FlyingRobot;
import game.robot.GroundRobot;
import game.robot.Robot;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game as a user plays it, on the headless backend: MainGame joins the screens, and touches
 * reach the buttons as the stage hands them on.
 */
public class PlayTest {

    /**
     * Screen classes in the order setScreen received them. The list is copy-on-write because the
     * game side adds entries while the test thread reads the size and the entries.
     */
    private static final List<Class<?>> shown = new CopyOnWriteArrayList<>();
    private static MainGame game;
    private static HeadlessGame app;

    @BeforeClass
    public static void start() {
        // Saved progress of earlier runs would change the level select and the win.
        new File(System.getProperty("user.home"), ".prefs/LevelsPreferences").delete();
        // Both ad calls do nothing, so banner and interstitial requests from the screens have no
        // effect on the run.
        AdHandler ads = new AdHandler() {
            @Override
            public void setBannerMode(BannerMode mode) {
            }

            @Override
            public void showInterstitial() {
            }
        };
        // The subclass records each screen class before handing it on to the real setScreen, so
        // the order of screens can be checked later.
        game = new MainGame(ads, "en", 450, 562) {
            @Override
            public void setScreen(Screen screen) {
                shown.add(screen.getClass());
                super.setScreen(screen);
            }
        };
        // Building HeadlessGame starts the game, which then shows its loading screen and the title
        // without any help from the tests.
        app = new HeadlessGame(game);
    }

    @AfterClass
    public static void stop() {
        // Runs once after every test, since all of them share this one application.
        app.close();
    }

    @Test
    public void startOpensTheTitleAfterLoading() throws Exception {
        // Every other test opens its own screen only after this count is reached, so entries 0 and
        // 1 are the game's own screens whatever order the tests run in.
        app.await(() -> shown.size() >= 2);
        assertEquals(LoadingScreen.class, shown.get(0));
        assertEquals(TitleScreen.class, shown.get(1));
    }

    @Test
    public void titleMenuButtonOpensLevelSelect() throws Exception {
        open(() -> new TitleScreen(game));
        // The title's menu button carries no text, so it is found by the atlas region drawn as its
        // up image.
        app.run(() -> tap(button(AssetPaths.uiAtlas, "btn_cicle_menu_red")));
        app.await(() -> game.getScreen() instanceof LevelSelectScreen);
    }

    @Test
    public void levelSelectTileOpensTheLevel() throws Exception {
        open(() -> new LevelSelectScreen(game));
        // Level tiles are text buttons labelled with their number, and the one labelled 1 is the
        // first level.
        app.run(() -> tap(find(TextButton.class, b -> b.getText().toString().equals("1"))));
        app.await(() -> game.getScreen() instanceof LevelScreen);
    }

    @Test
    public void levelOneSpawnsEveryKind() throws Exception {
        PlayerHub hub = openLevelOne();
        // The hero is drawn through her body sprite.
        app.await(() -> hub.getPlayer().getBodySprite().isVisible());
        app.run(() -> {
            assertTrue(hub.getProfessor() != null);
            // Each of these lists must hold at least one entity once level 1 is in play. An empty
            // list means that kind never spawned.
            Array<?>[] kinds = {hub.getPickups(), hub.getCrates(), hub.getCityObstacles(),
                    hub.getDesertObstacles(), hub.getMovingPlatforms(), hub.getPlungers(),
                    hub.getBlocks(), hub.getTraps(), hub.getRobots()};
            for (Array<?> kind : kinds) assertFalse(kind.isEmpty());
            boolean ground = false, flying = false;
            // Both kinds of robot share one list, so they are told apart by their class.
            for (Robot robot : hub.getRobots()) {
                ground |= robot instanceof GroundRobot;
                flying |= robot instanceof FlyingRobot;
            }
            assertTrue(ground && flying);
        });
    }

    @Test
    public void heroWalksUnderTheControls() throws Exception {
        PlayerHub hub = openLevelOne();
        Player hero = hub.getPlayer();
        // The start position is read once on the game's side, and await then polls until the hero
        // is more than 200 units to the right of it.
        float startX = app.call(hero::getX);
        Button right = app.call(() -> control("rightButton"));
        // Only touchDown is sent, as a finger resting on the button, and touchUp after the wait
        // releases it.
        app.run(() -> touch(right, InputEvent.Type.touchDown));
        app.await(() -> hero.getX() > startX + 200);
        app.run(() -> touch(right, InputEvent.Type.touchUp));
    }

    @Test
    public void aQuickTapOfJumpLiftsTheHeroBeforeAnyWalking() throws Exception {
        PlayerHub hub = openLevelOne();
        Player hero = hub.getPlayer();
        float groundY = app.call(hero::getY);
        // Down and up are sent back to back, and the hero must still rise more than 100 units, so
        // the jump cannot depend on the button being held.
        app.run(() -> tap(control("jumpButton")));
        app.await(() -> hero.getY() > groundY + 100);
    }

    @Test
    public void oneLongFrameLeavesTheRobotsAndTheHeroOnTheGround() throws Exception {
        PlayerHub hub = openLevelOne();
        Player hero = hub.getPlayer();
        float groundY = app.call(hero::getY);
        // One 0.4 second frame, then ten frames of 1/60 second. The hero and every ground robot
        // may end at most 20 units below the hero's starting height.
        app.run(() -> game.getScreen().render(0.4f));
        for (int frame = 0; frame < 10; frame++) app.run(() -> game.getScreen().render(1 / 60f));
        app.run(() -> {
            assertTrue(hero.getY() > groundY - 20);
            for (Robot robot : hub.getRobots())
                if (robot instanceof GroundRobot) assertTrue(robot.asSprite().getY() > groundY - 20);
        });
    }

    @Test
    public void walkingIntoAPillRaisesTheScore() throws Exception {
        openLevelOne();
        // The screen's own AtomicInteger is read once. The same object keeps changing, so await
        // sees every new value.
        AtomicInteger score = app.call(() -> (AtomicInteger) field(game.getScreen(), "score"));
        Button right = app.call(() -> control("rightButton"));
        app.run(() -> touch(right, InputEvent.Type.touchDown));
        app.await(() -> score.get() > 0);
        app.run(() -> touch(right, InputEvent.Type.touchUp));
    }

    @Test
    public void reachingTheProfessorWithEnoughPillsWinsAndSavesTheNextLevel() throws Exception {
        PlayerHub hub = openLevelOne();
        app.run(() -> {
            ((AtomicInteger) field(game.getScreen(), "score")).set((Integer) field(game.getScreen(), "targetScore"));
            hub.getPlayer().setX(hub.getProfessor().getEntryX() - 400);
        });
        Button right = app.call(() -> control("rightButton"));
        app.run(() -> touch(right, InputEvent.Type.touchDown));
        app.await(() -> field(game.getScreen(), "state") == LevelScreen.LevelState.FINISHED_WON);
        app.run(() -> touch(right, InputEvent.Type.touchUp));
        // Winning level 1 must store 2 as the last unlocked level, and start cleared any saved
        // progress before the run.
        assertEquals(2, (int) app.call(GamePreferences.instance::getLastUnlockedLevel));
        // The hero walks on to the professor, and then the result panel opens.
        app.await(() -> field(game.getScreen(), "resultScreen") != null);
    }

    @Test
    public void aRobotsTouchCostsALife() throws Exception {
        PlayerHub hub = openLevelOne();
        Player hero = hub.getPlayer();
        int lives = app.call(hero::getLives);
        app.run(() -> {
            // Any ground robot will do. The hero is placed so that her right edge is 20 units left
            // of the robot, and walking right makes them touch.
            Actor robot = (Actor) find(GroundRobot.class, r -> true);
            hero.setX(robot.getX() - hero.getWidth() - 20);
        });
        Button right = app.call(() -> control("rightButton"));
        app.run(() -> touch(right, InputEvent.Type.touchDown));
        app.await(() -> hero.getLives() < lives);
        app.run(() -> touch(right, InputEvent.Type.touchUp));
        // After the release exactly one life must be gone, not several from the hero and the robot
        // touching more than once.
        assertEquals(lives - 1, (int) app.call(hero::getLives));
    }

    @Test
    public void aPausedTitleComesBackWithItsPlayButton() throws Exception {
        open(() -> new TitleScreen(game));
        app.run(() -> {
            // A pause and resume on the title must leave its play button working, so tapping the
            // button then opens a LevelScreen.
            game.pause();
            game.resume();
            tap((Actor) field(game.getScreen(), "playButton"));
        });
        app.await(() -> game.getScreen() instanceof LevelScreen);
    }

    @Test
    public void aPauseInTheLevelsFirstSecondPausesIt() throws Exception {
        openLevelOne();
        app.run(() -> {
            game.pause();
            // Right after level 1 reaches PLAY, a pause must change its state to PAUSED at once,
            // within the same run step.
            assertEquals(LevelScreen.LevelState.PAUSED, field(game.getScreen(), "state"));
            game.resume();
        });
    }

    @Test
    public void theTitleAndShotsStartNoTimerThreads() throws Exception {
        // Timer threads that already exist are taken first, so only threads started during this
        // test are counted.
        Set<Thread> before = timerThreads();
        open(() -> new TitleScreen(game));
        // Gives the gun 20 shots to fire; the count is set back to 0 at the end because the
        // preferences are shared.
        app.run(() -> GamePreferences.instance.setBullets(20));
        openLevelOne();
        Object screen = app.call(game::getScreen);
        app.run(() -> tap(control("gunButton")));
        Button hammer = app.call(() -> control("hummerButton"));
        app.run(() -> touch(hammer, InputEvent.Type.touchDown));
        // A second shot needs the first one's delay to have run out.
        app.await(() -> (Integer) field(screen, "shotsLeft") <= 18);
        app.run(() -> {
            touch(hammer, InputEvent.Type.touchUp);
            GamePreferences.instance.setBullets(0);
        });
        Set<Thread> started = timerThreads();
        // Removing the threads seen before leaves only those started by the title, the level or
        // the shots, and that set must be empty.
        started.removeAll(before);
        assertTrue(started.isEmpty());
    }

    /** Threads of java.util.Timer, which stay until their Timer is collected. */
    private static Set<Thread> timerThreads() {
        // Matches the default name prefix that java.util.Timer gives its threads, so a Timer
        // created with its own thread name would not be counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-"))
                .collect(Collectors.toSet());
    }

    // ---- driving the game ----

    private interface Make {
        /**
         * Called inside app.run, so the screen is built on the game's side and not on the test
         * thread.
         */
        Screen make();
    }

    private static void open(Make screen) throws Exception {
        // Waits for the loading screen and the title first, so the game's own switch to the title
        // cannot replace the screen opened here.
        app.await(() -> shown.size() >= 2);
        app.run(() -> game.setScreen(screen.make()));
    }

    /** Opens level 1 and waits until it is loaded and in play; returns its entities. */
    private static PlayerHub openLevelOne() throws Exception {
        open(() -> new LevelScreen(game, 1));
        // The entities are read only once state is PLAY, after the level has loaded.
        app.await(() -> field(game.getScreen(), "state") == LevelScreen.LevelState.PLAY);
        return app.call(() -> (PlayerHub) field(game.getScreen(), "entities"));
    }

    /** One of the level's on-screen controls (ButtonPanel). */
    private static Button control(String name) {
        // Two reflective reads: the screen's controls field, then the named button field inside
        // it.
        return (Button) field(field(game.getScreen(), "controls"), name);
    }

    /**
     * A tap sends touchDown and touchUp one right after the other, with nothing in between.
     */
    private static void tap(Actor actor) {
        touch(actor, InputEvent.Type.touchDown);
        touch(actor, InputEvent.Type.touchUp);
    }

    /** The button on the stage drawn with this region of the atlas. */
    private static Button button(AssetDescriptor<TextureAtlas> atlas, String region) {
        // The region is compared by identity, so the button must draw the very region object that
        // the shared AssetManager returns for this atlas.
        Object art = AssetManager.getInstance().getAsset(atlas).findRegion(region);
        return find(Button.class, b -> b.getStyle().up instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) b.getStyle().up).getRegion() == art);
    }

    private static <T> T find(Class<T> type, Predicate<T> match) {
        T found = find(game.getWorld().getRoot(), type, match);
        // Throws an AssertionError naming the type, so a missing button or robot fails the test
        // here and not later as a null pointer.
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " on the stage");
        return found;
    }

    /**
     * Searches depth-first in child order. An actor that matches is returned before its own
     * children are searched, and the result is null when nothing in the group matches.
     */
    private static <T> T find(Group group, Class<T> type, Predicate<T> match) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor) && match.test(type.cast(actor))) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type, match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
