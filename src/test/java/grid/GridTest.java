/*
 * Checks that a Grid returns a cell at the position it was set at, and that a LayerStack of
 * TileSets answers a tile id from the last added set that holds that id.
 */
package grid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import org.junit.Test;

public class GridTest {
    @Test
    public void tileLayerStoresAndReturnsCells() {
        Grid grid = new Grid(4, 3, 16, 16);
        Grid.Cell cell = new Grid.Cell().setContent(mock(TiledMapTile.class));
        grid.setCell(3, 2, cell);
        assertSame(cell, grid.cellAt(3, 2));
        // The swapped position gives null rather than the cell, so the two coordinates are not
        // interchangeable.
        assertNull(grid.cellAt(2, 3));
    }

    @Test
    public void laterTileSetsWin() {
        TiledMapTile grass = mock(TiledMapTile.class), water = mock(TiledMapTile.class), rock = mock(TiledMapTile.class);
        TileSet first = new TileSet();
        first.setTile(1, grass);
        first.setTile(2, rock);
        TileSet second = new TileSet();
        second.setTile(1, water);
        LayerStack sets = new LayerStack();
        sets.addLayer(first);
        sets.addLayer(second);
        // Id 1 is in both sets, so the later set's water wins. Id 2 is only in the first set, so
        // rock is returned.
        assertSame(water, sets.getElement(1));
        assertSame(rock, sets.getElement(2));
    }
}
