/*
 * Builds levels on the arena's app thread. The first test compares level 1 with level 7, which has
 * no map of its own: both share the same map size and enemy types, but only level 1's
 * spawnIndicators puts tutorial traps into a PlayerHub. The second test checks that a long ground
 * left edge tile grows wider and moves left so that its right end stays put.
 */
package app.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Arena;

import org.junit.ClassRule;
import org.junit.Test;

public class LevelBuilderTest {

    @ClassRule
    public static final Arena arena = new Arena();

    @Test
    public void aLevelWithoutItsOwnMapPlaysLevelOnesMapWithoutTheTutorial() throws Exception {
        arena.app.run(() -> {
            LevelBuilder first = new LevelBuilder(1, arena.stage, arena.level);
            LevelBuilder missing = new LevelBuilder(7, arena.stage, arena.level);
            // level_1.tmx: 256 x 24 tiles of 64 px
            assertEquals((int) Math.hypot(256 * 64, 24 * 64), missing.getMapSize());
            assertEquals(first.getEnemyTypes(), missing.getEnemyTypes());
            assertFalse(missing.getEnemyTypes().isEmpty());

            PlayerHub tutorial = new PlayerHub();
            first.spawnIndicators(tutorial);
            // Level 1 adds traps to the hub; level 7, playing the same map, must add none.
            assertTrue(tutorial.getTraps().notEmpty());
            PlayerHub none = new PlayerHub();
            missing.spawnIndicators(none);
            assertTrue(none.getTraps().isEmpty());
            first.dispose();
            missing.dispose();
        });
    }

    @Test
    public void aLongGroundLeftEdgeWidensOutwardLikeTheOtherLeftEdges() throws Exception {
        arena.app.run(() -> {
            PlatformTile edge = new PlatformTile(200, 0, 100, 64, arena.stage, "city-platform-ground-left-long", 1, arena.level);
            // 106 wide, ending at 300 where the middle piece begins
            assertEquals(194, edge.getX(), 0.01f);
            assertEquals(106, edge.getWidth(), 0.01f);
        });
    }
}
