package j0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * Adapter: the obfuscated name of com.badlogic.gdx.Gdx. Its fields (app a, graphics b, input d, gl g, in
 * declaration order) are thin forwarders that read Gdx's current objects on every call.
 */
public final class i_2 {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final Gl g = new Gl();

    private i_2() {}

    /** Forwards to Gdx.app. */
    public static final class App {
        public void j() { Gdx.app.exit(); }
        public p_2 l(String name) { return new p_2(Gdx.app.getPreferences(name)); }
    }

    /** Forwards to Gdx.graphics. */
    public static final class Graphics {
        public int getWidth() { return Gdx.graphics.getWidth(); }
        public int getHeight() { return Gdx.graphics.getHeight(); }
    }

    /** Forwards to Gdx.input. */
    public static final class Input {
        public void a(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
        public void b(int keycode, boolean catchKey) { Gdx.input.setCatchKey(keycode, catchKey); }
        public boolean c(int key) { return Gdx.input.isKeyPressed(key); }
    }

    /** Forwards to Gdx.gl. */
    public static final class Gl {
        public void glClearColor(float red, float green, float blue, float alpha) { Gdx.gl.glClearColor(red, green, blue, alpha); }
        public void glClear(int mask) { Gdx.gl.glClear(mask); }
    }
}
