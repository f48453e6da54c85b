/*
 * Checks how the shared GameFeedback instance gates its sounds. Each test builds a mocked
 * AssetManager that reports every descriptor as loaded and hands back mock Sounds, so loadSounds
 * always finds its sounds. The first test flips the sound switch between two shots. The second
 * disables the click control and scripts the frame ids of a mocked Gdx.graphics, so the negative
 * click and the normal click fall on different frames. Both tests dispose the instance before they
 * return.
 */
package app.collision;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import assets.AssetPaths;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

import org.junit.Test;

public class GameFeedbackTest {

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        Sound sound = mock(Sound.class);
        AssetManager levelAssets = mock(AssetManager.class);
        when(levelAssets.isLoaded(any(AssetDescriptor.class))).thenReturn(true);
        // Every descriptor yields this one mock, so whichever sound playShot uses, its play is
        // counted here.
        when(levelAssets.get(any(AssetDescriptor.class))).thenReturn(sound);
        GameFeedback feedback = GameFeedback.getInstance();
        feedback.loadSounds(levelAssets);

        feedback.setSoundEnabled(false);
        feedback.playShot();
        feedback.setSoundEnabled(true);
        feedback.playShot();

        // Only the second shot, made with sound on, may reach the mock; the shot made with sound
        // off must play nothing.
        verify(sound, times(1)).play();
        feedback.dispose();
    }

    @Test
    public void theNegativeClickGoesWithTheDisabledControlsTapOnly() {
        Sound click = mock(Sound.class), negative = mock(Sound.class);
        AssetManager levelAssets = mock(AssetManager.class);
        when(levelAssets.isLoaded(any(AssetDescriptor.class))).thenReturn(true);
        when(levelAssets.get(eq(AssetPaths.buttonClickSound))).thenReturn(click);
        when(levelAssets.get(eq(AssetPaths.buttonClickNegativeSound))).thenReturn(negative);
        Graphics graphics = Gdx.graphics;
        Gdx.graphics = mock(Graphics.class);
        // Successive reads give 1, then 1, then 2 for every later read. The checks below expect
        // the disabled-controls click to play the negative sound once, and the next click to play
        // the normal sound without repeating the negative one.
        when(Gdx.graphics.getFrameId()).thenReturn(1L, 1L, 2L);
        GameFeedback feedback = GameFeedback.getInstance();
        feedback.loadSounds(levelAssets);
        feedback.setSoundEnabled(true);

        feedback.setClickEnabled(false);
        feedback.playClick();
        verify(negative, times(1)).play();
        feedback.playClick();
        verify(click, times(1)).play();
        verify(negative, times(1)).play();
        feedback.dispose();
        // Puts the backend's Graphics back so later tests see the real frame ids.
        Gdx.graphics = graphics;
    }
}
