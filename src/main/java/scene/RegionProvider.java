package scene;

import k0.e_2;

import com.badlogic.gdx.graphics.Texture;

import t0.p_2;

import v1.d0_2;

/**
 * Each call wraps the found value in a new p_2, so callers never share one wrapper.
 */
public interface RegionProvider {
    public p_2 getRegion(String name);

    public static class AssetRegionProvider implements RegionProvider {
        private final e_2 assets;

        public AssetRegionProvider(e_2 assets) {
            this.assets = assets;
        }

        @Override
        public p_2 getRegion(String name) {
            return new p_2(assets.B(name, Texture.class));
        }
    }

    public static class MapRegionProvider implements RegionProvider {
        private final d0_2<String, Texture> regions;

        public MapRegionProvider(d0_2<String, Texture> regions) {
            this.regions = regions;
        }

        @Override
        public p_2 getRegion(String name) {
            // The map value is wrapped as returned by m, with no check that the name is present.
            return new p_2(regions.m(name));
        }
    }
}
