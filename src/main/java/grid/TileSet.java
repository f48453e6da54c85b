package grid;

import com.badlogic.gdx.utils.IntMap;

import java.util.Iterator;

import scene.Properties;
import grid.d_2;

public class TileSet implements Iterable<d_2> {
    private String label;
    private IntMap<d_2> tiles;
    private Properties bounds;

    /**
     * The label stays null until setLabel is called, and this class never reads it back.
     */
    public TileSet() {
        super();
        this.tiles = new IntMap<>();
        this.bounds = new Properties();
    }

    @Override
    public Iterator<d_2> iterator() {
        return this.tiles.values().iterator();
    }

    /**
     * Returns the held instance itself, so changes made by a caller affect this set.
     */
    public Properties getBounds() {
        return this.bounds;
    }

    public d_2 getTile(int index) {
        return this.tiles.get(index);
    }

    public void setTile(int index, d_2 tile) {
        this.tiles.put(index, tile);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
