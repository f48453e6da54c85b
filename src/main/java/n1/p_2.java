package n1;

import com.badlogic.gdx.math.Vector2;

/** Adapter: the obfuscated name of com.badlogic.gdx.math.Vector2. */
public class p_2 extends Vector2 {
    public p_2(float x, float y) {
        super(x, y);
    }
}
