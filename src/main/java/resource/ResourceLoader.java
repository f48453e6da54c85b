package resource;

import loader.Game;

import texture.Bitmap;

/**
 * Source of bitmaps looked up by file path.
 */
public interface ResourceLoader {
    Bitmap load(String filePath);

    public static class DefaultResourceLoader implements ResourceLoader {
        public final Game assets;

        public DefaultResourceLoader(Game assets) {
            this.assets = assets;
        }

        /**
         * Looks the path up in the given Game and returns the result as a Bitmap.
         */
        public Bitmap load(String filePath) {
            return this.assets.getLoadedAs(filePath, Bitmap.class);
        }
    }
}
