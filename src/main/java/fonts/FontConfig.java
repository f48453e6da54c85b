/*
 * Chooses four pixel sizes by device type, then picks the FreeType loaders and the character set
 * by language. It queues four BitmapFonts in a libGDX AssetManager under fixed asset names. load
 * is the only entry point, and it registers the loaders before queueing, because the manager looks
 * up a loader by type and suffix when load is called. The fonts exist only after the manager's
 * update or finishLoading has run. Both paths use the same four names, so whatever reads them back
 * needs no language check.
 */
package fonts;

import app.collision.DeviceType;
import app.collision.Language;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.CharArray;

import font.ArabicFontGenerator;
import font.ArabicFontLoader;
import font.ArabicShaper;
import font.FreeTypeFontLoader;

/**
 * The four game fonts for one language: FreeType draws them from TTF files at a size for the
 * device, with the characters the language needs, and they are queued in an AssetManager under
 * the names AssetManager.getTitleFont and the other getters read back. Arabic goes through the
 * font package's loaders, whose fonts shape and reorder the text; every other language uses the
 * stock FreeType loaders.
 */
public class FontConfig {

    /**
     * These are asset names, not files: the .ttf suffix only makes the manager pick the loader
     * registered for that suffix, and the real font file is set in each parameter.
     */
    private static final String TITLE_FONT = "font-title-generated.ttf";
    private static final String LARGE_FONT = "font-large-generated.ttf";
    private static final String MIDDLE_FONT = "font-middle-generated.ttf";
    private static final String SMALL_FONT = "font-small-generated.ttf";

    /**
     * TTF files: the title and large fonts use the display face, the middle and small fonts the
     * text face. Arabic uses one face with the Arabic presentation forms for all four.
     */
    private static final String DISPLAY_TTF = "fonts/display.ttf";
    private static final String TEXT_TTF = "fonts/text.ttf";
    private static final String ARABIC_TTF = "fonts/arabic.ttf";

    /**
     * Letters added to FreeType's default set for the languages that need them; a glyph left out
     * of the set is not generated into the font.
     */
    private static final String CYRILLIC_RU =
            "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String CYRILLIC_UA =
            "АБВГҐДЕЄЖЗИІЇЙКЛМНОПРСТУФХЦЧШЩЬЮЯабвгґдеєжзиіїйклмнопрстуфхцчшщьюя’";
    private static final String LATIN_SK = "ÁÄČĎÉÍĹĽŇÓÔŔŠŤÚÝŽáäčďéíĺľňóôŕšťúýž";
    private static final String LATIN_FR = "ŒœŸ";
    /**
     * Arabic comma, semicolon and question mark, and the short vowel marks.
     */
    private static final String ARABIC_MARKS = "\u060C\u061B\u061F\u064B\u064C\u064D\u064E\u064F\u0650\u0651\u0652";

    private final Language language;

    private FontConfig(Language language) {
        this.language = language;
    }

    public static FontConfig forLanguage(Language language) {
        return new FontConfig(language);
    }

    /**
     * Registers the font loaders in manager and queues the four fonts; manager.update or
     * finishLoading then generates them.
     */
    public void load(AssetManager manager, DeviceType deviceType) {
        // Indexes 0 to 3 are title, large, middle and small; each tablet size is four thirds of
        // the phone size, e.g. title 112 against 84.
        int[] sizes = deviceType == DeviceType.TABLET ? new int[] {112, 96, 64, 48} : new int[] {84, 72, 48, 36};
        if (language == Language.AR) {
            loadArabic(manager, sizes);
        } else {
            loadStock(manager, sizes);
        }
    }

    private void loadStock(AssetManager manager, int[] sizes) {
        // The FreeType font loader fetches its FreeTypeFontGenerator through the same manager, so
        // the generator type needs a loader too.
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(manager.getFileHandleResolver()));
        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(manager.getFileHandleResolver()));
        // One string serves all four fonts; a language with no entry in extraCharacters gets
        // FreeType's default set alone.
        String characters = FreeTypeFontGenerator.DEFAULT_CHARS + extraCharacters();
        queueStock(manager, TITLE_FONT, DISPLAY_TTF, sizes[0], characters);
        queueStock(manager, LARGE_FONT, DISPLAY_TTF, sizes[1], characters);
        queueStock(manager, MIDDLE_FONT, TEXT_TTF, sizes[2], characters);
        queueStock(manager, SMALL_FONT, TEXT_TTF, sizes[3], characters);
    }

    private void queueStock(AssetManager manager, String name, String ttf, int size, String characters) {
        FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        parameter.fontFileName = ttf;
        parameter.fontParameters.size = size;
        parameter.fontParameters.characters = characters;
        manager.load(name, BitmapFont.class, parameter);
    }

    private void loadArabic(AssetManager manager, int[] sizes) {
        // Arabic font files are resolved as internal files here, not through the manager's own
        // resolver.
        FileHandleResolver resolver = fileName -> Gdx.files.internal(fileName);
        manager.setLoader(ArabicFontGenerator.class, new ArabicFontLoader(resolver));
        manager.setLoader(BitmapFont.class, ".ttf", new FreeTypeFontLoader(resolver));
        // The shaper's collected chars supply every presentation form that shaped text can
        // contain.
        CharArray shapes = ArabicShaper.getInstance().collectChars();
        String characters = FreeTypeFontGenerator.DEFAULT_CHARS + ARABIC_MARKS
                + new String(shapes.items, 0, shapes.size);
        queueArabic(manager, TITLE_FONT, sizes[0], characters);
        queueArabic(manager, LARGE_FONT, sizes[1], characters);
        queueArabic(manager, MIDDLE_FONT, sizes[2], characters);
        queueArabic(manager, SMALL_FONT, sizes[3], characters);
    }

    private void queueArabic(AssetManager manager, String name, int size, String characters) {
        // These are the font package's parameter types, which use fontFile and generatorParameter
        // where the stock ones use fontFileName and fontParameters.
        FreeTypeFontLoader.FreeTypeFontParameter parameter = new FreeTypeFontLoader.FreeTypeFontParameter();
        parameter.fontFile = ARABIC_TTF;
        parameter.generatorParameter.size = size;
        parameter.generatorParameter.characters = characters;
        manager.load(name, BitmapFont.class, parameter);
    }

    private String extraCharacters() {
        switch (language) {
            case RU:
                return CYRILLIC_RU;
            case UA:
                return CYRILLIC_UA;
            case SK:
                return LATIN_SK;
            case FR:
                return LATIN_FR;
            default:
                // Any other language adds nothing to the default set.
                return "";
        }
    }
}
