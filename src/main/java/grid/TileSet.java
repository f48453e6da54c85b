/*
 * Maps integer tile indices to map tiles and carries a label and a Properties object alongside
 * them.
 */
package grid;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.utils.IntMap;

import java.util.Iterator;

import scene.Properties;

public class TileSet implements Iterable<TiledMapTile> {
    private String label;
    /**
     * setTile replaces any tile already at that index, and getTile returns null for an absent one.
     * Iteration follows IntMap's order, not insertion order.
     */
    private IntMap<TiledMapTile> tiles;
    private Properties bounds;

    public TileSet() {
        super();
        this.tiles = new IntMap<>();
        this.bounds = new Properties();
    }

    @Override
    public Iterator<TiledMapTile> iterator() {
        return this.tiles.values().iterator();
    }

    /**
     * Returns the held object itself, so changes made through it stay with this set.
     */
    public Properties getBounds() {
        return this.bounds;
    }

    public TiledMapTile getTile(int index) {
        return this.tiles.get(index);
    }

    public void setTile(int index, TiledMapTile tile) {
        this.tiles.put(index, tile);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
