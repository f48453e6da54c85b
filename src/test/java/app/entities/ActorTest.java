/*
 * Drops a 50 by 50 box with gravity 2000 from y 300 onto a 1000 by 100 floor, using a mocked
 * Stage. Each of 120 frames of 1/60 s (two seconds in all) runs act, then applyPhysics, then an
 * overlap check against the floor.
 */
package app.entities;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

public class ActorTest {

    @Test
    public void aFallingBodyComesToRestOnABlock() {
        Stage stage = mock(Stage.class);
        Actor.setWorldBounds(1000, 1000);
        Actor floor = new Actor(0, 0, stage);
        floor.setSize(1000, 100);
        floor.updateBounds();
        Actor box = new Actor(100, 300, stage);
        box.setSize(50, 50);
        box.updateBounds();
        box.setGravity(2000);

        // What a frame does: the body acts and steps, then the collision stops it.
        for (int frame = 0; frame < 120; frame++) {
            box.act(1 / 60f);
            box.applyPhysics();
            // Only the vertical speed is zeroed on contact, and the box is expected to settle at y
            // 100, the floor's top, within half a unit.
            if (box.getOverlap(floor) != null) box.velocity.y = 0;
        }

        assertEquals(100, box.getY(), 0.5f);
        assertEquals(0, box.velocity.y, 0f);
    }
}
