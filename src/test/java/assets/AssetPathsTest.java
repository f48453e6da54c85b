/*
 * Checks that pickLoopMusic returns only the three loop tracks and that all three of them appear
 * over 60 draws.
 */
package assets;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.math.MathUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AssetPathsTest {

    @Test
    public void levelMusicIsDrawnFromTheThreeLoops() {
        // With a fixed seed on the shared random, the 60 draws come out the same on every run.
        MathUtils.random.setSeed(7);
        Set<AssetDescriptor<?>> drawn = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            drawn.add(AssetPaths.pickLoopMusic());
        }
        Set<AssetDescriptor<?>> loops = new HashSet<>();
        loops.add(AssetPaths.loop1Music);
        loops.add(AssetPaths.loop2Music);
        loops.add(AssetPaths.loop3Music);
        assertEquals(loops, drawn);
    }
}
