package n1;

import com.badlogic.gdx.math.MathUtils;

/** Adapter: the obfuscated name of com.badlogic.gdx.math.MathUtils (static delegates). */
public class h_2 {
    protected h_2() {}

    public static float k(float start, float end) { return MathUtils.random(start, end); }
    public static int m(int start, int end) { return MathUtils.random(start, end); }
    public static boolean n() { return MathUtils.randomBoolean(); }
}
