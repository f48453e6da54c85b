package s0;

import com.badlogic.gdx.graphics.Color;

/** Adapter: the obfuscated name of com.badlogic.gdx.graphics.Color; its constants follow the instance fields r, g, b, a (a-d) in declaration order. */
public class b_2 extends Color {
    public static final Color e = Color.WHITE;
    public static final Color h = Color.DARK_GRAY;
    public static final Color s = Color.GREEN;
    public static final Color z = Color.GOLDENROD;
    public static final Color E = Color.RED;

    public b_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
