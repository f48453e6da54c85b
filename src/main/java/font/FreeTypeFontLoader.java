/*
 * Loads a BitmapFont through AssetManager in two steps: getDependencies asks for an
 * ArabicFontGenerator under the font path plus ".gen", and once that is loaded loadSync fetches it
 * and generates the font with the stored generator parameter. loadAsync only checks the parameter,
 * so all generation happens in the sync step.
 */
package font;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class FreeTypeFontLoader extends AsynchronousAssetLoader<BitmapFont, FreeTypeFontLoader.FreeTypeFontParameter> {
    public FreeTypeFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public void loadAsync(AssetManager assets, String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
    }

    @Override
    public BitmapFont loadSync(AssetManager assets, String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");

        // The key must match the descriptor from getDependencies exactly, e.g. "fonts/a.ttf.gen"
        // for fontFile "fonts/a.ttf".
        ArabicFontGenerator generator = assets.get(parameter.fontFile + ".gen", ArabicFontGenerator.class);
        // generateFont is ArabicFontGenerator's override, so the font gets an ArabicLayout.
        BitmapFont glyphLayout = generator.generateFont(parameter.generatorParameter);
        return glyphLayout;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
        deps.add(new AssetDescriptor<ArabicFontGenerator>(parameter.fontFile + ".gen", ArabicFontGenerator.class));
        return deps;
    }

    public static class FreeTypeFontParameter extends AssetLoaderParameters<BitmapFont> {
        public String fontFile;
        /**
         * Each parameter object starts with its own default generator settings, which callers edit
         * in place.
         */
        public FreeTypeFontGenerator.FreeTypeFontParameter generatorParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    }
}
