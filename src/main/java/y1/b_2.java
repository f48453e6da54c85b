package y1;

/**
 * Adapter: the obfuscated name of com.badlogic.gdx.utils.viewport.Viewport. Viewport is an abstract class
 * that y1.a_2 (ExtendViewport) already extends, so its aliases are an interface of default methods over
 * the real members.
 */
public interface b_2 {
    void apply();

    float getWorldHeight();

    float getWorldWidth();

    void update(int screenWidth, int screenHeight, boolean centerCamera);

    default void a() { apply(); }

    default float e() { return getWorldHeight(); }

    default float f() { return getWorldWidth(); }

    default void o(int screenWidth, int screenHeight, boolean centerCamera) { update(screenWidth, screenHeight, centerCamera); }
}
