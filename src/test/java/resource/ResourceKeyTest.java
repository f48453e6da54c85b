/*
 * Checks equality, hashing and ordering of ResourceKey using two mocked textures with different
 * object handles and two filter values, with the other three arguments left null.
 */
package resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

import org.junit.Test;

public class ResourceKeyTest {
    @Test
    public void comparesAndHashesByTextureAndFilters() {
        Texture first = mock(Texture.class);
        Texture second = mock(Texture.class);
        // The different handles give the two textures something to compare by: handle 1 sorts
        // before handle 2.
        when(first.getTextureObjectHandle()).thenReturn(1);
        when(second.getTextureObjectHandle()).thenReturn(2);

        ResourceKey<Texture> a = new ResourceKey<>(first, TextureFilter.Nearest, null, null, null);
        ResourceKey<Texture> same = new ResourceKey<>(first, TextureFilter.Nearest, null, null, null);
        ResourceKey<Texture> linear = new ResourceKey<>(first, TextureFilter.Linear, null, null, null);
        ResourceKey<Texture> other = new ResourceKey<>(second, TextureFilter.Nearest, null, null, null);

        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertEquals(0, a.compareTo(same));
        assertNotEquals(a, linear);
        // Same texture, but Nearest against Linear: the Nearest key sorts first, so the filter
        // takes part in the ordering.
        assertTrue(a.compareTo(linear) < 0);
        assertTrue(a.compareTo(other) < 0);
        // Here different handles give different hashes, though equal hashes would still be allowed
        // by the equals contract.
        assertNotEquals(a.hashCode(), other.hashCode());
    }
}
