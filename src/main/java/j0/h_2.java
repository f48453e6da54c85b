package j0;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

/** Adapter: the obfuscated name of com.badlogic.gdx.Game; the real members are routed to the ones the game overrides. */
public abstract class h_2 extends Game {
    public void create() { e(); }
    public abstract void e();

    public void resize(int width, int height) { d(width, height); }
    public void d(int width, int height) { super.resize(width, height); }

    public void render() { f(); }
    public void f() { super.render(); }

    public void setScreen(Screen screen) { g((q_2) screen); }
    public void g(q_2 screen) { super.setScreen(screen); }
}
