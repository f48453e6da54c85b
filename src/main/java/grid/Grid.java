/*
 * Stores a fixed width-by-height array of Cell records inside a scene.Actor subclass; each cell
 * holds a map tile plus solid, visible and level values. Reads and writes go through cellAt and
 * setCell, which both check bounds, while depth and layers are only stored and returned.
 */
package grid;

import com.badlogic.gdx.maps.tiled.TiledMapTile;

public class Grid extends scene.Actor {

    /**
     * Mutable record whose setters return the same cell so calls can be chained, as in new
     * Cell().setSolid(true).setLevel(2).
     */
    public static class Cell {
        private TiledMapTile content;
        private boolean solid;
        private boolean visible;
        private int level;

        public boolean isSolid() {
            return solid;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getLevel() {
            return level;
        }

        public TiledMapTile getContent() {
            return content;
        }

        public Cell setSolid(boolean solid) {
            this.solid = solid;
            return this;
        }

        public Cell setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Cell setLevel(int level) {
            this.level = level;
            return this;
        }

        public Cell setContent(TiledMapTile content) {
            this.content = content;
            return this;
        }
    }

    private int width;
    private int height;
    private int depth;
    private int layers;
    private Cell[][] cells;

    public Grid(int width, int height, int depth, int layers) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.layers = layers;
        // Indexed as [x][y]; every slot holds null until setCell fills it.
        cells = new Cell[width][height];
    }

    /**
     * Returns null both for coordinates outside 0..width-1 by 0..height-1 and for slots never set,
     * so callers must handle null in either case.
     */
    public Cell cellAt(int x, int y) {
        if (x >= 0 && x < width && y >= 0 && y < height) {
            return cells[x][y];
        }
        return null;
    }

    public int getHeight() {
        return height;
    }

    public int getLayers() {
        return layers;
    }

    public int getDepth() {
        return depth;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Writes outside the grid are ignored without error, and passing null clears a slot.
     */
    public void setCell(int x, int y, Cell cell) {
        if (x >= 0 && x < width && y >= 0 && y < height) {
            cells[x][y] = cell;
        }
    }
}
