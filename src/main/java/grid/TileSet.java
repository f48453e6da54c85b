package grid;

import java.util.Iterator;

import scene.Properties;
import grid.d_2;
import v1.r_2;

public class TileSet implements Iterable<d_2> {
    private String label;
    private r_2<d_2> tiles;
    private Properties bounds;

    /**
     * The label stays null until setLabel is called, and this class never reads it back.
     */
    public TileSet() {
        super();
        this.tiles = new r_2<>();
        this.bounds = new Properties();
    }

    @Override
    public Iterator<d_2> iterator() {
        return this.tiles.s().iterator();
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
        this.tiles.o(index, tile);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
