/*
 * Spawns a burst of flying debris at a point on the stage. The constructor does all the work. Each
 * piece gets a random atlas region, size, launch force, angle and spin. It is then added to the
 * stage and given a fade-out that ends with its own removal. Debris turns each frame by its spin
 * in act.
 */
package game.robot;

import app.entities.Actor;
import assets.AssetPaths;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class DebrisBurst {
    public DebrisBurst(final float x, final float y, final Stage world, AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(AssetPaths.robotHitAtlas);

        // MathUtils.random is called again on every loop check, so the debris count varies during the
        // loop. The bound is inclusive.
        for(int i = 0; i <= MathUtils.random(2, 3); ++i) {
            final Debris debris = new Debris(x, y, world);
            // The region name is "part" plus an inclusive random number from 1 to 18. With a frame
            // time of 1.0 and NORMAL mode, the animation plays once and holds its last frame.
            debris.setAnimation(new Animation<>(1.0F, atlas.findRegions("part" + MathUtils.random(1, 18)), Animation.PlayMode.NORMAL));
            // Width and height are drawn separately, so pieces are rarely square; for example,
            // factors 1.2 and 1.5 give 38.4 by 48.
            debris.setSize(MathUtils.random(1.0F, 1.5F) * 32.0F, MathUtils.random(1.0F, 1.5F) * 32.0F);
            debris.setLaunchForce(MathUtils.random(1400, 1800));
            debris.setLaunchAngle(MathUtils.random(70, 125));
            debris.launch(2100.0F);
            // The origin is set after setSize so that rotation turns each piece about the centre
            // of its final size.
            debris.setOrigin(debris.getWidth() / 2.0F, debris.getHeight() / 2.0F);
            debris.setRotation(MathUtils.random(0.01F, 0.1F));
            // This is a number of degrees added on each act call, not scaled by delta, so the
            // turning speed depends on the frame rate.
            debris.spin = MathUtils.random(2, 12);
            world.addActor(debris);
           // Each piece removes itself after fadeOut(4.0F).
           debris.addAction(Actions.sequence(Actions.fadeOut(4.0F), Actions.run(new Runnable() {
                public void run() {
                    debris.remove();
                }
            })));

        }

    }

    /**
     * A non-static inner class; its only addition to Actor is the per-frame spin.
     */
    private class Debris extends Actor {
        public int spin;

        public Debris(float x, float y, Stage world) {
            super(x, y, world);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // The spin is applied again every frame.
            this.rotateBy(this.spin);
            this.updateGround();
        }
    }
}
