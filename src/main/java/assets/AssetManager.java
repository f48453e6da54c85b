/*
 * Keeps one libGDX asset manager behind a singleton that is created eagerly and made again after
 * dispose, and offers methods that queue assets from AssetPaths and fetch them back.
 * getSplashScreen, loadCommonAssets and loadLevelAssets block with finishLoading, so their assets
 * can be fetched as soon as they return. loadBaseAssets only queues, so update must be polled
 * until it returns true before getAsset or the font getters are used. loadRobotAssets and
 * createSkeletonAnimation work on a libGDX manager passed in by the caller, and the skeleton
 * animation needs that manager to have finished loading robotDestroyAtlas first.
 */
package assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;

import app.collision.DeviceType;
import app.collision.MainGame;

import fonts.FontConfig;

import game.robot.RobotType;

/**
 * Single shared holder of a libGDX AssetManager, used to queue, load and fetch assets.
 */
public class AssetManager
{

    /**
     * Set at class load, so getInstance only builds a new object after dispose has set this to
     * null.
     */
    private static AssetManager instance = new AssetManager();
    private final Logger logger = new Logger(getClass().getName());

    /**
     * Fully qualified because this class's own name hides the libGDX AssetManager type.
     */
    private final com.badlogic.gdx.assets.AssetManager manager = new com.badlogic.gdx.assets.AssetManager();

    private AssetManager() {}

    /**
     * Returns the same object on every call until dispose runs. After that it returns a fresh
     * wrapper whose manager has nothing loaded.
     */
    public static AssetManager getInstance() {
        if (instance == null) {
            instance = new AssetManager();
        }
        return instance;
    }

    /**
     * Looks up by file name, so whatever is loaded under this name must be a BitmapFont.
     */
    public BitmapFont getTitleFont() {
        return manager.get("font-title-generated.ttf");
    }

    public BitmapFont getLargeFont() {
        // Like the title font, these names must already be loaded. libGDX get throws
        // GdxRuntimeException when the name is not loaded.
        return manager.get("font-large-generated.ttf");
    }

    public BitmapFont getMiddleFont() {
        return manager.get("font-middle-generated.ttf");
    }

    public BitmapFont getSmallFont() {
        return manager.get("font-small-generated.ttf");
    }

    /**
     * Disposes the shared libGDX AssetManager and drops the instance. The next getInstance creates
     * a new manager with nothing loaded.
     */
    public static void dispose() {

        if (instance != null) {
            if (instance.manager != null) {
                instance.manager.dispose();
            }
        }
        instance = null;
    }

    public <T> T getAsset(AssetDescriptor<T> assetDescriptor)
    {
        // Throws if the descriptor is not loaded yet. Use getIfLoaded when absence is an expected
        // case.
        return manager.get(assetDescriptor);
    }

    /**
     * The asset if it is loaded, else null.
     */
    public <T> T getIfLoaded(AssetDescriptor<T> assetDescriptor)
    {
        // Checks isLoaded first, so an asset that is queued but not finished gives null instead of
        // an exception.
        return manager.isLoaded(assetDescriptor) ? manager.get(assetDescriptor) : null;
    }

    /**
     * Uses the libGDX AssetManager passed in, not the shared one. robotDestroyAtlas must already be loaded there,
     * and loadRobotAssets queues it only when at least one robot type is available.
     */
    public Animation<TextureRegion> createSkeletonAnimation(com.badlogic.gdx.assets.AssetManager manager)
    {
        TextureAtlas atlas = manager.get(AssetPaths.robotDestroyAtlas);
        // At 0.04 s per frame the animation plays 25 frames per second. findRegions collects every
        // region named skeleton-animation, so with 10 such regions one loop lasts 0.4 s before
        // LOOP starts it again.
        return new Animation<>(0.04f, atlas.findRegions("skeleton-animation"), Animation.PlayMode.LOOP);
    }

    public boolean update()
    {
        // Each call advances the queue by one step. Callers poll it, usually once per frame, until
        // it returns true, meaning the queue is empty and everything queued is loaded.
        manager.update();
        return manager.isFinished();
    }

    public Texture getSplashScreen()
    {
        manager.load(AssetPaths.splashScreen);
        // finishLoading blocks until the whole queue is loaded, including anything queued earlier,
        // such as base assets that are still pending.
        manager.finishLoading();

        return manager.get(AssetPaths.splashScreen);
    }

    public void loadCommonAssets()
    {
        // Only sounds are queued here. They are all Sound descriptors, held fully in memory.
        manager.load(AssetPaths.jumpSound);
        manager.load(AssetPaths.explosionLongSound);
        manager.load(AssetPaths.explosionShortSound);
        manager.load(AssetPaths.gunShootSound);
        manager.load(AssetPaths.bulletsCollectSound);
        manager.load(AssetPaths.pillCollectSound);
        manager.load(AssetPaths.levelStartSound);
        manager.load(AssetPaths.hummerHitSound);
        manager.load(AssetPaths.robotHitSound);
        manager.load(AssetPaths.victorySound);
        manager.load(AssetPaths.levelFailSound);
        manager.load(AssetPaths.salutExpSound);
        manager.load(AssetPaths.salutSuccessSound);
        manager.load(AssetPaths.crashBoxSound);
        manager.load(AssetPaths.jumperSound);
        manager.load(AssetPaths.healthSound);
        manager.load(AssetPaths.heroDamagedSound);
        manager.load(AssetPaths.robotDestroySound);
        manager.load(AssetPaths.buttonClickSound);
        manager.load(AssetPaths.buttonClickShortSound);
        manager.load(AssetPaths.buttonClickNegativeSound);

        // Blocks until the queue is empty, so every sound can be fetched right after this returns.
        manager.finishLoading();
    }

    /**
     * Only queues, so update must run until finished before these assets are fetched. An
     * GdxRuntimeException is logged and rethrown.
     */
    public void loadBaseAssets(DeviceType deviceType)
    {
        try {
            // buttonsConfig is a TextureAtlas, even though its file ends in .txt.
            manager.load(AssetPaths.buttonsConfig);

            manager.load(AssetPaths.heroAtlas);
            manager.load(AssetPaths.rectangleTexture);
            manager.load(AssetPaths.uiAtlas);
            // The font set depends on the current language. FontConfig.load queues the fonts into
            // this same manager for the given device type, which is where the font getters look.
            FontConfig fontConfig = FontConfig.forLanguage(MainGame.getLanguage());
            fontConfig.load(manager, deviceType);
        } catch (GdxRuntimeException e) {
            // The message is joined to the text with no separator between them.
            logger.error("Can not load assets" + e.getMessage());
            // Rethrown after logging, so the caller still sees the failure.
            throw e;
        }
    }

    /**
     * Loads into the given libGDX AssetManager rather than the shared one. Robot types missing from the list count
     * as unavailable.
     */
    public void loadRobotAssets(com.badlogic.gdx.assets.AssetManager assetManager, int levelNum, Array<RobotType> robotAvailabilityOnLevel)
    {
        try {
            // Backgrounds, props and robotHitAtlas are queued for every call, whatever the robot
            // list holds.
            assetManager.load(AssetPaths.backgroundCity1);
            assetManager.load(AssetPaths.backgroundCity3);
            assetManager.load(AssetPaths.constructionsAtlas);
            assetManager.load(AssetPaths.goodsAtlas);
            assetManager.load(AssetPaths.springBoardAtlas);
            assetManager.load(AssetPaths.explosionAtlas);
            assetManager.load(AssetPaths.obstacleAtlas);
            assetManager.load(AssetPaths.crashBoxAtlas);

            assetManager.load(AssetPaths.robotHitAtlas);

            // contains with identity set to true matches enum constants exactly. For a list
            // holding only ROBOT_4, the result is robot4Atlas plus robotDestroyAtlas.
            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_1, true)) {
                assetManager.load(AssetPaths.robot1Atlas);
                // robotDestroyAtlas is queued in every robot branch, so it is present when any
                // robot type is listed and absent when none is.
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_2, true)) {
                assetManager.load(AssetPaths.robot2Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_3_FLYING, true)) {
                assetManager.load(AssetPaths.robot3Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_4, true)) {
                assetManager.load(AssetPaths.robot4Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_5, true)) {
                assetManager.load(AssetPaths.robot5Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_6, true)) {
                assetManager.load(AssetPaths.robot6Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_7, true)) {
                assetManager.load(AssetPaths.robot7Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_8, true)) {
                assetManager.load(AssetPaths.robot8Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }

            if (robotAvailabilityOnLevel.contains(RobotType.ROBOT_9_FLYING, true)) {
                assetManager.load(AssetPaths.robot9Atlas);
                assetManager.load(AssetPaths.robotDestroyAtlas);
            }
        } catch (GdxRuntimeException e) {
            logger.error("Can not load assets" + e.getMessage());
            throw e;
        }
    }

    /**
     * soundTrack can be any Music descriptor, for example the one pickLoopMusic returns.
     */
    public void loadLevelAssets(AssetDescriptor<? extends Music> soundTrack)
    {
        manager.load(AssetPaths.levelStartSound);
        manager.load(AssetPaths.buttonClickSound);
        manager.load(AssetPaths.buttonClickShortSound);
        manager.load(AssetPaths.buttonClickNegativeSound);
        manager.load(soundTrack);
        // Blocks until the track and these sounds are loaded. levelStartSound and the three button
        // sounds are also queued in loadCommonAssets.
        manager.finishLoading();
    }
}
