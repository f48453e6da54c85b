package resource;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.Texture;

/**
 * Source of bitmaps looked up by file path.
 */
public interface ResourceLoader {
    Texture load(String filePath);

    public static class DefaultResourceLoader implements ResourceLoader {
        public final AssetManager assets;

        public DefaultResourceLoader(AssetManager assets) {
            this.assets = assets;
        }

        /**
         * Looks the path up in the given AssetManager and returns the result as a Texture.
         */
        public Texture load(String filePath) {
            return this.assets.get(filePath, Texture.class);
        }
    }
}
