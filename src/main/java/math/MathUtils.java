package math;

/** The game's static random helpers: com.badlogic.gdx.math.MathUtils under the names the game calls it by. */
public final class MathUtils {
    private MathUtils() {}

    /** A random int from 0 to range, both included. */
    public static int randomInt(int range) { return com.badlogic.gdx.math.MathUtils.random(range); }

    /** A random int from start to end, both included. */
    public static int random(int start, int end) { return com.badlogic.gdx.math.MathUtils.random(start, end); }

    /** A random int from start to end, both included. */
    public static int randomInt(int start, int end) { return com.badlogic.gdx.math.MathUtils.random(start, end); }

    /** A random float from start (included) to end (excluded). */
    public static float randomFloat(float start, float end) { return com.badlogic.gdx.math.MathUtils.random(start, end); }

    public static boolean randomBoolean() { return com.badlogic.gdx.math.MathUtils.randomBoolean(); }
}
