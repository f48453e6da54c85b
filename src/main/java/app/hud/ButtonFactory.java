package app.hud;

import java.util.concurrent.atomic.AtomicInteger;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.stage.LevelScreen;
import app.stage.LevelSelectScreen;
import app.stage.TitleScreen;
import assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import s0.b_2;
import t0.o_2;
import t1.d_2;
import t1.e_2;
import t1.e_2.a_2;
import t1.p_2;
import u1.c_2;
import u1.j_2;

/**
 * Every factory returns a styled, sized button. Buttons built without a listener leave the action
 * to the caller.
 */
public class ButtonFactory {

    /**
     * This leads to the same title screen as the home button, with the same sound and vibration.
     */
    public static e_2 createBackButton(final MainGame game, o_2 assets) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_back"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        // The size is 8.5% of that value, capped at 224. For example, 2000 gives 170, while 3000
        // gives 255 and is clamped to 224.
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        btn.s(new c_2() {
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

    public static e_2 createCloseButton(o_2 assets, float screenWidth) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_close"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        e_2 closeBtn = new e_2(style);
        // The size is 6.5% of screenWidth, capped at 192. For example, 1920 gives 124.8.
        float baseSize = Math.min(screenWidth * 0.065f, 192f);
        closeBtn.s0(baseSize, baseSize);
        return closeBtn;
    }

    public static e_2 createHomeButton(final MainGame game, o_2 assets) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_home_red"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        btn.s(new c_2() {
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

    public static p_2 createLevelButton(final MainGame game, final int level, o_2 assets,
            AtomicInteger totalStarsCollected) {
        // The same texture is used for all three style slots, so the button does not change look
        // between states.
        j_2 levelOpenTexture = new j_2(assets.o("level_open"));
        p_2.a_2 style = new p_2.a_2(
                levelOpenTexture, levelOpenTexture, levelOpenTexture, AssetManager.getInstance().getMiddleFont());
        style.fontColor = b_2.e;
        style.overFontColor = b_2.z;
        // Concatenating with an empty string turns the level number into the label text.
        p_2 levelButton = new p_2("" + level, style);
        levelButton.C1().p(levelButton.E() * 0.45f);
        levelButton.C1().r();
        levelButton.s(new c_2() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, level));
            }
        });
        t1.o_2 starsTable = new t1.o_2();
        // Every call adds this level's stars to the shared counter. Building the button twice for
        // one level counts its stars twice.
        int starCount = GamePreferences.instance.getLevelStars(level);
        totalStarsCollected.getAndAdd(starCount);
        float starSize = levelButton.E() * 0.30f;
        // Exactly three stars are always drawn, with the first starCount lit. A count above 3
        // shows three lit, and zero or less shows none lit.
        for (int i = 1; i <= 3; i++) {
            if (i <= starCount) {
                starsTable.Y0(new d_2(assets.o("star_on_levels"))).v(starSize).i(starSize);
            } else {
                starsTable.Y0(new d_2(assets.o("star_off_levels"))).v(starSize).i(starSize);
            }
        }
        levelButton.Y0(starsTable).u().m(starSize);
        return levelButton;
    }

    public static e_2 createMenuButton(final MainGame game, o_2 assets, boolean isPauseContext) {
        a_2 style = new e_2.a_2();
        // The image depends on context, but both variants open the level select screen.
        String imgName = isPauseContext ? "btn_cicle_menu_red" : "btn_cicle_menu_green";
        style.up = new j_2(assets.o(imgName));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        btn.s(new c_2() {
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

    public static e_2 createNextButton(final MainGame game, o_2 assets, final int nextLevel) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_right_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        // Unlike back, home and menu, this button plays the click without vibrating.
        btn.s(new c_2() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameFeedback.getInstance().playClick();
                game.setScreen(new LevelScreen(game, nextLevel));
                return true;
            }
        });
        return btn;
    }

    public static e_2 createRetryButton(final MainGame game, o_2 assets, final int currentLevel) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_retry_right_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        btn.s(new c_2() {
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
     * Only styled and sized here; currentLevel is not used.
     */
    public static e_2 createFastForwardButton(final MainGame game, o_2 assets, final int currentLevel) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_right2_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 btn = new e_2(style);
        float baseSize = Math.min(game.getWorld().f0().viewportWidth * 0.085f, 224f);
        btn.s0(baseSize, baseSize);
        return btn;
    }

    public static e_2 createPauseButton(o_2 assets, float hudHeight) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_pause_green"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 pauseBtn = new e_2(style);
        // The size is 60% of hudHeight, capped at 144. For example, 200 gives 120, while 300 gives
        // 180 and is clamped to 144.
        float baseSize = Math.min(hudHeight * 0.6f, 144f);
        pauseBtn.s0(baseSize, baseSize);
        return pauseBtn;
    }

    public static e_2 createSoundToggleButton(o_2 assets, float hudHeight) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_cicle_sound_on_red"));
        style.disabled = new j_2(assets.o("btn_cicle_sound_off_red"));
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;
        e_2 soundBtn = new e_2(style);
        // This button takes the full hudHeight, with no scaling or cap.
        soundBtn.s0(hudHeight, hudHeight);
        // The flag passed to z1 is true when sound is off, matching the value the listener below
        // stores.
        soundBtn.z1(!GamePreferences.instance.isSoundOn());
        soundBtn.s(new c_2() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                GameFeedback.getInstance().vibrate();
                // The stored flag is flipped, then the preference is written before
                // applySoundSetting is called.
                boolean isDisabled = !soundBtn.u1();
                soundBtn.z1(isDisabled);
                GamePreferences.instance.setSoundOn(!isDisabled);
                GameFeedback.getInstance().applySoundSetting();
            }
        });
        return soundBtn;
    }

    public static e_2 createPlayButton(final MainGame game, o_2 assets, float baseSize) {
        a_2 style = new e_2.a_2();
        j_2 playNTex = new j_2(assets.o("btn_play_n"));
        j_2 playFTex = new j_2(assets.o("btn_play_f"));

        style.up = playNTex;
        // The pressed and other states share the second texture, so only the normal state differs.
        style.down = playFTex;
        style.over = playFTex;
        style.checked = playFTex;
        style.pressedOffsetX = 1.0f;
        style.pressedOffsetY = -1.0f;

        final e_2 playBtn = new e_2(style);
        playBtn.s0(baseSize, baseSize);
        playBtn.s(new c_2() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameFeedback.getInstance().playClick();
                // The level is read when the button is clicked, not when it is built.
                game.setScreen(new LevelScreen(game, GamePreferences.instance.getLastUnlockedLevel()));
            }
        });
        // After a pause, briefly flash the button twice to draw attention to it
        playBtn.r(s1.a_2.i(s1.a_2.C(
                s1.a_2.e(10.0f),
                s1.a_2.u(new Runnable() {
                    @Override
                    public void run() {
                        // This first toggle fires after the 10 s wait. Later toggles follow after
                        // 0.3, 0.3 and 0.5 s, ending with false, so one pass takes 11.1 s.
                        playBtn.x1(true);
                    }
                }),
                s1.a_2.e(0.3f),
                s1.a_2.u(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.x1(false);
                    }
                }),
                s1.a_2.e(0.3f),
                s1.a_2.u(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.x1(true);
                    }
                }),
                s1.a_2.e(0.5f),
                s1.a_2.u(new Runnable() {
                    @Override
                    public void run() {
                        playBtn.x1(false);
                    }
                }))));
        return playBtn;
    }

    public static e_2 createLeftButton(o_2 assets, float baseSize) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_left"));
        style.down = new j_2(assets.o("btn_left"));
        style.disabled = new j_2(assets.o("btn_left_disabled"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        e_2 btn = new e_2(style);
        btn.s0(baseSize, baseSize);
        return btn;
    }

    public static e_2 createRightButton(o_2 assets, float baseSize) {
        a_2 style = new e_2.a_2();
        style.up = new j_2(assets.o("btn_right"));
        style.disabled = new j_2(assets.o("btn_right_disabled"));
        style.pressedOffsetX = 1f;
        style.pressedOffsetY = -1f;
        e_2 btn = new e_2(style);
        btn.s0(baseSize, baseSize);
        return btn;
    }
}
