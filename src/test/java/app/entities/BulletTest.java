/*
 * Pins the camera's x to 1000 through LevelScreen.cameraX and fires bullets just inside and just
 * outside the reach of 0.51 of the view's width. One act step must deactivate and hide a bullet
 * beyond that reach. A finished bullet is then brought back with activate, which places it at a
 * new muzzle.
 */
package app.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Arena;
import app.stage.LevelScreen;

import org.junit.ClassRule;
import org.junit.Test;

/** A shot flies until it is more than 0.51 of the view's width from the camera, and is then kept for reuse. */
public class BulletTest {

    @ClassRule
    public static final Arena arena = new Arena();

    @Test
    public void aShotStopsPastEitherEdgeOfTheViewAndIsReusedFromTheMuzzle() throws Exception {
        arena.app.run(() -> {
            LevelScreen.cameraX = 1000;
            float reach = 0.51f * arena.stage.getCamera().viewportWidth;
            // The arena's camera is expected to be 900 wide, so the reach is about 459.
            assertEquals(900 * 0.51f, reach, 1f);

            // 40 inside the right reach, it is still active after 0.01 s.
            Bullet inView = new Bullet(1000 + reach - 40, 500, arena.stage, true);
            inView.act(0.01f);
            assertTrue(inView.isActive());
            // One unit beyond the reach, it is switched off and hidden by its first act.
            Bullet right = new Bullet(1000 + reach + 1, 500, arena.stage, true);
            right.act(0.01f);
            assertFalse(right.isActive());
            assertFalse(right.isVisible());

            // A left shot starts a bullet's width left of the muzzle.
            Bullet left = new Bullet(1000 - reach + 60, 500, arena.stage, false);
            // The muzzle is at 1000 - reach + 60 and the bullet starts at 1000 - reach - 20, so
            // the bullet is 80 wide. That places it 20 past the left reach, which is why its first
            // act ends it.
            assertEquals(1000 - reach - 20, left.getX(), 0.01f);
            assertEquals(-1000, left.velocity.x, 0f);
            left.act(0.01f);
            assertFalse(left.isActive());

            // Reuse keeps the direction rule: x becomes 1200 minus the width, and the speed is
            // again -1000.
            left.activate(1200, 600, false);
            assertTrue(left.isActive());
            assertTrue(left.isVisible());
            assertEquals(1200 - left.getWidth(), left.getX(), 0.01f);
            assertEquals(600, left.getY(), 0.01f);
            assertEquals(-1000, left.velocity.x, 0f);
        });
    }
}
