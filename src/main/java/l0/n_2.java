package l0;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.loaders.SynchronousAssetLoader; the real members are routed to the ones the loaders override. */
public abstract class n_2<T, P extends AssetLoaderParameters<T>> extends SynchronousAssetLoader<T, P> {
    public n_2(FileHandleResolver resolver) {
        super(resolver);
    }

    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter) { return a(fileName, file, parameter); }
    public abstract Array<AssetDescriptor> a(String fileName, FileHandle file, P parameter);

    public T load(AssetManager manager, String fileName, FileHandle file, P parameter) { return c(manager, fileName, file, parameter); }
    public abstract T c(AssetManager manager, String fileName, FileHandle file, P parameter);
}
