/*
 * Routes all audio and vibration through a lazily created singleton. Music tracks are loaded
 * through the shared AssetManager's loadLevelAssets and getIfLoaded. Effects are looked up first
 * in the level's manager set by loadSounds, then in the shared one. currentMusic names the one
 * track the sound setting controls, and startMusic, stopMusic and setSoundEnabled keep it in step.
 * Every effect goes through play, which drops it while sound is off or the asset is not loaded.
 */
package app.collision;

import assets.AssetManager;
import assets.AssetPaths;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Arrays;
import java.util.List;

/**
 * The one place that plays the game's sounds and music and vibrates the device. Sounds and music
 * play only while the sound setting is on. Each music track is loaded into the shared AssetManager
 * together with the level start and click sounds, which serve the menus; during a level every
 * sound effect comes from the level's own manager, filled by loadSounds.
 */
public class GameFeedback {

    /**
     * The menu has no track of its own; it plays the first level loop.
     */
    private static final AssetDescriptor<? extends Music> MENU_MUSIC = AssetPaths.loop1Music;

    /**
     * Every effect that loadSounds queues and togglePause pauses; an effect missing from this list
     * is not loaded into a level's manager.
     */
    private static final List<? extends AssetDescriptor<? extends Sound>> SOUNDS = Arrays.asList(
            AssetPaths.jumpSound, AssetPaths.explosionLongSound, AssetPaths.explosionShortSound,
            AssetPaths.gunShootSound, AssetPaths.bulletsCollectSound, AssetPaths.pillCollectSound,
            AssetPaths.levelStartSound, AssetPaths.hummerHitSound, AssetPaths.robotHitSound,
            AssetPaths.victorySound, AssetPaths.levelFailSound, AssetPaths.salutExpSound,
            AssetPaths.salutSuccessSound, AssetPaths.crashBoxSound, AssetPaths.jumperSound,
            AssetPaths.healthSound, AssetPaths.heroDamagedSound, AssetPaths.robotDestroySound,
            AssetPaths.buttonClickSound, AssetPaths.buttonClickShortSound,
            AssetPaths.buttonClickNegativeSound);

    /**
     * A short buzz for button taps, in milliseconds.
     */
    private static final int TAP_VIBRATION = 50;

    /**
     * Created by the first getInstance and cleared by dispose.
     */
    private static GameFeedback instance;

    /**
     * Starts false, so nothing is heard until setSoundEnabled or applySoundSetting turns it on,
     * including after dispose and a fresh getInstance.
     */
    private boolean soundEnabled;
    /**
     * The frame whose clicks are negative, or -1.
     */
    private long negativeClickFrame = -1;
    private boolean paused;
    private Music menuMusic;
    private Music levelMusic;
    /**
     * The track that should be heard now (menu or level), or null; the sound setting starts and
     * pauses it.
     */
    private Music currentMusic;
    private com.badlogic.gdx.assets.AssetManager levelSounds;

    private GameFeedback() {
    }

    /**
     * The lazily created shared instance; after dispose the next call builds a new one with
     * default state.
     */
    public static GameFeedback getInstance() {
        if (instance == null) {
            instance = new GameFeedback();
        }
        return instance;
    }

    /**
     * Switches all sound and music on or off; the current track is resumed or paused.
     */
    public void setSoundEnabled(boolean enabled) {
        // The flag is stored first, so later startMusic and play calls follow the new setting.
        soundEnabled = enabled;
        // Only the current track is touched; a stopped track that is no longer current stays
        // silent.
        if (currentMusic != null) {
            if (enabled) {
                currentMusic.play();
            } else {
                currentMusic.pause();
            }
        }
    }

    /**
     * Applies the sound setting saved in GamePreferences.
     */
    public void applySoundSetting() {
        setSoundEnabled(GamePreferences.instance.isSoundOn());
    }

    /**
     * Picks the click that playClick plays: the normal one, or the negative one for a control that
     * is disabled. The negative click goes with this frame's tap only.
     */
    public void setClickEnabled(boolean enabled) {
        // Storing the frame id instead of a flag makes the negative click expire by itself.
        // playClick compares it with the frame now running, so a tap in any later frame plays the
        // normal click without a reset.
        negativeClickFrame = enabled ? -1 : Gdx.graphics.getFrameId();
    }

    /**
     * True starts the menu music (again); false keeps whatever plays, as when paging levels.
     */
    public void setMusicEnabled(boolean enabled) {
        if (enabled) {
            // Goes through playMenuMusic, which also stops any level loop.
            playMenuMusic();
        }
    }

    public void playMenuMusic() {
        // Stops the level loop first, so it does not keep playing under the menu track.
        stopLevelMusic();
        // The menu track is fetched from the shared manager on every call, not cached across
        // calls.
        menuMusic = loadMusic(MENU_MUSIC);
        startMusic(menuMusic);
    }

    public void stopMenuMusic() {
        stopMusic(menuMusic);
    }

    /**
     * Starts one of the level loops, picked at random, after the level start sound.
     */
    public void playLevelMusic() {
        stopLevelMusic();
        // A loop is picked at random on each call, so replaying a level may bring different music.
        levelMusic = loadMusic(AssetPaths.pickLoopMusic());
        // The start sound and the loop are started in the same call, so the sound plays over the
        // opening of the loop.
        play(AssetPaths.levelStartSound);
        startMusic(levelMusic);
    }

    public void stopLevelMusic() {
        stopMusic(levelMusic);
    }

    public void resumeLevelMusic() {
        // levelMusic is null after playWinMusic or dispose, and then nothing resumes.
        if (levelMusic != null) {
            startMusic(levelMusic);
        }
    }

    /**
     * Pauses every sound effect that is playing, or resumes them on the next call.
     */
    public void togglePause() {
        // The flag flips on every call, so calls must come in pairs: a second pause call resumes
        // instead.
        paused = !paused;
        for (AssetDescriptor<? extends Sound> descriptor : SOUNDS) {
            // find returns the level copy when one is loaded, so during a level this acts on the
            // level's sounds and otherwise on the shared menu sounds.
            Sound sound = find(descriptor);
            // Sounds loaded in neither manager are skipped.
            if (sound == null) {
                continue;
            }
            if (paused) {
                sound.pause();
            } else {
                sound.resume();
            }
        }
    }

    /**
     * Loads every sound effect into the level's manager, which frees them with the level.
     */
    public void loadSounds(com.badlogic.gdx.assets.AssetManager levelAssets) {
        for (AssetDescriptor<? extends Sound> descriptor : SOUNDS) {
            // All sounds are queued first and then loaded in one blocking finishLoading call, so
            // every sound is ready before levelSounds points at this manager.
            levelAssets.load(descriptor);
        }
        levelAssets.finishLoading();
        levelSounds = levelAssets;
        // A new level starts unpaused, so the next togglePause pauses.
        paused = false;
    }

    public void playClick() {
        // Example: setClickEnabled(false) in frame 120 stores 120. A tap in frame 120 plays the
        // negative click, and a tap in frame 121 plays the normal one.
        play(negativeClickFrame != Gdx.graphics.getFrameId() ? AssetPaths.buttonClickSound : AssetPaths.buttonClickNegativeSound);
    }

    /**
     * A star lit on the result panel.
     */
    public void playStar() {
        play(AssetPaths.buttonClickShortSound);
    }

    public void playShot() {
        play(AssetPaths.gunShootSound);
    }

    /**
     * The hammer swing.
     */
    public void playHammerSwing() {
        play(AssetPaths.hummerHitSound);
    }

    public void playJump() {
        play(AssetPaths.jumpSound);
    }

    public void playHit() {
        play(AssetPaths.robotHitSound);
    }

    public void playPillPickup() {
        play(AssetPaths.pillCollectSound);
    }

    public void playBulletPickup() {
        play(AssetPaths.bulletsCollectSound);
    }

    public void playLivePickup() {
        play(AssetPaths.healthSound);
    }

    public void playBreakEffect() {
        play(AssetPaths.crashBoxSound);
    }

    /**
     * A spring board launch.
     */
    public void playSpringLaunch() {
        play(AssetPaths.jumperSound);
    }

    public void onObstacleDestroyed() {
        play(AssetPaths.explosionLongSound);
    }

    public void onRobotDestroyed() {
        play(AssetPaths.robotDestroySound);
    }

    public void onRobotBroken() {
        play(AssetPaths.explosionShortSound);
    }

    /**
     * Uses the same long explosion as onObstacleDestroyed.
     */
    public void onFlyingRobotDestroyed() {
        play(AssetPaths.explosionLongSound);
    }

    public void playTargetReached() {
        play(AssetPaths.salutSuccessSound);
    }

    /**
     * One firework burst.
     */
    public void playFirework() {
        play(AssetPaths.salutExpSound);
    }

    public void playWin() {
        play(AssetPaths.victorySound);
    }

    /**
     * The level loop ends and the menu music plays on over the result panel until the next
     * screen picks its own.
     */
    public void playWinMusic() {
        stopLevelMusic();
        // Cleared so that resumeLevelMusic has no loop to restart while the menu music plays over
        // the result panel.
        levelMusic = null;
        playMenuMusic();
    }

    public void playFail() {
        play(AssetPaths.levelFailSound);
    }

    public void vibrate() {
        vibrate(TAP_VIBRATION);
    }

    public void vibrate(int milliseconds) {
        // Vibration ignores the sound setting.
        Gdx.input.vibrate(milliseconds);
    }

    /**
     * Forgets the music and sounds, which the asset managers free, so the next getInstance starts
     * afresh.
     */
    public void dispose() {
        menuMusic = null;
        levelMusic = null;
        currentMusic = null;
        levelSounds = null;
        // Only references are dropped; the assets stay with the managers that loaded them.
        instance = null;
    }

    private Music loadMusic(AssetDescriptor<? extends Music> track) {
        // Loads the track into the shared manager, then returns it; getIfLoaded gives null when
        // the asset is not loaded there.
        AssetManager.getInstance().loadLevelAssets(track);
        return AssetManager.getInstance().getIfLoaded(track);
    }

    private void startMusic(Music music) {
        // Marked current even while sound is off, so turning sound on later starts this track.
        currentMusic = music;
        // Looping is set on every start, so a track repeats until stopMusic or a pause.
        music.setLooping(true);
        if (soundEnabled) {
            music.play();
        }
    }

    private void stopMusic(Music music) {
        if (music == null) {
            return;
        }
        music.stop();
        // currentMusic is cleared only when it is this track, so stopping a track that is not
        // current leaves the sound setting in control of the other one.
        if (currentMusic == music) {
            currentMusic = null;
        }
    }

    private void play(AssetDescriptor<? extends Sound> descriptor) {
        // While sound is off, effects are dropped, not queued.
        if (!soundEnabled) {
            return;
        }
        Sound sound = find(descriptor);
        if (sound != null) {
            sound.play();
        }
    }

    /**
     * The level's copy while a level runs, else the shared one; null when neither is loaded.
     */
    private Sound find(AssetDescriptor<? extends Sound> descriptor) {
        // isLoaded is checked before get, because libGDX's AssetManager.get throws for an asset it
        // has not loaded.
        if (levelSounds != null && levelSounds.isLoaded(descriptor)) {
            return levelSounds.get(descriptor);
        }
        // Falls back to the shared manager, which holds the level start and click sounds for the
        // menus.
        return AssetManager.getInstance().getIfLoaded(descriptor);
    }
}
