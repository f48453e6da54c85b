package l0;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/** Adapter: the obfuscated name of com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader; the real members are routed to the ones the loaders override. */
public abstract class b_2<T, P extends AssetLoaderParameters<T>> extends AsynchronousAssetLoader<T, P> {
    public b_2(FileHandleResolver resolver) {
        super(resolver);
    }

    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter) { return a(fileName, file, parameter); }
    public abstract Array<AssetDescriptor> a(String fileName, FileHandle file, P parameter);

    public void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter) { c(manager, fileName, file, parameter); }
    public abstract void c(AssetManager manager, String fileName, FileHandle file, P parameter);

    public T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter) { return d(manager, fileName, file, parameter); }
    public abstract T d(AssetManager manager, String fileName, FileHandle file, P parameter);
}
