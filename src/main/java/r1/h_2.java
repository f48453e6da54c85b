package r1;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.Viewport;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.Stage. */
public class h_2 extends com.badlogic.gdx.scenes.scene2d.Stage {
    public h_2() {
        super();
    }

    public h_2(Viewport viewport) {
        super(viewport);
    }

    /** The game declares its viewport as y1.b_2, the aliases of Viewport. */
    public h_2(y1.b_2 viewport) {
        super((Viewport) viewport);
    }

    public h_2(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }

    public void R(float delta) { act(delta); }

    public void S(Actor actor) { addActor(actor); }

    public void Y() { clear(); }

    public void a0() { draw(); }

    public void c() { dispose(); }

    public Batch e0() { return getBatch(); }

    public Camera f0() { return getCamera(); }

    /** The game's viewport is a y1.a_2 (ExtendViewport with the Viewport aliases). */
    public y1.b_2 k0() { return (y1.b_2) getViewport(); }
}
