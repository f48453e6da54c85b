package v1;

import com.badlogic.gdx.utils.ScreenUtils;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.ScreenUtils (static delegates). */
public final class m0_2 {
    private m0_2() {}

    public static void a(float r, float g, float b, float a) { ScreenUtils.clear(r, g, b, a); }
}
