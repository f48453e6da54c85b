/*
 * Builds the level selection page inside the game's shared world stage: a background, a back
 * button, page arrows, a shadowed heading, a grid of fifteen level cells, four page knobs and a
 * star total. The page is chosen from the requested level in blocks of fifteen. The arrows switch
 * pages by building a fresh screen for a level on the neighbouring page, with music off. Cells up
 * to the last unlocked level come from the button factory, and later ones show a locked image that
 * wobbles when touched. Each frame, render advances the stage or returns to the title on back,
 * then clears and draws.
 */
package app.stage;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.ScreenScale;
import app.collision.Strings;
import app.hud.ButtonFactory;

import assets.AssetManager;
import assets.AssetPaths;

import core.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.scenes.scene2d.Actor;

import colors.Color;

import actions.ActionBuilder;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import utils.Listener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LevelSelectScreen extends BaseScreen {

    /**
     * Gives access to the shared world stage, the world size and screen switching, and is used by
     * every frame method.
     */
    private final MainGame game;

    /**
     * Opens the page holding the last unlocked level, with music enabled.
     */
    public LevelSelectScreen(MainGame game) {
        this(game, GamePreferences.instance.getLastUnlockedLevel(), true);
    }

    /**
     * The level argument only chooses which page is shown, because unlocked progress is read from
     * preferences again below. The musicOn flag reaches the feedback singleton before anything is
     * built, so page flips, which pass false, turn music off.
     */
    public LevelSelectScreen(final MainGame game, final int level, final boolean musicOn) {
        super();

        //hide banner
        game.hideBanner();

        //enable or disable music
        GameFeedback.getInstance().setMusicEnabled(musicOn);

        this.game = game;

        final TextureAtlas assets = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);

        final Actor background = new Image(assets.findRegion("bg_01")); //baseBackground
        background.setPosition(0f, 0f);
        background.setSize(game.worldWidth, game.worldHeight);
        game.getWorld().addActor(background);

        final Actor backButton = ButtonFactory.createBackButton(game, assets);

        // Puts the back button's top edge at 99% of the world height and its left edge 1% in from
        // the left.
        backButton.setY(game.worldHeight * .99f - backButton.getHeight());
        backButton.setX(game.worldWidth * 0.01f);
        game.getWorld().addActor(backButton);

        final float pageButtonSize = Math.min(game.worldWidth * 10f, 192f);
        final Button leftButton = ButtonFactory.createLeftButton(assets, pageButtonSize);
        final Button rightButton = ButtonFactory.createRightButton(assets, pageButtonSize);
        // Only the right arrow is moved, flush with the right edge; the left arrow keeps whatever
        // position the factory gave it.
        rightButton.setX(game.worldWidth - rightButton.getWidth());
        game.getWorld().addActor(leftButton);
        game.getWorld().addActor(rightButton);


        final Actor levels = new Label(Strings.getLevelsWord(),
                new Label.LabelStyle(AssetManager.getInstance().getLargeFont(), Color.TEXT_COLOR));
        final Actor levelsShadow = new Label(Strings.getLevelsWord(),
                new Label.LabelStyle(AssetManager.getInstance().getLargeFont(), ScreenScale.BACKGROUND_COLOR));
        // Centres the heading horizontally with its top 32 units below the world's top. The shadow
        // sits 10 units lower and is added first, so it is drawn behind.
        float levelsX = (game.worldWidth / 2f) - (levels.getWidth() / 2f);
        float levelsY = (game.worldHeight - levels.getHeight() - 32f);
        levels.setPosition(levelsX, levelsY);
        levelsShadow.setPosition(levelsX, levelsY - 10f);
        game.getWorld().addActor(levelsShadow);
        game.getWorld().addActor(levels);


        final int lastUnlocked = GamePreferences.instance.getLastUnlockedLevel();
        // Finds the first block of fifteen that contains the level, checking pages 1 to 4. For
        // example, level 17 fails 17 <= 15 and passes 17 <= 30, which gives page 2 and cells 16 to
        // 30. A level above 60 never breaks the loop, so it stays on page 1.
        int currPage = 1;
        for (int i = 1; i <= 4; i++) {
            if (level <= (i * 15)) {
                currPage = i;
                break;
            }
        }
        int endItem = currPage * 15;
        int startItem = endItem - 14;
        // On the first page the left arrow is disabled and only shakes briefly, out and back over
        // 0.2 seconds, instead of navigating.
        if (currPage <= 1) {
            leftButton.setDisabled(true);

            leftButton.addListener(new Listener() {
                @Override
                public void onEvent(Actor actor, float x, float y) {
                    GameFeedback.getInstance().setClickEnabled(false);
                    GameFeedback.getInstance().playClick();
                    leftButton.addAction(ActionBuilder.sequence(ActionBuilder.moveBy(-4f, 0f, .1f),
                            ActionBuilder.moveBy(4f, 0f, .1f)));
                }
            });
        } else {
            // Subtracting fifteen always lands on the previous page, because the level lay within
            // this page's block. For example, level 20 becomes 5, which is on page 1.
            leftButton.addListener(new Listener() {
                @Override
                public void onEvent(Actor actor, float x, float y) {
                    GameFeedback.getInstance().playClick();
                    GameFeedback.getInstance().setClickEnabled(true);
                    game.setScreen(new LevelSelectScreen(game, level - 15, false));
                }
            });
        }

        // The right arrow is blocked when the last unlocked level falls on this page or an earlier
        // one, so pages beyond the player's progress cannot be opened. For example, with 22
        // unlocked, page 2 ends at 30 and blocks it.
        if (endItem >= lastUnlocked) {
            rightButton.setDisabled(true);
            rightButton.addListener(new Listener() {
                @Override
                public void onEvent(Actor actor, float x, float y) {
                    GameFeedback.getInstance().playClick();
                    GameFeedback.getInstance().setClickEnabled(false);
                    rightButton.addAction(ActionBuilder.sequence(ActionBuilder.moveBy(4f, 0f, .1f),
                            ActionBuilder.moveBy(-4f, 0f, .1f)));
                }
            });
        } else {
            // page * 15 + 1 is the first level of the following page. For example, page 2
            // gives 31.
            final int page = currPage;
            rightButton.addListener(new Listener() {
                @Override
                public void onEvent(Actor actor, float x, float y) {
                    GameFeedback.getInstance().playClick();
                    GameFeedback.getInstance().setClickEnabled(true);
                    game.setScreen(new LevelSelectScreen(game, page * 15 + 1, false));
                }
            });
        }


        final Table levelBtnTable = new Table();
        // The grid gets 60% of the world width and the height left over after the heading and 80%
        // of an arrow's height.
        float tableHeight = game.worldHeight - (leftButton.getHeight()*.8f) - levels.getHeight();
        levelBtnTable.setSize(game.worldWidth * 0.6f, tableHeight);

        // Cells are square, at most a third of the grid height so that three rows fit, and capped
        // at 256.
        float buttonWidth = Math.min(tableHeight / 3f, 256f);
        // The counter is handed to each unlocked cell's factory call and read only after the loop,
        // so the star label and icon show its value once all fifteen cells exist.
        AtomicInteger totalStarsCollected = new AtomicInteger(0);
        // The startItem value is always one more than a multiple of fifteen, so starting a new row
        // after each multiple of five gives three rows of five.
        for (int i = startItem; i < startItem + 15; i++) {
            Actor levelBtn;
            if (i <= lastUnlocked) {
                levelBtn = ButtonFactory.createLevelButton(game, i, assets, totalStarsCollected);
            } else {
                // Each level past the last unlocked one gets a locked image that jiggles left,
                // then right, then back, ending where it started.
                final Image closedLevel = new Image(assets.findRegion("level_closed"));
                closedLevel.addListener(new Listener() {
                    @Override
                    public void onEvent(Actor actor, float x, float y) {
                        closedLevel.addAction(ActionBuilder.sequence(ActionBuilder.moveBy(-4f, 0f, .1f),
                                ActionBuilder.moveBy(8f, 0f, .2f),
                                ActionBuilder.moveBy(-4f, 0f, .1f)));
                    }
                });
                levelBtn = closedLevel;
            }
            levelBtnTable.add(levelBtn).width(buttonWidth).height(buttonWidth);
            if (i % 5 == 0) levelBtnTable.row();
        }
        // A left edge at 20% of the width leaves equal 20% margins on both sides, and the grid is
        // vertically centred on 46% of the world height.
        levelBtnTable.setPosition(game.worldWidth * 0.2f, game.worldHeight * 0.46f - tableHeight / 2f);
        game.getWorld().addActor(levelBtnTable);


        // Builds one knob per page. Every knob after the first is padded on all sides to space
        // them out, and the current page's knob holds the selected marker.
        final Table naviBtnTable = new Table();
        for (int i = 1; i <= 4; i++) {
            final Table knob = new Table();
            knob.setBackground(new TextureRegionDrawable(assets.findRegion("navi_normal")));
            if (i == 1) {
                naviBtnTable.add(knob).width(game.worldWidth * 0.025f).height(game.worldWidth * 0.025f);
            } else {
                naviBtnTable.add(knob)
                        .width(game.worldWidth * 0.025f).height(game.worldWidth * 0.025f)
                        .pad(game.worldWidth * 0.025f);
            }

            if (currPage == i) {
                knob.add(new Image(assets.findRegion("navi_select")))
                        .width(game.worldWidth * 0.036f).height(game.worldWidth * 0.036f)
                        .padLeft(game.worldWidth * 0.025f).pad(game.worldWidth * 0.024f);
            }
        }
        // Centred horizontally and raised a quarter of an arrow's height above the bottom.
        naviBtnTable.setPosition(game.worldWidth / 2f - naviBtnTable.getWidth() / 2f,
                leftButton.getHeight() / 4f);
        game.getWorld().addActor(naviBtnTable);


        Table starInfoTable = new Table();
        starInfoTable.setBackground(new TextureRegionDrawable(assets.findRegion("bg_star_info")));
        final Label starAmountLabel = new Label(totalStarsCollected.get() + "/45",
                new Label.LabelStyle(AssetManager.getInstance().getMiddleFont(), Color.TEXT_COLOR));

        // Panel sizes derive from the back button: the icon is half its height and the label 3.5
        // times that, so the panel lines up with the back button along the top edge.
        final float labelHeight = backButton.getHeight() / 2f;
        final float labelWidth = labelHeight * 3.5f;
        final float iconWidth = labelHeight * 1.5f;
        starInfoTable.setSize(iconWidth + labelWidth, iconWidth);

        // The unlit star appears when the counted total is zero or below.
        starInfoTable.add((totalStarsCollected.get() <= 0)
                ? new Image(assets.findRegion("star_off_levels"))
                : new Image(assets.findRegion("star_on_levels")))
                .height(labelHeight).width(labelHeight).pad(labelHeight);
        starInfoTable.add().width(labelHeight / 2);
        starInfoTable.add(starAmountLabel).width(labelWidth).height(backButton.getHeight());
        starInfoTable.setPosition(game.worldWidth - starInfoTable.getWidth(), backButton.getY());
        game.getWorld().addActor(starInfoTable);
        // Sends touch input to the shared stage and keeps the Android back key from leaving the
        // app, so updateFrame can handle it.
        Gdx.input.setInputProcessor(game.getWorld());
        //Capture Back Key Event
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }


    /**
     * Clears to dark grey before drawing the stage, so nothing from the previous frame shows
     * behind the actors.
     */
    private void clearFrame() {
        Gdx.gl.glClearColor(0.13333334f, 0.13333334f, 0.13333334f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.getWorld().draw();
    }

    /**
     * On back, this page's actors are released before the title screen builds into the same world.
     * Otherwise the stage advances its actions by delta.
     */
    private void updateFrame(final float delta) {

        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            releaseActors();
            game.setScreen(new TitleScreen(game)); //Go to Title
        } else {
            game.getWorld().act(delta);
        }

    }

    @Override
    public void onShow() {
        // Takes input back for the stage whenever the screen is shown again, since another screen
        // may have installed a different processor.
        Gdx.input.setInputProcessor(game.getWorld());
    }

    @Override
    public void resize(int width, int height) {
        // The true flag recentres the camera, so the world stays aligned after the window changes
        // size.
        game.getWorld().getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // Updating before drawing means each frame draws the stage after its actions have
        // advanced.
        updateFrame(delta);
        clearFrame();
    }
}
