package k0;

import com.badlogic.gdx.assets.AssetManager;

/** gdx AssetManager under its shrunk name. */
public class e_2 extends AssetManager {
    public <T> T B(String fileName, Class<T> type) { return get(fileName, type); }
}
