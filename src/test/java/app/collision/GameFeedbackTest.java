package app.collision;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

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
        when(levelAssets.get(any(AssetDescriptor.class))).thenReturn(sound);
        GameFeedback feedback = GameFeedback.getInstance();
        feedback.loadSounds(levelAssets);

        feedback.setSoundEnabled(false);
        feedback.playShot();
        feedback.setSoundEnabled(true);
        feedback.playShot();

        verify(sound, times(1)).play();
        feedback.dispose();
    }
}
