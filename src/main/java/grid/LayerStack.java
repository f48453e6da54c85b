/*
 * Holds tile sets in the order they are added and resolves a tile index by taking it from the
 * last-added layer that defines it.
 */
package grid;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class LayerStack implements Iterable<TileSet> {
    private Array<TileSet> layers;

    public LayerStack() {
        super();
        this.layers = new Array<>();
    }

    @Override
    public Iterator<TileSet> iterator() {
        return this.layers.iterator();
    }

    public void addLayer(TileSet layer) {
        this.layers.add(layer);
    }

    public TiledMapTile getElement(int i) {
        // Later layers take precedence, so search from the last one back
        for (int j = this.layers.size - 1; j >= 0; --j) {
            // For example, with layers A then B, index 7 comes from B if B has it and from A
            // otherwise. The result is null when no layer has it or the stack is empty.
            final TiledMapTile n = this.layers.get(j).getTile(i);
            if (n != null) {
                return n;
            }
        }
        return null;
    }
}
