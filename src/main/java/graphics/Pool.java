package graphics;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

/** The game's name for com.badlogic.gdx.graphics.g2d.Animation (its adapter t0.a_2); RenderMode is Animation.PlayMode. */
public class Pool<T> extends t0.a_2<T> {
    public Pool(float frameDuration, Array<? extends T> keyFrames, Animation.PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }

    /** Animation.PlayMode's constants, as t0.a_2.b_2 holds them. */
    public static final class RenderMode extends t0.a_2.b_2 {
        private RenderMode() {}
    }
}
