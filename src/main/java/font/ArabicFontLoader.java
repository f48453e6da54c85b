package font;

import l0.e_2;
import l0.n_2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;

public class ArabicFontLoader extends n_2<ArabicFontGenerator, ArabicFontLoader.ArabicFontLoaderParameter> {

    public ArabicFontLoader(e_2 resolver) {
        super(resolver);
    }

    @Override
    public ArabicFontGenerator c(AssetManager assetManager, String fileName, FileHandle file, ArabicFontLoaderParameter parameter) {
        // FreeTypeFontLoader asks for fontFile plus ".gen"; for that extension the generator opens
        // file.sibling(file.nameWithoutExtension()) instead of the file itself.
        if(file.extension().equals("gen")) {
            return new ArabicFontGenerator(file.sibling(file.nameWithoutExtension()));
        } else {
            return new ArabicFontGenerator(file);
        }
    }

    /**
     * Returns null, not an empty list.
     */
    @Override
    public Array<AssetDescriptor> a(String fileName, FileHandle file, ArabicFontLoaderParameter parameter) {
        return null;
    }

    public static class ArabicFontLoaderParameter extends k0.c_2<ArabicFontGenerator> {

    }
}
