/*
 * Checks that an Actor's world position is its own offset plus its parent's, and that it follows
 * reparenting and a group's move. Also checks that Properties stores and finds values by key, and
 * that a map-backed RegionProvider returns a region drawn from the named texture.
 */
package scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.ObjectMap;

import org.junit.Test;

public class SceneTest {
    @Test
    public void renderOffsetFollowsParent() {
        Actor parent = new Actor();
        parent.setX(10f);
        parent.setY(20f);
        Actor layer = new Actor();
        layer.setParent(parent);
        layer.setX(5f);
        layer.setY(-4f);
        // A parent at 10, 20 plus an offset of 5, -4 gives a world position of 15, 16.
        assertEquals(15f, layer.getWorldX(), 0f);
        assertEquals(16f, layer.getWorldY(), 0f);
    }

    @Test
    public void reparentingMovesTheWorldPosition() {
        Actor left = new Actor();
        Actor right = new Actor();
        right.setX(50f);
        Actor layer = new Actor();
        layer.setParent(left);
        // Left sits at 0, so the world x is 0; after moving under right at 50, the world x becomes
        // 50, since the actor has no offset of its own.
        assertEquals(0f, layer.getWorldX(), 0f);
        layer.setParent(right);
        assertEquals(50f, layer.getWorldX(), 0f);
    }

    @Test
    public void groupInvalidatesChildren() {
        Group group = new Group();
        Actor child = new Actor();
        child.setParent(group);
        group.getChildren().add(child);
        child.setX(3f);
        // The world x is read once before the group moves, so a value kept from that read would
        // fail the next check, where 7 plus 3 must give 10.
        assertEquals(3f, child.getWorldX(), 0f);
        group.setX(7f);
        assertEquals(10f, child.getWorldX(), 0f);
    }

    @Test
    public void propertiesGetPutContains() {
        Properties properties = new Properties();
        assertFalse(properties.containsKey("width"));
        properties.put("width", 30);
        assertTrue(properties.containsKey("width"));
        assertEquals(30, properties.get("width"));
    }

    @Test
    public void resolverFindsRegionByName() {
        Texture rock = mock(Texture.class);
        ObjectMap<String, Texture> regions = new ObjectMap<>();
        regions.put("rock", rock);
        regions.put("sand", mock(Texture.class));
        // Sand is also in the map, so finding rock shows the lookup is by name and not simply the
        // first entry.
        assertSame(rock, new RegionProvider.MapRegionProvider(regions).getRegion("rock").getTexture());
    }
}
