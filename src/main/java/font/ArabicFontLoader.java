package font;

import l0.e_2;
import l0.n_2;

import r0.a_2;

public class ArabicFontLoader extends n_2<ArabicFontGenerator, ArabicFontLoader.ArabicFontLoaderParameter> {

    public ArabicFontLoader(e_2 resolver) {
        super(resolver);
    }

    @Override
    public ArabicFontGenerator c(k0.e_2 assetManager, String fileName, a_2 file, ArabicFontLoaderParameter parameter) {
        // FreeTypeFontLoader asks for fontFile plus ".gen"; for that extension the generator opens
        // file.u(file.j()) instead of the file itself.
        if(file.d().equals("gen")) {
            return new ArabicFontGenerator(file.u(file.j()));
        } else {
            return new ArabicFontGenerator(file);
        }
    }

    /**
     * Returns null, not an empty list.
     */
    @Override
    public v1.a_2<k0.a_2> a(String fileName, a_2 file, ArabicFontLoaderParameter parameter) {
        return null;
    }

    public static class ArabicFontLoaderParameter extends k0.c_2<ArabicFontGenerator> {

    }
}
