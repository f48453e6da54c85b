package graphics;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;

/** The game's name for com.badlogic.gdx.graphics.g2d.Animation. */
public class Pool<T> extends Animation<T> {
    public Pool(float frameDuration, Array<? extends T> keyFrames, Animation.PlayMode playMode) {
        super(frameDuration, keyFrames, playMode);
    }
}
