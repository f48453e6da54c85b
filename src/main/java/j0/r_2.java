package j0;

import com.badlogic.gdx.ScreenAdapter;

/** Adapter: the obfuscated name of com.badlogic.gdx.ScreenAdapter; the real members are routed to the ones the screens override. */
public class r_2 extends ScreenAdapter implements q_2 {
    public void pause() { a(); }
    public void a() { super.pause(); }

    public void resume() { b(); }
    public void b() { super.resume(); }

    public void show() { c(); }
    public void c() { super.show(); }

    public void resize(int width, int height) { d(width, height); }
    public void d(int width, int height) { super.resize(width, height); }

    public void render(float delta) { e(delta); }
    public void e(float delta) { super.render(delta); }

    public void dispose() { f(); }
    public void f() { super.dispose(); }

    public void hide() { g(); }
    public void g() { super.hide(); }
}
