package r1;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.Actor. Subclasses override act and draw
 * under their obfuscated names q and y, so the real methods are routed to them.
 */
public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor implements ActorAliases {
    @Override
    public void act(float delta) {
        q(delta);
    }

    @Override
    public void q(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        y(batch, parentAlpha);
    }

    public void y(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
