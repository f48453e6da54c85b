package scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Each call wraps the found value in a new TextureRegion, so callers never share one wrapper.
 */
public interface RegionProvider {
    public TextureRegion getRegion(String name);

    public static class AssetRegionProvider implements RegionProvider {
        private final AssetManager assets;

        public AssetRegionProvider(AssetManager assets) {
            this.assets = assets;
        }

        @Override
        public TextureRegion getRegion(String name) {
            return new TextureRegion(assets.get(name, Texture.class));
        }
    }

    public static class MapRegionProvider implements RegionProvider {
        private final ObjectMap<String, Texture> regions;

        public MapRegionProvider(ObjectMap<String, Texture> regions) {
            this.regions = regions;
        }

        @Override
        public TextureRegion getRegion(String name) {
            // The map value is wrapped as returned by get, with no check that the name is present.
            return new TextureRegion(regions.get(name));
        }
    }
}
