package k0;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.AssetManager. */
public class e_2 extends AssetManager {
    public <T> T B(String fileName, Class<T> type) { return get(fileName, type); }
    public <T> T R(AssetDescriptor<T> assetDescriptor) { return get(assetDescriptor); }
    public float W() { return getProgress(); }
    public void c() { dispose(); }
    public boolean c0() { return isFinished(); }
    public boolean m0() { return update(); }
    public void v() { finishLoading(); }
}
