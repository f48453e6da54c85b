package grid;

import com.badlogic.gdx.maps.tiled.TiledMapTile;

/** gdx TiledMapTile under its shrunk name: the tile a cell holds and a tile set maps from an id. */
public interface d_2 extends TiledMapTile {
}
