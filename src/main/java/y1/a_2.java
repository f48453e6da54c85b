package y1;

import com.badlogic.gdx.utils.viewport.ExtendViewport;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.viewport.ExtendViewport. */
public class a_2 extends ExtendViewport implements b_2 {
    public a_2(float minWorldWidth, float minWorldHeight) {
        super(minWorldWidth, minWorldHeight);
    }
}
