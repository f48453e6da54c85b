package font;

import l0.b_2;
import l0.e_2;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;

public class FreeTypeFontLoader extends b_2<t0.c_2, FreeTypeFontLoader.FreeTypeFontParameter> {
    public FreeTypeFontLoader(e_2 resolver) {
        super(resolver);
    }

    /**
     * Fails early since fontFile and generatorParameter come only from the parameter.
     */
    @Override
    public void c(AssetManager assets, String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
    }

    @Override
    public t0.c_2 d(AssetManager assets, String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        if (parameter == null)
            throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");

        // The name must match the dependency declared in a, which ArabicFontLoader handles.
        ArabicFontGenerator generator = assets.get(parameter.fontFile + ".gen", ArabicFontGenerator.class);
        t0.c_2 glyphLayout = generator.v(parameter.generatorParameter);
        return glyphLayout;
    }

    @Override
    public Array<AssetDescriptor> a(String fileName, FileHandle file, FreeTypeFontParameter parameter) {
        // Declares the ".gen" generator that d looks up by the same name.
        v1.a_2<AssetDescriptor> deps = new v1.a_2<AssetDescriptor>();
        deps.j(new k0.a_2<ArabicFontGenerator>(parameter.fontFile + ".gen", ArabicFontGenerator.class));
        return deps;
    }

    public static class FreeTypeFontParameter extends k0.c_2<t0.c_2> {
        public String fontFile;
        /**
         * Each parameter gets its own generator parameter unless replaced.
         */
        public com.badlogic.gdx.graphics.g2d.freetype.a_2.c_2 generatorParameter = new com.badlogic.gdx.graphics.g2d.freetype.a_2.c_2();
    }
}
