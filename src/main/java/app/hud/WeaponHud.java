/*
 * Builds the in-level HUD on the game's stage. It holds three gauges for hearts, pills and ammo, a
 * pause button, a pause dialog and a level-failed dialog that share one background panel, four
 * decorative effect images and a skull icon. The constructor creates the overlays hidden and the
 * skull transparent. setOpen shows or hides the pause dialog, showLevelFailed fills and shows the
 * failure dialog, and layout and updatePosition place widgets relative to the camera. Stacking
 * among the overlays comes from the order of setZIndex calls. dispose removes the actors and nulls
 * their fields, and most other methods dereference those fields.
 */
package app.hud;

import app.collision.GameColors;
import app.collision.GameFeedback;
import app.collision.MainGame;
import app.collision.Strings;
import app.stage.LevelScreen;
import app.stage.TitleScreen;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class WeaponHud {
    private final Stage stage;
    private final TextureAtlas assets;
    /**
     * Four decorative images that are shown and scattered over whichever dialog is opened.
     */
    private Array<Image> effects = new Array<>();
    private Image skullIcon;
    private Gauge heartGauge;
    /**
     * Holds the heart gauge's own reported width, which layout() uses to space all three gauges.
     */
    private float gaugeWidth;
    private Gauge ammoGauge;
    private Gauge pillGauge;
    private ImageButton pauseButton;
    private Label pauseTitle;
    private Label levelFailedTitle;
    private Table table;
    private Table background;
    private Table levelFailedTable;
    private ImageButton closeButton;
    private ImageButton fastForwardButton;

    public WeaponHud(MainGame game, int levelNumber, int ammo, int hearts, int pills) {

        stage = game.getWorld();
        // This local shadows the field. It is 22% of the world width capped at 640, e.g. 422.4 at
        // 1920 wide, and is passed to each gauge factory.
        float gaugeWidth = Math.min(640, game.worldWidth * 0.22f);


        heartGauge = GaugeFactory.createHeartGauge(stage, hearts, gaugeWidth, 64);
        this.gaugeWidth = heartGauge.getWidth();
        ammoGauge = GaugeFactory.createAmmoGauge(stage, ammo, gaugeWidth, 64);
        pillGauge = GaugeFactory.createPillGauge(stage, pills, gaugeWidth, 64);

        assets= AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);

        skullIcon = new Image(assets.findRegion("gage_icon_skull"));
        skullIcon.setSize(112,112);
        // Random tilt of -20 to 20 degrees. The icon starts transparent and off-screen until
        // showLevelFailed places it and fades it in.
        skullIcon.setRotation(MathUtils.random(-20, 20));
        game.getWorld().addActor(skullIcon);
        skullIcon.addAction(Actions.alpha(0));
        skullIcon.setPosition(-100,-100);

         pauseButton = ButtonFactory.createPauseButton(assets, game.worldWidth);

        // pause button
        pauseButton.setTouchable(Touchable.disabled);
        // Placed 1% of the world width from the left with its top at the world's top edge.
        // layout() later repositions it against the camera.
        pauseButton.setPosition(game.worldWidth*0.01f,game.worldHeight - pauseButton.getHeight());
        stage.addActor(pauseButton);

        pauseTitle = new Label(
                Strings.getPauseTitle(),
                new Label.LabelStyle(AssetManager.getInstance().getTitleFont(), Color.WHITE));
        // This starts with the pause text. showLevelFailed() replaces it with the level-failed text.
        levelFailedTitle = new Label(
                Strings.getPauseTitle(),
                new Label.LabelStyle(AssetManager.getInstance().getTitleFont(), GameColors.TITLE));
        // table is the pause dialog and levelFailedTable the failure dialog. background is a
        // separate panel placed under whichever one is shown.
        table = new Table();
        background = new Table();
        levelFailedTable = new Table();

        background.setBackground(new TextureRegionDrawable(assets.findRegion("bg_setting")));

        // The dialog is 46% of the world width capped at 1120 and 62% of the height capped at 704.
        // At 1920 by 1080 that is 883.2 by 669.6.
        float tableWidth =  Math.min(game.worldWidth * 0.46f,  1120) ;
        float tableHeight = Math.min(game.worldHeight * 0.62f, 704) ;
        table.setSize(tableWidth, tableHeight);
        levelFailedTable.setSize(tableWidth, tableHeight);
        background.setSize(
                tableWidth,
                tableHeight
        );

        final ImageButton homeButton = ButtonFactory.createHomeButton(game, assets);
        final ImageButton retryButton = ButtonFactory.createRetryButton(game,assets,levelNumber);
        fastForwardButton = ButtonFactory.createFastForwardButton(game,assets,levelNumber);
        closeButton = ButtonFactory.createCloseButton(assets, game.worldWidth);

        // A three-column grid: the close button spans the top row at the right, the title spans
        // the second row, and home, retry and fast-forward share the last row.
        table.add(closeButton).height(closeButton.getHeight()).width(closeButton.getWidth())
        .expandX().right().colspan(3);
        table.row();
        table.add(pauseTitle).expandX().colspan(3);
        table.row();
        table.add(homeButton).height(homeButton.getHeight()).width(homeButton.getWidth()).expandY().right();
        table.add(retryButton).height(homeButton.getHeight()).width(homeButton.getWidth());
        table.add(fastForwardButton).height(homeButton.getHeight()).width(homeButton.getWidth()).left();

        levelFailedTable.setVisible(false);
        table.setVisible(false);
        background.setVisible(false);
        // Actors added later draw on top, so the order here is background, then effects, then the
        // pause and failure tables.
        stage.addActor(background);

        // Effect sizes are fractions of the home button width: 1/2, 1/3, 1/3 and 1/2.5. A button
        // 160 wide gives 80, 53.3, 53.3 and 64.
        Image effect1 = new Image(this.assets.findRegion("gun_effect_01"));
        effect1.setSize(homeButton.getWidth()/2, homeButton.getWidth()/2);
        Image effect2 = new Image(this.assets.findRegion("gun_effect_01"));
        effect2.setSize(homeButton.getWidth()/3, homeButton.getWidth()/3);
        Image effect3 = new Image(this.assets.findRegion("gun_effect_02"));
        effect3.setSize(homeButton.getWidth()/3, homeButton.getWidth()/3);
        Image effect4 = new Image(this.assets.findRegion("gun_effect_02"));
        effect4.setSize(homeButton.getWidth()/2.5f, homeButton.getWidth()/2.5f);

        effects.add(effect1, effect2,effect3,effect4);

        for (Image effect : new Array.ArrayIterable<>(effects)){
            effect.setVisible(false);
            stage.addActor(effect);
        }

        stage.addActor(table);
        stage.addActor(levelFailedTable);

    }

    /**
     * Only the pill gauge is stepped here.
     */
    public void tick(float deltaTime) {
        pillGauge.act(deltaTime);
    }

    /**
     * The gauges are disposed first. Each overlay is then cleared of actions and listeners (tables
     * also lose their children), removed from the stage and nulled, so a second call skips it. Any
     * exception during this teardown is swallowed.
     */
    public void dispose() {
        heartGauge.dispose();
        ammoGauge.dispose();
        pillGauge.dispose();

        try {
            if (pauseTitle != null) {
                pauseTitle.clear();
                pauseTitle.remove();
                pauseTitle = null;
            }
            if (levelFailedTitle != null) {
                levelFailedTitle.clear();
                levelFailedTitle.remove();
                levelFailedTitle = null;
            }

            if (table != null) {
                table.clear();
                table.remove();
                table = null;
            }
            if (levelFailedTable != null) {
                levelFailedTable.clear();
                levelFailedTable.remove();
                levelFailedTable = null;
            }
            if (background != null) {
                background.clear();
                background.remove();
                background = null;
            }
            if (pauseButton != null) {
                pauseButton.clear();
                pauseButton.remove();
                pauseButton = null;
            }
            if (closeButton != null) {
                closeButton.clear();
                closeButton.remove();
                closeButton = null;
            }
            if (fastForwardButton != null) {
                fastForwardButton.clear();
                fastForwardButton.remove();
                fastForwardButton = null;
            }
            if (effects != null) {
                for (Image effect : new Array.ArrayIterable<>(effects)) {
                    effect.remove();
                }
                effects.clear();
                effects = null;
            }
            if (skullIcon != null) {
                skullIcon.remove();
                skullIcon = null;
            }
        } catch (Exception ignored) {
        }

    }

    public ImageButton getPauseButton() {
        return pauseButton;
    }

    /**
     * The same listener instance receives touches from both the close and the fast-forward button.
     */
    public void addListener(ClickListener listener) {
        closeButton.addListener(listener);
        fastForwardButton.addListener(listener);
    }

    /**
     * Shows or hides the pause dialog, its background and the effects. The failure table's
     * visibility is left unchanged.
     */
    public void setOpen(boolean open) {

        table.setVisible(open);
        background.setVisible(open);

        for (Image effect : new Array.ArrayIterable<>(effects)) {
            effect.setVisible(open);
        }

        if (open) {
            // Opening dims the pause button to 70% alpha, and closing restores full alpha in the
            // else branch.
            pauseButton.addAction(Actions.alpha(0.7f));

            // The x is centred on cameraX and the y is raised by 5% of the viewport height,
            // e.g. a table 880 wide starts 440 left of centre.
            table.setPosition(
                    LevelScreen.cameraX - table.getWidth() / 2f,
                    LevelScreen.cameraY + stage.getCamera().viewportHeight*0.05f - table.getHeight()/2f);

            // This rebuild repeats the one in showLevelFailed(); changes to one should be mirrored in the
            // other.
            background.clearChildren();
            // Spacer rows match the close button's height above and the fast-forward button's size
            // below, with the level-failed title between them. That label still holds the pause
            // text unless showLevelFailed has run.
            background.add().height(closeButton.getHeight());
            background.row();
            background.add(levelFailedTitle).expandX().padTop(10);
            background.row();
            background.add().height(fastForwardButton.getHeight()).width(fastForwardButton.getWidth()).expandY();
            background.setPosition(
                    LevelScreen.cameraX  - table.getWidth() / 2f,
                    LevelScreen.cameraY + stage.getCamera().viewportHeight*0.05f - table.getHeight()/2f
            );
            // setZIndex moves an actor to the end of its parent's children when the index is at
            // least their count. With fewer actors than these numbers, call order decides
            // stacking: background, then effects, then table on top.
            background.setZIndex(1001);

            // With the table at x 518.4 and 883.2 wide, an effect 64 wide lands between x 582.4
            // and 1337.6.
            for (Image effect : new Array.ArrayIterable<>(effects)) {
                // The bounds are inset by the effect's own size: one width on each side, four
                // heights at the low edge and two at the high edge.
                effect.setPosition(
                       MathUtils.random(table.getX() + effect.getWidth(), table.getX() + table.getWidth() - effect.getWidth()),
                      MathUtils.random(table.getY() + effect.getHeight() * 4, table.getY() + table.getHeight()- effect.getHeight()*2));
                effect.setZIndex(1005);
            }

            table.setZIndex(1020);
        } else {
            pauseButton.addAction(Actions.alpha(1));
        }
    }

    /**
     * Shows the level-failed dialog.
     *
     */
    public void showLevelFailed(final MainGame game, final int levelNumber) {
        // Dims the pause button, makes the close button return to the title screen, fills the
        // failure dialog, and shows it together with the background, effects and skull.
        pauseButton.addAction(Actions.alpha(0.7f));

        // Each call adds one more listener. A touch plays the click and switches to a new
        // TitleScreen, alongside any listener added through addListener.
        closeButton.addListener(
                new ClickListener() {
                    @Override
                    public boolean touchDown(
                            InputEvent event, float x, float y, int pointer, int button) {
                        GameFeedback.getInstance().playClick();

                        game.setScreen(new TitleScreen(game));

                        return true;
                    }
                });

        pauseTitle.setText(Strings.getLevelFailedTitle());
        levelFailedTitle.setText(Strings.getLevelFailedTitle());

        // A scene2d actor has a single parent, so adding closeButton and pauseTitle here takes
        // them out of the pause table.
        levelFailedTable.add(closeButton).height(closeButton.getHeight()).width(closeButton.getWidth())
       .expandX().right().colspan(3);
        levelFailedTable.row();
        levelFailedTable.add(pauseTitle).colspan(3);
        levelFailedTable.row();

        // The bottom row holds home, menu and retry, all sized like this home button.
        final ImageButton homeButton = ButtonFactory.createHomeButton(game, assets);

        levelFailedTable.add(homeButton).height(homeButton.getHeight()).width(homeButton.getWidth()).expandY().right();
        levelFailedTable.add(ButtonFactory.createMenuButton(game,assets,false)).height(homeButton.getHeight()).width(homeButton.getWidth());
        levelFailedTable.add(ButtonFactory.createRetryButton(game, assets, levelNumber)).height(homeButton.getHeight()).width(homeButton.getWidth()).left();

        pauseButton.addAction(Actions.alpha(0.75f));

        // Here the upward shift is 5% of the world height, whereas setOpen uses 5% of the camera
        // viewport height.
        levelFailedTable.setPosition(
                LevelScreen.cameraX - levelFailedTable.getWidth() / 2f,
                LevelScreen.cameraY + game.worldHeight*0.05f - levelFailedTable.getHeight()/2f);

        background.clearChildren();
        background.add().height(closeButton.getHeight());
        background.row();
        background.add(levelFailedTitle).expandX().padTop(10);
        background.row();
        background.add().height(fastForwardButton.getHeight()).width(fastForwardButton.getWidth()).expandY();
        background.setPosition(
                LevelScreen.cameraX  - levelFailedTable.getWidth() / 2f,
                LevelScreen.cameraY + game.worldHeight*0.05f - levelFailedTable.getHeight()/2f
        );
        background.setZIndex(1001);

        // The effects are made visible directly here rather than through setOpen, using the same
        // inset bounds around the failure table.
        for (Image effect : new Array.ArrayIterable<>(effects)) {
            effect.setVisible(true);
            effect.setPosition(
                    MathUtils.random(levelFailedTable.getX() + effect.getWidth(), levelFailedTable.getX() + levelFailedTable.getWidth() - effect.getWidth()),
                    MathUtils.random(levelFailedTable.getY() + effect.getHeight() * 4, levelFailedTable.getY() + levelFailedTable.getHeight()- effect.getHeight()*2));
            effect.setZIndex(1005);
        }


        // The skull lands in the left tenth of the dialog. x runs from half the icon width past
        // the left edge to 10% of the width, and y from 30% of the height to one icon height below
        // the top. At x 518.4 with width 883.2 that gives x from 574.4 to 606.72.
        skullIcon.setPosition(MathUtils.random(levelFailedTable.getX() + skullIcon.getWidth()/2f, levelFailedTable.getX() + levelFailedTable.getWidth() * 0.1f), MathUtils.random(levelFailedTable.getY()+levelFailedTable.getHeight() * 0.3f, levelFailedTable.getY() + levelFailedTable.getHeight()  - skullIcon.getHeight()));
        // Fades from the transparent start to opaque over 3 seconds as the icon is acted.
        skullIcon.addAction(Actions.alpha(1, 3));
        // Call order places the background, then the effects, then the skull, then the failure
        // table on top.
        skullIcon.setZIndex(1010);

        levelFailedTable.setZIndex(1020);
        levelFailedTable.setVisible(true);
        background.setVisible(true);

    }

    public void updatePosition(float deltaTime, MainGame game) {
        if (skullIcon != null) {
            // Steps the skull's actions by deltaTime, which runs the fade-in started in
            // showLevelFailed().
            skullIcon.act(deltaTime);
        }
        // Same formula as showLevelFailed(), re-applied each call so the dialog follows changes to
        // cameraX and cameraY.
        levelFailedTable.setPosition(
                LevelScreen.cameraX - levelFailedTable.getWidth() / 2f,
                LevelScreen.cameraY + game.worldHeight*0.05f - levelFailedTable.getHeight()/2f);
        // The background is placed using the failure table's size so the two stay aligned.
        background.setPosition(
                LevelScreen.cameraX - levelFailedTable.getWidth() / 2f,
                LevelScreen.cameraY + game.worldHeight*0.05f - levelFailedTable.getHeight()/2f);
    }

    /**
     * setAmmo, setHearts and setPills pass the new count straight to the matching gauge.
     */
    public void setAmmo(int ammo) {
        ammoGauge.setValue(ammo);
    }

    public void setHearts(int hearts) {
        heartGauge.setValue(hearts);
    }

    public void setPills(int pills) {
        pillGauge.setValue(pills);
    }

    /**
     * Position the pause button and the three gauge widgets along the top of the viewport.
     *
     */
    public void layout() {
        // Reads the stage camera's current position and viewport, so each call places the widgets
        // against the view as it is at that moment.
        final Camera camera = this.stage.getCamera();

        float viewportWidth = camera.viewportWidth;
        final Vector3 position = camera.position;

        // The left and top edges are half the size away from the camera position, e.g. position
        // 960,540 with 1920 by 1080 gives 0 and 1080.
        final float minX = position.x - camera.viewportWidth / 2.0f;
        final float maxY = position.y + camera.viewportHeight / 2.0f;

        // maxY is cast to int before the subtraction, dropping its fraction. For example, 1080.7
        // becomes 1080, and then the button height and 1% of the world height are taken off.
        pauseButton.setPosition(
                minX + viewportWidth * 0.01f,
                (int) maxY - pauseButton.getHeight() - stage.getViewport().getWorldHeight() * 0.01f);

        // The left margin before the heart gauge is 17% of the viewport width, 326.4 at 1920.
        float padding = 0.17f * viewportWidth;

        // Every gauge gets the top edge maxY as its y, and the gaps use the heart gauge's width
        // stored in the field.
        heartGauge.setPosition(minX + padding, maxY);
        // pillGauge goes second and ammoGauge third. At a viewport width of 1920 with gauges
        // 422.4 wide, the x values are 326.4, 883.2 and 1444.8.
        pillGauge.setPosition(minX + padding + gaugeWidth + 0.07f * viewportWidth, maxY);
        ammoGauge.setPosition(minX + padding + gaugeWidth * 2 + 0.1425f * viewportWidth, maxY);
    }
}
