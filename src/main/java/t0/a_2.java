package t0;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

/** Adapter: the obfuscated name of com.badlogic.gdx.graphics.g2d.Animation. */
public class a_2<T> extends Animation<T> {
    public a_2(float frameDuration, Array<? extends T> keyFrames, Animation.PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }

    public float a() { return getAnimationDuration(); }
    public T b(float stateTime) { return getKeyFrame(stateTime); }

    /** Adapter: the obfuscated name of com.badlogic.gdx.graphics.g2d.Animation.PlayMode (an enum: its constants). */
    public static class b_2 {
        public static final Animation.PlayMode NORMAL = Animation.PlayMode.NORMAL;
        public static final Animation.PlayMode LOOP = Animation.PlayMode.LOOP;

        protected b_2() {}
    }
}
