package math;

/** The game's name for com.badlogic.gdx.math.MathUtils.random(int, int) (static delegates). */
public final class RandomUtils {
    private RandomUtils() {}

    /** A random int from start to end, both included. */
    public static int between(int start, int end) { return com.badlogic.gdx.math.MathUtils.random(start, end); }
}
