/*
 * Builds the scene2d buttons used by the game's menus and HUD, each from a fresh style whose
 * images are looked up by region name in the given texture atlas. Navigation buttons carry a
 * listener that plays feedback through the GameFeedback singleton and then replaces the current
 * screen on the passed MainGame. The pause, close, fast-forward, left and right buttons are
 * returned without any listener, for the caller to wire up. Sizes come from the game camera's
 * viewport width, a HUD height or an explicit size, mostly with fixed caps. The level and sound
 * buttons also read and write GamePreferences.
 */
package app.hud;

import java.util.concurrent.atomic.AtomicInteger;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.stage.LevelScreen;
import app.stage.LevelSelectScreen;
import app.stage.TitleScreen;
import assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Holder of static builders with no state; each call creates its own style, drawables and
 * listener.
 */
public class ButtonFactory {

    public static ImageButton createBackButton(final MainGame game, TextureAtlas assets) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_back"));
        // While pressed, the image is drawn one unit right and one unit down to give a press
        // effect; every builder here uses the same offsets.
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        // The side is 8.5% of the camera viewport width, capped at 224. A 1920-wide viewport gives
        // 163.2, and a 3000-wide one would give 255, which is clamped to 224.
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                GameFeedback.getInstance().vibrate();
                // Goes to the title screen, the same target as the home button below; only the
                // image differs.
                game.setScreen(new TitleScreen(game));
                return true;
            }
        });
        return btn;
    }

    /**
     * No listener is added, so what closing does is left to the caller. The side is 6.5% of
     * screenWidth, capped at 192; for example, a width of 1920 gives 124.8.
     */
    public static ImageButton createCloseButton(TextureAtlas assets, float screenWidth) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_close"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        ImageButton closeBtn = new ImageButton(style);
        float baseSize = Math.min(screenWidth * 0.065f, 192f);
        closeBtn.setSize(baseSize, baseSize);
        return closeBtn;
    }

    /**
     * Same size and press-to-title behaviour as createBackButton, using the red round home image.
     */
    public static ImageButton createHomeButton(final MainGame game, TextureAtlas assets) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_home_red"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                GameFeedback.getInstance().vibrate();
                game.setScreen(new TitleScreen(game));
                return true;
            }
        });
        return btn;
    }

    /**
     * Builds a numbered level tile with a row of three stars under the number. It also adds that
     * level's saved star count to totalStarsCollected, so calling it once per level leaves the sum
     * of all stars in the caller's counter.
     */
    public static TextButton createLevelButton(final MainGame game, final int level, TextureAtlas assets,
            AtomicInteger totalStarsCollected) {
        TextureRegionDrawable levelOpenTexture = new TextureRegionDrawable(assets.findRegion("level_open"));
        // The same open-level image serves as up, down and checked, so only the font colour
        // reacts, turning goldenrod on hover.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
                levelOpenTexture, levelOpenTexture, levelOpenTexture, AssetManager.getInstance().getMiddleFont());
        style.fontColor = Color.WHITE;
        style.overFontColor = Color.GOLDENROD;
        TextButton levelButton = new TextButton("" + level, style);
        // The height used here is the one the button has right after construction. The label is
        // pushed down by 45% of it, and row() ends the table row so the stars added below sit
        // under the number. For example, a height of 100 gives 45 of top padding and stars 30
        // units wide.
        levelButton.getLabelCell().padTop(levelButton.getHeight() * 0.45f);
        levelButton.getLabelCell().row();
        levelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, level));
            }
        });
        Table starsTable = new Table();
        int starCount = GamePreferences.instance.getLevelStars(level);
        // The return value of getAndAdd is ignored; only the running sum kept in the counter
        // matters.
        totalStarsCollected.getAndAdd(starCount);
        float starSize = levelButton.getHeight() * 0.30f;
        // Stars 1 to starCount are lit and the rest are dim. A count of 2 gives on, on, off, and 0
        // gives three dim stars. A count above 3 still shows three lit stars but adds its full
        // value to the total.
        for (int i = 1; i <= 3; i++) {
            if (i <= starCount) {
                starsTable.add(new Image(assets.findRegion("star_on_levels"))).width(starSize).height(starSize);
            } else {
                starsTable.add(new Image(assets.findRegion("star_off_levels"))).width(starSize).height(starSize);
            }
        }
        // pad(starSize) adds that much space on all four sides of the star row.
        levelButton.add(starsTable).top().pad(starSize);
        return levelButton;
    }

    public static ImageButton createMenuButton(final MainGame game, TextureAtlas assets, boolean isPauseContext) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        // Red image in the pause context, green otherwise; either way a press opens the
        // level-select screen.
        String imgName = isPauseContext ? "btn_cicle_menu_red" : "btn_cicle_menu_green";
        style.up = new TextureRegionDrawable(assets.findRegion(imgName));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                GameFeedback.getInstance().vibrate();
                game.setScreen(new LevelSelectScreen(game));
                return true;
            }
        });
        return btn;
    }

    /**
     * Plays the click without vibrating and opens the level number passed in. The retry button
     * below follows the same pattern with the current level.
     */
    public static ImageButton createNextButton(final MainGame game, TextureAtlas assets, final int nextLevel) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_right_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, nextLevel));
                return true;
            }
        });
        return btn;
    }

    public static ImageButton createRetryButton(final MainGame game, TextureAtlas assets, final int currentLevel) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_retry_right_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        btn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, currentLevel));
                return true;
            }
        });
        return btn;
    }

    /**
     * Sized like the navigation buttons but returned with no listener, so a press does nothing
     * until the caller adds one.
     */
    public static ImageButton createFastForwardButton(final MainGame game, TextureAtlas assets, final int currentLevel) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_right2_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton btn = new ImageButton(style);
        float baseSize = Math.min(game.getWorld().getCamera().viewportWidth * 0.085f, 224f);
        btn.setSize(baseSize, baseSize);
        return btn;
    }

    public static ImageButton createPauseButton(TextureAtlas assets, float hudHeight) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_pause_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton pauseBtn = new ImageButton(style);
        // The side is 60% of the HUD height, capped at 144. A 200-high HUD gives 120, and a
        // 300-high one would give 180, which is clamped to 144.
        float baseSize = Math.min(hudHeight * 0.6f, 144f);
        pauseBtn.setSize(baseSize, baseSize);
        return pauseBtn;
    }

    /**
     * The button's disabled state stands for sound off: the on image is drawn while enabled and
     * the off image while disabled. The button is a square of the full hudHeight, with no cap.
     */
    public static ImageButton createSoundToggleButton(TextureAtlas assets, float hudHeight) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_cicle_sound_on_red"));
        style.disabled = new TextureRegionDrawable(assets.findRegion("btn_cicle_sound_off_red"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        ImageButton soundBtn = new ImageButton(style);
        soundBtn.setSize(hudHeight, hudHeight);
        // The flag passed to setDisabled is true when sound is off, matching the value the listener below
        // stores.
        soundBtn.setDisabled(!GamePreferences.instance.isSoundOn());
        soundBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                GameFeedback.getInstance().vibrate();
                // Traced from sound on: disabled is false, so isDisabled becomes true and the
                // button shows the off image. False is then saved as the sound setting before
                // applySoundSetting is called, and a second click reverses each step.
                boolean isDisabled = !soundBtn.isDisabled();
                soundBtn.setDisabled(isDisabled);
                GamePreferences.instance.setSoundOn(!isDisabled);
                GameFeedback.getInstance().applySoundSetting();
            }
        });
        return soundBtn;
    }

    /**
     * Opens the highest unlocked level as read from preferences at click time, not at creation.
     * The focused image is shown while the button is pressed, hovered or checked.
     */
    public static ImageButton createPlayButton(final MainGame game, TextureAtlas assets, float baseSize) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        TextureRegionDrawable playNTex = new TextureRegionDrawable(assets.findRegion("btn_play_n"));
        TextureRegionDrawable playFTex = new TextureRegionDrawable(assets.findRegion("btn_play_f"));

        style.up = playNTex;
        style.down = playFTex;
        style.over = playFTex;
        style.checked = playFTex;
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;

        final ImageButton playBtn = new ImageButton(style);
        playBtn.setSize(baseSize, baseSize);
        playBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, GamePreferences.instance.getLastUnlockedLevel()));
            }
        });
        // After a pause, briefly flash the button twice to draw attention to it
        playBtn.addAction(Actions.forever(Actions.sequence(
                Actions.delay(10.0f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Toggling checked swaps in the focused image. One cycle lasts 10 + 0.3 +
                        // 0.3 + 0.5 = 11.1 seconds and ends unchecked, so the button shows its
                        // normal image between flashes.
                        playBtn.setChecked(true);
                    }
                }),
                Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.setChecked(false);
                    }
                }),
                Actions.delay(0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.setChecked(true);
                    }
                }),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.setChecked(false);
                    }
                }))));
        return playBtn;
    }

    /**
     * Left arrow with a separate disabled image. Its down image is the same region as up, so
     * pressing shows only the offset shift; the caller sets the behaviour and the disabled state.
     */
    public static ImageButton createLeftButton(TextureAtlas assets, float baseSize) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_left"));
        style.down = new TextureRegionDrawable(assets.findRegion("btn_left"));
        style.disabled = new TextureRegionDrawable(assets.findRegion("btn_left_disabled"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        ImageButton btn = new ImageButton(style);
        btn.setSize(baseSize, baseSize);
        return btn;
    }

    /**
     * Right-arrow counterpart with no down image set, so the up image is drawn while pressed,
     * shifted by the offsets.
     */
    public static ImageButton createRightButton(TextureAtlas assets, float baseSize) {
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(assets.findRegion("btn_right"));
        style.disabled = new TextureRegionDrawable(assets.findRegion("btn_right_disabled"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        ImageButton btn = new ImageButton(style);
        btn.setSize(baseSize, baseSize);
        return btn;
    }
}
