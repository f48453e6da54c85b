/*
 * Static AssetDescriptor constants that pair a file path with the type libGDX should load it as:
 * texture atlases, textures, Music tracks and Sound effects. AssetManager passes these descriptors
 * to load and get, so the path and the type given here must match the real file. Two static
 * helpers choose a descriptor: one for a level's constructions atlas and one that picks a
 * background loop at random.
 */
package assets;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.assets.AssetDescriptor;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Declared abstract and used only through static members, so it is never instantiated.
 */
public abstract class AssetPaths
{

    /**
     * Loaded as a TextureAtlas despite its .txt name.
     */
    public static final AssetDescriptor<TextureAtlas> buttonsConfig = new AssetDescriptor<>("hero-navigation/buttons.txt", TextureAtlas.class);

    /**
     * Hero atlas, queued with the base assets together with uiAtlas, rectangleTexture and
     * buttonsConfig.
     */
    public static final AssetDescriptor<TextureAtlas> heroAtlas = new AssetDescriptor<>("grandma/hero.atlas", TextureAtlas.class);

    /**
     * crashBoxAtlas, constructionsAtlas, goodsAtlas and springBoardAtlas are queued by
     * loadRobotAssets for every level.
     */
    public static final AssetDescriptor<TextureAtlas> crashBoxAtlas = new AssetDescriptor<>("crash-box/box.atlas", TextureAtlas.class);

    public static final AssetDescriptor<TextureAtlas> constructionsAtlas = new AssetDescriptor<>("city/constructions.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> goodsAtlas = new AssetDescriptor<>("goods/goods.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> springBoardAtlas = new AssetDescriptor<>("spring-board/spring.atlas", TextureAtlas.class);

    /**
     * Returns constructionsAtlas whatever levelNum is.
     */
    public static AssetDescriptor<TextureAtlas> getConstructions(int levelNum) {
        return constructionsAtlas;
    }

    /**
     * One atlas per robot type checked in loadRobotAssets. robot3Atlas goes with ROBOT_3_FLYING
     * and robot9Atlas with ROBOT_9_FLYING.
     */
    public static final AssetDescriptor<TextureAtlas> robot1Atlas = new AssetDescriptor<>("enemy/robots/robot1.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot2Atlas = new AssetDescriptor<>("enemy/robots/robot2.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot3Atlas = new AssetDescriptor<>("enemy/robots/robot3.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot4Atlas = new AssetDescriptor<>("enemy/robots/robot4.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot5Atlas = new AssetDescriptor<>("enemy/robots/robot5.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot6Atlas = new AssetDescriptor<>("enemy/robots/robot6.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot7Atlas = new AssetDescriptor<>("enemy/robots/robot7.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot8Atlas = new AssetDescriptor<>("enemy/robots/robot8.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> robot9Atlas = new AssetDescriptor<>("enemy/robots/robot9.atlas", TextureAtlas.class);
    /**
     * Queued together with any robot atlas. It holds the skeleton-animation regions that
     * createSkeletonAnimation reads.
     */
    public static final AssetDescriptor<TextureAtlas> robotDestroyAtlas = new AssetDescriptor<>("enemy/robots/robot-destroy.atlas", TextureAtlas.class);
    /**
     * Queued for every level, regardless of which robots are listed.
     */
    public static final AssetDescriptor<TextureAtlas> robotHitAtlas = new AssetDescriptor<>("enemy/robots/robot-hit.atlas", TextureAtlas.class);

    public static final AssetDescriptor<TextureAtlas> explosionAtlas = new AssetDescriptor<>("expl/explosion.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> obstacleAtlas = new AssetDescriptor<>("obstacle/obstacle.atlas", TextureAtlas.class);

    /**
     * Plain textures. splashScreen is loaded on its own, with a blocking call, by getSplashScreen,
     * while the two backgrounds come with the robot assets.
     */
    public static final AssetDescriptor<Texture> rectangleTexture = new AssetDescriptor<>("rectangle.png", Texture.class);
    public static final AssetDescriptor<Texture> backgroundCity1 = new AssetDescriptor<>("background/background-city-1.png", Texture.class);
    public static final AssetDescriptor<Texture> backgroundCity3 = new AssetDescriptor<>("background/background-city-3.png", Texture.class);
    public static final AssetDescriptor<Texture> splashScreen = new AssetDescriptor<>("splash_screen.png", Texture.class);

    /**
     * UI atlas, part of the base assets.
     */
    public static final AssetDescriptor<TextureAtlas> uiAtlas = new AssetDescriptor<>("ui/ui.atlas", TextureAtlas.class);

    /**
     * Music descriptors are streamed by libGDX instead of being held fully in memory, which suits
     * long background loops.
     */
    public static final AssetDescriptor<Music> loop1Music = new AssetDescriptor<>("music/loop1.ogg", Music.class);
    public static final AssetDescriptor<Music> loop2Music = new AssetDescriptor<>("music/loop2.ogg", Music.class);
    public static final AssetDescriptor<Music> loop3Music = new AssetDescriptor<>("music/loop3.ogg", Music.class);

    public static AssetDescriptor<Music> pickLoopMusic() {
        // MathUtils.random(2) returns an int from 0 to 2 inclusive, so each of the three loops has
        // about a one-in-three chance.
        int i = MathUtils.random(2);
        switch (i) {
            case 1:
                return loop2Music;
            case 2:
                return loop3Music;
        }

        // Reached when i is 0.
        return loop1Music;
    }

    /**
     * Sound descriptors for short effects, which libGDX loads fully into memory.
     */
    public static final AssetDescriptor<Sound> jumpSound = new AssetDescriptor<>("music/jump.ogg", Sound.class);
    public static final AssetDescriptor<Sound> explosionLongSound = new AssetDescriptor<>("music/explosion-long.ogg", Sound.class);
    public static final AssetDescriptor<Sound> explosionShortSound = new AssetDescriptor<>("music/explosion-short.ogg", Sound.class);
    /**
     * The three button sounds and levelStartSound are also queued by loadLevelAssets.
     */
    public static final AssetDescriptor<Sound> buttonClickShortSound = new AssetDescriptor<>("music/button-click-short.ogg", Sound.class);
    public static final AssetDescriptor<Sound> buttonClickSound = new AssetDescriptor<>("music/button-click.ogg", Sound.class);
    public static final AssetDescriptor<Sound> buttonClickNegativeSound = new AssetDescriptor<>("music/button-click-negative.ogg", Sound.class);
    public static final AssetDescriptor<Sound> gunShootSound = new AssetDescriptor<>("music/gun-shoot.ogg", Sound.class);
    public static final AssetDescriptor<Sound> pillCollectSound = new AssetDescriptor<>("music/pill-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> bulletsCollectSound = new AssetDescriptor<>("music/bullets-collect.ogg", Sound.class);
    public static final AssetDescriptor<Sound> hummerHitSound = new AssetDescriptor<>("music/hummer-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> robotHitSound = new AssetDescriptor<>("music/robot-hit.ogg", Sound.class);
    public static final AssetDescriptor<Sound> robotDestroySound = new AssetDescriptor<>("music/robot-destroy.ogg", Sound.class);
    /**
     * The path uses an underscore where the others use hyphens. It must match the file name
     * exactly.
     */
    public static final AssetDescriptor<Sound> crashBoxSound = new AssetDescriptor<>("music/crash_box.ogg", Sound.class);
    public static final AssetDescriptor<Sound> heroDamagedSound = new AssetDescriptor<>("music/hero-damaged.ogg", Sound.class);
    public static final AssetDescriptor<Sound> victorySound = new AssetDescriptor<>("music/victory.ogg", Sound.class);
    public static final AssetDescriptor<Sound> levelStartSound = new AssetDescriptor<>("music/level-start.ogg", Sound.class);
    public static final AssetDescriptor<Sound> levelFailSound = new AssetDescriptor<>("music/level-fail.ogg", Sound.class);
    public static final AssetDescriptor<Sound> salutExpSound = new AssetDescriptor<>("music/salut-exp.ogg", Sound.class);
    public static final AssetDescriptor<Sound> salutSuccessSound = new AssetDescriptor<>("music/salut-success.ogg", Sound.class);
    public static final AssetDescriptor<Sound> jumperSound = new AssetDescriptor<>("music/jumper.ogg", Sound.class);
    public static final AssetDescriptor<Sound> healthSound = new AssetDescriptor<>("music/health.ogg", Sound.class);
}
