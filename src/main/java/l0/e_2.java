package l0;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.loaders.FileHandleResolver. */
public interface e_2 extends FileHandleResolver {
}
