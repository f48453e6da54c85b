/*
 * Builds the title menu inside the game's shared world stage: a background, a shadowed title and
 * subtitle, the professor, a play button, a column of menu and sound buttons, a wandering skull
 * icon and two decorative images. Sizes derive from the world dimensions and from the heights of
 * the title, subtitle and professor. Construction also starts menu music and schedules a
 * half-second timer. Once that timer fires, the back key disposes the game. The releaseActors
 * method takes the icon and play button off the stage and disposes the professor when the screen
 * is left.
 */
package app.stage;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.ScreenScale;
import app.collision.Strings;
import app.entities.Professor;
import app.hud.ButtonFactory;

import assets.AssetManager;
import assets.AssetPaths;

import core.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.utils.Timer;

import com.badlogic.gdx.scenes.scene2d.Actor;

import colors.Color;

import actions.ActionBuilder;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TitleScreen extends BaseScreen {

    /**
     * Written once, from false to true, by the task scheduled at the end of the constructor, and
     * read by updateFrame.
     */
    private boolean introDone = false;

    private final MainGame game;
    /**
     * These are kept as fields because releaseActors must reach them after construction, and
     * updateFrame also advances the icon.
     */
    private final Professor professor;
    private final Button playButton;
    private final Image gageIcon;

    public TitleScreen(final MainGame game) {
        //hide banner
        game.hideBanner();

        this.game = game;

        final TextureAtlas assets = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);

        final Actor background = new Image(assets.findRegion("bg_01")); //baseBackground
        background.setPosition(0f, 0f);
        background.setSize(game.worldWidth, game.worldHeight);
        game.getWorld().addActor(background);

        //title
        final Actor mainTitle = new Label(Strings.getCityAdventureTitle(),
                new Label.LabelStyle(AssetManager.getInstance().getLargeFont(), Color.TEXT_COLOR));
        final Actor titleShadow = new Label(Strings.getCityAdventureTitle(),
                new Label.LabelStyle(AssetManager.getInstance().getLargeFont(), ScreenScale.BACKGROUND_COLOR));
        // Centres the title with its top 32 units below the world's top. Its shadow is 11.5 units
        // lower and is added first, so it stays behind.
        float mainTitleX = (game.worldWidth / 2f) - (mainTitle.getWidth() / 2f);
        float mainTitleY = (game.worldHeight - mainTitle.getHeight() - 32f);
        mainTitle.setPosition(mainTitleX, mainTitleY);
        titleShadow.setPosition(mainTitleX, mainTitleY - 11.5f);
        game.getWorld().addActor(titleShadow);
        game.getWorld().addActor(mainTitle);

        //sub title
        final Actor subTitle = new Label(Strings.getGrandmaName(),
                new Label.LabelStyle(AssetManager.getInstance().getTitleFont(), Color.ACCENT_COLOR));
        final Actor subTitleShadow = new Label(Strings.getGrandmaName(),
                new Label.LabelStyle(AssetManager.getInstance().getTitleFont(), ScreenScale.BACKGROUND_COLOR));
        final float subTitleX = (game.worldWidth / 2f) - (subTitle.getWidth() / 2f);
        // The subtitle's bottom sits 86% of its own height below the title's bottom, so its top
        // overlaps the title by the remaining 14%. Its shadow is 20 units lower.
        final float subTitleY = mainTitleY - subTitle.getHeight() * 0.86f;
        subTitle.setPosition(subTitleX, subTitleY);
        subTitleShadow.setPosition(subTitleX, subTitleY - 20f);
        game.getWorld().addActor(subTitleShadow);
        game.getWorld().addActor(subTitle);

        // The professor is placed at the horizontal centre with y at 0 and is given the stage; its
        // height feeds the layout below.
        professor = new Professor(game.worldWidth / 2f, 0f, game.getWorld());

        // This is the height left after the title, subtitle and professor. For example, 1080 -
        // 200 - 100 - 150 = 630.
        final float buttonArea = game.worldHeight - mainTitle.getHeight() - subTitle.getHeight() - professor.getHeight();
        // The play button takes 65% of buttonArea but never more than 36% of the world height.
        // With buttonArea 630 on a 1080 world, 409.5 loses to 388.8, and the settings buttons then
        // get 40% of that, 155.52.
        final float playBtnSize = Math.min(buttonArea * 0.65f, game.worldHeight * 0.36f);

        final float settingBtnSize = (playBtnSize * 0.4f);

        playButton = ButtonFactory.createPlayButton(game, assets, playBtnSize);
        // The play button's bottom sits a quarter of buttonArea above the top of the professor.
        playButton.setPosition(game.worldWidth / 2f - playButton.getWidth() / 2f, professor.getHeight() + buttonArea / 4f);

        final Table menuBtnTable = new Table();
        // Stacks the menu button above the sound toggle. Each cell is fixed to a settingBtnSize
        // square, and fill stretches the button to it.
        menuBtnTable.add(ButtonFactory.createMenuButton(game, assets, true))
                .width(settingBtnSize).height(settingBtnSize).fill();
        menuBtnTable.row();
        menuBtnTable.add(ButtonFactory.createSoundToggleButton(assets, Math.min(game.worldWidth * 0.085f, 224f)))
                .width(settingBtnSize).height(settingBtnSize).fill();
        // The table's right edge sits at 95% of the world width, and its bottom sits at half the
        // world height.
        menuBtnTable.setPosition(game.worldWidth * 0.95f - menuBtnTable.getWidth(), game.worldHeight / 2f);

        game.getWorld().addActor(playButton);
        game.getWorld().addActor(menuBtnTable);


        gageIcon = new Image(assets.findRegion("gage_icon_skull"));
        float gageIconSize = game.worldHeight * 0.1f;
        gageIcon.setSize(gageIconSize, gageIconSize);
        // The skull starts at a random spot within the left 30% of the width and the lowest 55% of
        // the height.
        gageIcon.setPosition(MathUtils.random(5f, game.worldWidth * 0.3f),
                MathUtils.random(10f, game.worldHeight * 0.55f));
        gageIcon.addAction(ActionBuilder.delay(.7f));
        // The shake count, the wait and the pulse arguments are drawn once when this sequence is
        // built, so every loop repeats them. Only the position and the rotation, between -90 and
        // 90 degrees, are re-rolled on each pass.
        gageIcon.addAction(ActionBuilder.forever(ActionBuilder.sequence(
                ActionBuilder.shake(MathUtils.random(6, 10)),
                ActionBuilder.delay(MathUtils.random(3, 6)),
                ActionBuilder.run(new Runnable() {
                    @Override
                    public void run() {
                        gageIcon.setPosition(MathUtils.random(5f, game.worldWidth * 0.3f),
                                MathUtils.random(10f, game.worldHeight * 0.55f));
                        gageIcon.setRotation(MathUtils.random(-90, 90));
                    }
                }),
                ActionBuilder.pulse(.85f, MathUtils.random(6, 7))
        )));
        game.getWorld().addActor(gageIcon);

        final Actor industrial = new Image(assets.findRegion("part_industrial"));
        // The height is the smaller of 55% of the world height and four professor heights. The
        // width is scaled by the same factor, so the region keeps its aspect ratio.
        final float industrialHeight = Math.min(game.worldHeight * 0.55f, professor.getHeight() * 4f);
        final float industrialScale = industrialHeight / industrial.getHeight();
        industrial.setSize(industrial.getWidth() * industrialScale, industrialHeight);
        game.getWorld().addActor(industrial);

        final Actor industrial2 = new Image(assets.findRegion("industrial2"));
        final float industrial2Size = industrialHeight * 0.54f;
        // A square 54% as tall as the industrial image, pinned to the top-right corner.
        industrial2.setSize(industrial2Size, industrial2Size);
        industrial2.setPosition(game.worldWidth - industrial2Size,
                game.worldHeight - industrial2Size);
        game.getWorld().addActor(industrial2);

        GameFeedback.getInstance().playMenuMusic();
        // Every time this screen is built, level 1 is stored as unlocked; a higher level stays.
        GamePreferences.instance.setLastUnlockedLevel(1);
        Gdx.input.setInputProcessor(game.getWorld());
        //Capture Back Key Event
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // libGDX's Timer runs the task on the render thread. Until it fires, 500 ms later,
        // updateFrame ignores the back key.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                introDone = true;
            }
        }, 0.5f);

    }

    private void clearFrame() {
        Gdx.gl.glClearColor(0.13333334f, 0.13333334f, 0.13333334f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.getWorld().draw();
    }

    private void updateFrame(final float delta) {
        // After the intro delay, back disposes the whole game rather than moving to another
        // screen. Until then, every frame advances the stage and the skull icon.
        if (introDone && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            game.dispose();
        } else {
            game.getWorld().act(delta);
            gageIcon.act(delta);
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
        // Updating before drawing means each frame draws the stage after its actions and the icon
        // have advanced.
        updateFrame(delta);
        clearFrame();
    }

    @Override
    public void onPause() {
        // The actors stay on the stage for resume; hide releases them.
        super.onPause();
    }

    @Override
    public void releaseActors() {
        // For each actor, clears its actions so the skull's endless loop stops, detaches it from
        // the stage, then clears its remaining actions and listeners, along with the play button's
        // children.
        gageIcon.clearActions();
        gageIcon.remove();
        gageIcon.clear();

        playButton.clearActions();
        playButton.remove();
        playButton.clear();


        // The professor was built into the world in the constructor and is disposed here.
        professor.dispose();
    }
}
