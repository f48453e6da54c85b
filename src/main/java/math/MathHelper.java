package math;

/** The game's name for com.badlogic.gdx.math.MathUtils.random(int) (static delegates). */
public final class MathHelper {
    private MathHelper() {}

    /** A random int from 0 to range, both included. */
    public static int randomInt(int range) { return com.badlogic.gdx.math.MathUtils.random(range); }
}
