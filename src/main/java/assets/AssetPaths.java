package assets;

import audio.SoundEffect;
import audio.Track;

import loader.AssetRef;

import math.MathHelper;

import texture.Bitmap;

import graphics.Assets;

/**
 * Abstract, so it cannot be instantiated directly. It holds only static asset references.
 */
public abstract class AssetPaths
{

    /**
     * Loaded with the Assets type despite its .txt name.
     */
    public static final AssetRef<Assets> buttonsConfig = new AssetRef<>("hero-navigation/buttons.txt", Assets.class);

    public static final AssetRef<Assets> heroAtlas = new AssetRef<>("grandma/hero.atlas", Assets.class);

    public static final AssetRef<Assets> crashBoxAtlas = new AssetRef<>("crash-box/box.atlas", Assets.class);

    public static final AssetRef<Assets> constructionsAtlas = new AssetRef<>("city/constructions.atlas", Assets.class);
    public static final AssetRef<Assets> goodsAtlas = new AssetRef<>("goods/goods.atlas", Assets.class);
    public static final AssetRef<Assets> springBoardAtlas = new AssetRef<>("spring-board/spring.atlas", Assets.class);

    /**
     * Ignores levelNum, so every level uses the same constructions atlas.
     */
    public static AssetRef<Assets> getConstructions(int levelNum) {
        return constructionsAtlas;
    }

    /**
     * loadRobotAssets queues each of these only when its robot type is available on the level.
     */
    public static final AssetRef<Assets> robot1Atlas = new AssetRef<>("enemy/robots/robot1.atlas", Assets.class);
    public static final AssetRef<Assets> robot2Atlas = new AssetRef<>("enemy/robots/robot2.atlas", Assets.class);
    public static final AssetRef<Assets> robot3Atlas = new AssetRef<>("enemy/robots/robot3.atlas", Assets.class);
    public static final AssetRef<Assets> robot4Atlas = new AssetRef<>("enemy/robots/robot4.atlas", Assets.class);
    public static final AssetRef<Assets> robot5Atlas = new AssetRef<>("enemy/robots/robot5.atlas", Assets.class);
    public static final AssetRef<Assets> robot6Atlas = new AssetRef<>("enemy/robots/robot6.atlas", Assets.class);
    public static final AssetRef<Assets> robot7Atlas = new AssetRef<>("enemy/robots/robot7.atlas", Assets.class);
    public static final AssetRef<Assets> robot8Atlas = new AssetRef<>("enemy/robots/robot8.atlas", Assets.class);
    public static final AssetRef<Assets> robot9Atlas = new AssetRef<>("enemy/robots/robot9.atlas", Assets.class);
    /**
     * Shared by all robot types. createSkeletonAnimation reads the skeleton-animation frames from
     * it.
     */
    public static final AssetRef<Assets> robotDestroyAtlas = new AssetRef<>("enemy/robots/robot-destroy.atlas", Assets.class);
    public static final AssetRef<Assets> robotHitAtlas = new AssetRef<>("enemy/robots/robot-hit.atlas", Assets.class);

    public static final AssetRef<Assets> explosionAtlas = new AssetRef<>("expl/explosion.atlas", Assets.class);
    public static final AssetRef<Assets> obstacleAtlas = new AssetRef<>("obstacle/obstacle.atlas", Assets.class);

    /**
     * rectangleTexture is queued with the base assets and the backgrounds with the robot assets.
     * The splash is loaded alone by getSplashScreen.
     */
    public static final AssetRef<Bitmap> rectangleTexture = new AssetRef<>("rectangle.png", Bitmap.class);
    public static final AssetRef<Bitmap> backgroundCity1 = new AssetRef<>("background/background-city-1.png", Bitmap.class);
    public static final AssetRef<Bitmap> backgroundCity3 = new AssetRef<>("background/background-city-3.png", Bitmap.class);
    public static final AssetRef<Bitmap> splashScreen = new AssetRef<>("splash_screen.png", Bitmap.class);

    public static final AssetRef<Assets> uiAtlas = new AssetRef<>("ui/ui.atlas", Assets.class);

    /**
     * pickLoopMusic chooses one of these tracks.
     */
    public static final AssetRef<Track> loop1Music = new AssetRef<>("music/loop1.ogg", Track.class);
    public static final AssetRef<Track> loop2Music = new AssetRef<>("music/loop2.ogg", Track.class);
    public static final AssetRef<Track> loop3Music = new AssetRef<>("music/loop3.ogg", Track.class);

    /**
     * A result of 1 maps to loop2, 2 maps to loop3, and any other value maps to loop1.
     */
    public static AssetRef<Track> pickLoopMusic() {
        int i = MathHelper.randomInt(2);
        switch (i) {
            case 1:
                return loop2Music;
            case 2:
                return loop3Music;
        }

        return loop1Music;
    }

    /**
     * loadCommonAssets queues all of these sound effects.
     */
    public static final AssetRef<SoundEffect> jumpSound = new AssetRef<>("music/jump.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> explosionLongSound = new AssetRef<>("music/explosion-long.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> explosionShortSound = new AssetRef<>("music/explosion-short.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> buttonClickShortSound = new AssetRef<>("music/button-click-short.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> buttonClickSound = new AssetRef<>("music/button-click.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> buttonClickNegativeSound = new AssetRef<>("music/button-click-negative.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> gunShootSound = new AssetRef<>("music/gun-shoot.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> pillCollectSound = new AssetRef<>("music/pill-collect.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> bulletsCollectSound = new AssetRef<>("music/bullets-collect.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> hummerHitSound = new AssetRef<>("music/hummer-hit.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> robotHitSound = new AssetRef<>("music/robot-hit.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> robotDestroySound = new AssetRef<>("music/robot-destroy.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> crashBoxSound = new AssetRef<>("music/crash_box.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> heroDamagedSound = new AssetRef<>("music/hero-damaged.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> victorySound = new AssetRef<>("music/victory.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> levelStartSound = new AssetRef<>("music/level-start.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> levelFailSound = new AssetRef<>("music/level-fail.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> salutExpSound = new AssetRef<>("music/salut-exp.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> salutSuccessSound = new AssetRef<>("music/salut-success.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> jumperSound = new AssetRef<>("music/jumper.ogg", SoundEffect.class);
    public static final AssetRef<SoundEffect> healthSound = new AssetRef<>("music/health.ogg", SoundEffect.class);
}
