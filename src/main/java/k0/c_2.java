package k0;

import com.badlogic.gdx.assets.AssetLoaderParameters;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.AssetLoaderParameters. */
public class c_2<T> extends AssetLoaderParameters<T> {
}
