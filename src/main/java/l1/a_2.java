package l1;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer;

/** Adapter: the obfuscated name of com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer. */
public class a_2 extends OrthoCachedTiledMapRenderer {
    public a_2(TiledMap map) {
        super(map);
    }

    public void B(boolean blending) { setBlending(blending); }
    public void I(OrthographicCamera camera) { setView(camera); }
    public void c() { dispose(); }
    public void l() { render(); }
}
