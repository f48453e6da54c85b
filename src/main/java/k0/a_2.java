package k0;

import com.badlogic.gdx.assets.AssetDescriptor;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.AssetDescriptor. */
public class a_2<T> extends AssetDescriptor<T> {
    public a_2(String fileName, Class<T> assetType) {
        super(fileName, assetType);
    }
}
