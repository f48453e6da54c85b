/*
 * Starts a full MainGame with a mocked AdHandler in a HeadlessGame and waits for the TitleScreen,
 * then builds WeaponHud and ResultScreen on the game's thread. A gauge is reached in two
 * reflective steps: the named gauge field, then its "progressBar" field. After the class, saved
 * progress is cleared because building a ResultScreen stores stars.
 */
package app.hud;

import static app.HeadlessGame.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;

import app.HeadlessGame;
import app.collision.AdHandler;
import app.collision.GamePreferencesTest;
import app.collision.MainGame;
import app.stage.LevelScreen;
import app.stage.TitleScreen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The top HUD's gauges and dialogs, and the result panel, on the running game's stage. */
public class HudTest {

    private static MainGame game;
    private static HeadlessGame app;

    @BeforeClass
    public static void start() throws Exception {
        game = new MainGame(mock(AdHandler.class), "en", 450, 562);
        app = new HeadlessGame(game);
        // Nothing is built until the game has reached its title screen.
        app.await(() -> game.getScreen() instanceof TitleScreen);
    }

    @AfterClass
    public static void stop() throws Exception {
        // The result panel saves its stars.
        GamePreferencesTest.clearSavedProgress();
        app.close();
    }

    private static ProgressBar bar(WeaponHud hud, String gauge) {
        return (ProgressBar) field(field(hud, gauge), "progressBar");
    }

    @Test
    public void aGaugeGoesStraightDownToTheValueAndNoLowerThan0() throws Exception {
        app.run(() -> {
            WeaponHud hud = new WeaponHud(game, 1, 100, 5, 10);
            hud.setHearts(3);
            // The bar is set straight to 3, with no step in between.
            assertEquals(3, bar(hud, "heartGauge").getValue(), 0);
            // a death at combo 0 leaves the combo at -1
            hud.setHearts(0);
            // A value of -1 still leaves the bar at 0.
            hud.setHearts(-1);
            assertEquals(0, bar(hud, "heartGauge").getValue(), 0);
            hud.dispose();
        });
    }

    @Test
    public void disposeTakesTheBarsAndTheDialogsEffectsOffTheStage() throws Exception {
        app.run(() -> {
            WeaponHud hud = new WeaponHud(game, 1, 100, 5, 10);
            hud.showLevelFailed(game, 1);
            ProgressBar hearts = bar(hud, "heartGauge");
            // The first actor in the private effects array, added by showLevelFailed.
            Actor effect = (Actor) ((Array<?>) field(hud, "effects")).first();
            hud.dispose();
            // After dispose, neither the bar nor the dialog's effect has a stage, so both were
            // removed from it.
            assertNull(hearts.getStage());
            assertNull(effect.getStage());
        });
    }

    @Test
    public void theResultGunsKeepTheirShapeOnALowWorld() throws Exception {
        // worldHeight belongs to the shared game, so it is restored in the finally block whatever
        // happens.
        float worldHeight = game.worldHeight;
        app.run(() -> {
            try {
                // 150 high: the guns get 48.75 of the panel, less than their 64-high image
                game.worldHeight = 150;
                // Clearing the world means only the new ResultScreen's actors are counted.
                game.getWorld().clear();
                new ResultScreen(game, 40, new LevelScreen.LevelStats());
                int guns = 0;
                for (Actor actor : game.getWorld().getActors()) {
                    // Matches Images whose drawable is the atlas region named "gun".
                    if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                            && "gun".equals(((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) actor)
                                    .getDrawable()).getRegion()).name)) {
                        // Though shrunk, each gun keeps its width at twice its height.
                        assertEquals(2, actor.getWidth() / actor.getHeight(), 0.001f);
                        guns++;
                    }
                }
                assertEquals(2, guns);
            } finally {
                game.worldHeight = worldHeight;
            }
        });
    }
}
