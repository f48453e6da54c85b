/*
 * Builds an IntroScreen from a GridConfig holding a bare BaseDrawable with the flags true and
 * false, and expects exactly one child, mirrored horizontally only: scaleX -1, scaleY 1.
 */
package app.intro;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

import config.GridConfig;

import org.junit.Test;

public class IntroScreenTest {
    @Test
    public void showsItsOneItemMirroredAsAsked() {
        IntroScreen screen = new IntroScreen(new GridConfig(new BaseDrawable()), true, false);

        assertEquals(1, screen.getChildren().size);
        Actor item = screen.getChildren().first();
        assertEquals(-1f, item.getScaleX(), 0f);
        assertEquals(1f, item.getScaleY(), 0f);
    }
}
