package game.robot;

import app.entities.Actor;
import assets.AssetPaths;

public class DebrisBurst {
    public DebrisBurst(final float x, final float y, final r1.h_2 world, k0.e_2 assetManager) {
        t0.o_2 atlas = new t0.o_2(assetManager.R(AssetPaths.robotHitAtlas));

        // n1.h_2.m is called again on every loop check, so the debris count varies during the
        // loop. The bound is inclusive.
        for(int i = 0; i <= n1.h_2.m(2, 3); ++i) {
            final Debris debris = new Debris(x, y, world);
            debris.setAnimation(new t0.a_2<>(1.0F, atlas.q("part" + n1.h_2.m(1, 18)), t0.a_2.b_2.NORMAL));
            // Width and height are drawn separately, each from 32 to 48.
            debris.s0(n1.h_2.k(1.0F, 1.5F) * 32.0F, n1.h_2.k(1.0F, 1.5F) * 32.0F);
            debris.setLaunchForce(n1.h_2.m(1400, 1800));
            debris.setLaunchAngle(n1.h_2.m(70, 125));
            debris.launch(2100.0F);
            debris.j0(debris.O() / 2.0F, debris.E() / 2.0F);
            debris.p0(n1.h_2.k(0.01F, 0.1F));
            debris.zOrder = n1.h_2.m(2, 12);
            world.S(debris);
           // Each piece removes itself after h(4.0F).
           debris.r(s1.a_2.y(s1.a_2.h(4.0F), s1.a_2.u(new Runnable() {
                public void run() {
                    debris.b0();
                }
            })));

        }

    }

    private class Debris extends Actor {
        public int zOrder;

        public Debris(float x, float y, r1.h_2 world) {
            super(x, y, world);
        }

        @Override
        public void q(float delta) {
            super.q(delta);
            // The z order is applied again every frame.
            this.c0(this.zOrder);
            this.updateGround();
        }
    }
}
