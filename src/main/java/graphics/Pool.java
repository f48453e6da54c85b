package graphics;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

/** The game's name for com.badlogic.gdx.graphics.g2d.Animation; RenderMode is Animation.PlayMode. */
public class Pool<T> extends Animation<T> {
    public Pool(float frameDuration, Array<? extends T> keyFrames, Animation.PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }

    /** Animation.PlayMode (an enum: its constants). */
    public static final class RenderMode {
        public static final Animation.PlayMode NORMAL = Animation.PlayMode.NORMAL;
        public static final Animation.PlayMode LOOP = Animation.PlayMode.LOOP;

        private RenderMode() {}
    }
}
