package app.entities;

import app.stage.LevelScreen;
import assets.AssetManager;
import assets.AssetPaths;
import r1.h_2;
import t0.o_2;
import v1.y_2;

public class Bullet extends Actor {

    private final y_2 logger = new y_2(getClass().getName());

    private boolean facingLeft;
    public Bullet(float x, float y, h_2 world, boolean facingLeft) {
        super(x, y, world);
        setMaxSpeed(2400);
        setAcceleration(14000);
        this.facingLeft = facingLeft;

        o_2 bulletsAtlas = new o_2(AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig));

        // Base asset
        setAnimation(
            new t0.a_2<>(
                1f,
                bulletsAtlas.q("bullet"),
                t0.a_2.b_2.NORMAL
            )
        );
        s0(80, 51.2f);
        j0(O() / 2f, E() / 2f);
        // facingLeft false gives a negative velocity.x, r0(-1) and an x reduced by O(). facingLeft
        // true gives a positive velocity and keeps the x given to the super constructor.
        if (!facingLeft) {
            velocity.x = -1000;
            x0(x - O());
            r0(-1);
        } else {
            velocity.x = 1000;
            r0(1);
        }
        updateBounds();
        r(
            s1.a_2.k(
                0,
                randomOffset(),
                0.25f
            )
        );
        setActive(true);
    }

    private float randomOffset() {
        return n1.h_2.k(-8f, 56f);
    }

    /**
     * This also zeroes velocity.x; activate sets it again before the bullet is reused.
     */
    public void deactivate() {
        setActive(false);
        v0(false);
        u();
        velocity.x  = 0;
    }

    public void scheduleDeactivate() {
        r(
            s1.a_2.u(() -> {
                logger.e("deactivate bullet");
                deactivate();
            })
        );
    }

    /**
     * Uses the same direction rules as the constructor, but x0 and y0 always run here, so both
     * branches take the new position.
     */
    public void activate(float x, float y, boolean facingLeft) {
        this.facingLeft = facingLeft;
        if (!facingLeft) {
            velocity.x = -1000;
            r0(-1);
            x -= O();
        } else {
            velocity.x = 1000;
            r0(1);
        }
        x0(x);
        y0(y);
        setActive(true);
        v0(true);
        r(
            s1.a_2.k(
                0,
                randomOffset(),
                0.25f
            )
        );
    }

    @Override
    public void q(float delta) {
        if (!isActive()) {
            return;
        }
        super.q(delta);

        // This is the reach on each side of the camera x, screenScaleX. With a viewport 1000 wide it
        // is 510, so a leftward bullet switches off once P() drops below screenScaleX - 510.
        float taskEntrance = 0.51f * M().f0().viewportWidth;

        if (!facingLeft) {
            if (LevelScreen.screenScaleX - taskEntrance > P()) {
                deactivate();
                logger.e("My bullet is not active anymore left");
            }
        } else {
            if (LevelScreen.screenScaleX + taskEntrance  < P()) {
                deactivate();
                logger.e("My bullet is not active anymore right");
            }
        }

        // This still runs in the frame where deactivate was just called.
        move();
        setFacingRight(facingLeft);
    }
}
