/*
 * Synchronous AssetManager loader that opens a font file as an ArabicFontGenerator, with no
 * dependency on other assets.
 */
package font;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;

public class ArabicFontLoader extends SynchronousAssetLoader<ArabicFontGenerator, ArabicFontLoader.ArabicFontLoaderParameter> {

    public ArabicFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public ArabicFontGenerator load(AssetManager assetManager, String fileName, FileHandle file, ArabicFontLoaderParameter parameter) {
        // FreeTypeFontLoader asks for fontFile plus ".gen"; for that extension the generator opens
        // file.sibling(file.nameWithoutExtension()) instead of the file itself.
        if(file.extension().equals("gen")) {
            // E.g. "fonts/a.ttf.gen", the path FreeTypeFontLoader requests the generator under,
            // opens sibling "fonts/a.ttf".
            return new ArabicFontGenerator(file.sibling(file.nameWithoutExtension()));
        } else {
            return new ArabicFontGenerator(file);
        }
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ArabicFontLoaderParameter parameter) {
        // Null here tells the AssetManager there is nothing to load first.
        return null;
    }

    /**
     * Carries only the base AssetLoaderParameters fields.
     */
    public static class ArabicFontLoaderParameter extends AssetLoaderParameters<ArabicFontGenerator> {

    }
}
