/*
 * Places a Professor at (1000, 500) and probes isReachedBy with points measured from his
 * horizontal centre, x plus half his width. The tests check the reach window, that each call turns
 * his private sprite toward the hero (scaleX -1 when reached from the left, 1 from the right), and
 * that an inactive professor is never reached. He is disposed in a finally block, so a failed
 * assertion still releases him.
 */
package app.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Arena;

import org.junit.ClassRule;
import org.junit.Test;

/** The level exit: the professor is reached within 256 to either side of his centre and 320 up or down. */
public class ProfessorTest {

    @ClassRule
    public static final Arena arena = new Arena();

    @Test
    public void reachedOnlyInsideTheWindowAndOnlyWhileActive() throws Exception {
        arena.app.run(() -> {
            Professor professor = new Professor(1000, 500, arena.stage);
            float centre = 1000 + professor.getWidth() / 2;
            try {
                // 250 across and 315 up or down lie inside the window; 260 across and 325 up or
                // down lie outside it.
                assertTrue(professor.isReachedBy(centre - 250, 500));
                assertTrue(professor.isReachedBy(centre + 250, 500 + 315));
                assertTrue(professor.isReachedBy(centre + 10, 500 - 315));
                assertFalse(professor.isReachedBy(centre - 260, 500));
                assertFalse(professor.isReachedBy(centre + 260, 500));
                assertFalse(professor.isReachedBy(centre + 10, 500 + 325));
                assertFalse(professor.isReachedBy(centre + 10, 500 - 325));
                // He turns to face the hero who reaches him.
                professor.isReachedBy(centre - 100, 500);
                assertEquals(-1, spriteScale(professor), 0f);
                professor.isReachedBy(centre + 100, 500);
                assertEquals(1, spriteScale(professor), 0f);

                professor.setActive(false);
                assertFalse(professor.isReachedBy(centre + 10, 500));
            } finally {
                professor.dispose();
            }
        });
    }

    private static float spriteScale(Professor professor) {
        try {
            // Reads the private field "sprite" and takes its scale as this package's Actor.
            java.lang.reflect.Field sprite = Professor.class.getDeclaredField("sprite");
            sprite.setAccessible(true);
            return ((Actor) sprite.get(professor)).getScaleX();
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }
}
