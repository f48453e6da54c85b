/*
 * Holds each piece of on-screen text as a ten-entry array with one translation per language, and
 * serves it through public getters that all delegate to localize. localize reads the language that
 * MainGame picked once at startup and turns it into an array index. Every array must therefore
 * keep the same order: English, Russian, Ukrainian, Slovak, Italian, French, Spanish, Portuguese,
 * Arabic, German. Adding a language means adding an entry to every array and a branch in localize.
 */
package app.collision;

public class Strings {

    // =================
    // --- TEXT DATA ---
    // =================

    private static final String[] levelsTitles = {"LEVELS", "УРОВНИ", "РІВНІ", "LEVELY", "LIVELLI", "NIVEAUX", "NIVELES", "NÍVEIS", "المستويات","LEVELS"};

    /**
     * Each prefix ends in a space because getLevelTitle appends the number directly, giving for
     * example "Level 12".
     */
    private static final String[] levelPrefixes = {"Level ", "Уровень ", "Рівень ","Úroveň ", "Livello ", "Niveau ", "Nivel ", "Níveis ", " المستوى ","Level "};

    private static final String[] tutorialTitles = {"TUTORIAL LEVEL", "ОБУЧАЮЩИЙ УРОВЕНЬ", "НАВЧАЛЬНИЙ РІВЕНЬ", "Úroveň výučby...", "LIVELLO TUTORIAL", "NIVEAU DU TUTORIEL", "NIVEL DE TUTORIAL","NÍVEIS DE TUTORIAL","مستوى الإرشاد التعليمي","TUTORIAL-LEVEL"};

    private static final String[] grandmaNames = {"GRANDMA JACK","ГРЕНДМА ДЖЕК","ГРЕНДМА ДЖЕК","BABIČKA JACK","GRANDMA JACK","GRANDMA JACK","GRANDMA JACK","GRANDMA JACK","GRANDMA JACK","GRANDMA JACK"};

    private static final String[] cityAdventureTitles = {"CITY ADVENTURE", "ПРИКЛЮЧЕНИЯ В ГОРОДЕ", "ПРИГОДИ У МІСТІ", "MESTSKÉ DOBRODRUŽSTVO","AVVENTURA IN CITTÀ", "AVENTURE URBAINE", "AVENTURA URBANA","AVENTURA NA CIDADE","مغامرة المدينة","ABENTEUER IN DER STADT"};

    private static final String[] pauseTitles = {"PAUSE", "ПАУЗА", "ПАУЗА", "PAUZA", "PAUSA", "PAUSE", "PAUSA", "PAUSAR", "توقف مؤقت","PAUSE"};

    private static final String[] victoryTitles = {"VICTORY!", "ПОБЕДА!", "ПЕРЕМОГА!", "VÍŤAZSTVO!", "VITTORIA!", "VICTOIRE!", "¡VICTORIA!", "VITÓRIA!", "انتصار!","SIEG!"};

    private static final String[] gameOverTitles = {"GAME OVER!", "ИГРА ПРОЙДЕНА!", "ГРА ЗАВЕРШЕНА", "KONIEC HRY", "GAME OVER!", "PARTIE TERMINÉE!", "¡FIN DEL JUEGO!", "FIM DE JOGO!", "انتهت اللعبة!","SPIEL IST AUS!"};

    private static final String[] levelFailedTitles = {"LEVEL FAILED", "ПОРАЖЕНИЕ", "ПОРАЗКА", "ÚROVEŇ ZLYHALA", "LIVELLO NON COMPLETATO", "PERDU", "NIVEL FALLIDO", "FALHA NO NÍVEL", "فشل تخطي المستوى","LEVEL GESCHEITERT"};

    private static final String[] loadingTitles = {"LOADING...", "ЗАГРУЗКА...", "ЗАВАНТАЖЕННЯ...","NAČÍTAM...","CARICAMENTO...", "CHARGEMENT...", "CARGANDO", "CARREGANDO...", "جارِ التحميل...","WIRD GELADEN..."};

    /**
     * The {SLOWER} and {VAR=pills} tokens are plain text here. localize returns them untouched, so
     * filling in the pill count is left to whoever displays the string.
     */
    private static final String[] notEnoughPillsMessages = {"{SLOWER}Not enough pills\nWe need {VAR=pills} more",
            "{SLOWER}Джек, мало таблеток\n  Нам нужно еще {VAR=pills}",
            "{SLOWER}Джек, мало пігулок\n Нам потрібно ще {VAR=pills}",
            "{SLOWER}Nedostatok piluliek\n  Potrebujeme viac {VAR=pills} viac",
            "{SLOWER}Pillole insufficienti\n  Ne servono altre {VAR=pills}",
            "{SLOWER}Comprimés insuffisants\n  Il nous en faut {VAR=pills} en plus.",
            "{SLOWER}No hay suficientes píldoras\n  Necesitamos {VAR=pills} más",
            "{SLOWER}Pílulas insuficientes\n  Precisamos de mais {VAR=pills}",
            "لا يوجد ما يكفي من الحبوب  \n   نحتاج إلى أكثر       ",
            "{SLOWER}Nicht genug Pillen\nwir brauchen {VAR=pills} mehr"};

    private static final String[] findPillsMessages = {"{SLOWER}Jack, go back to the city \n     Find {VAR=pills} more pills",
            "{SLOWER}Джек, возвращайся в город\n    Найди еще {VAR=pills} таблеток",
            "{SLOWER}Джек, повертайся в місто\n   Знайди ще {VAR=pills} пігулок",
            "{SLOWER}Jack, choď späť do mesta \n   Nájdi {VAR=pills} viac piluliek",
            "{SLOWER}Jack, torna in città\n  Trova altre {VAR=pills} pillole",
            "{SLOWER}Jack, retourne en ville.\nTrouve {VAR=pills} comprimés supplémentaires.",
            "{SLOWER}Jack, vuelve a la ciudad\n   Encuentra {VAR=pills} píldoras más",
            "{SLOWER}Jack, volte para a cidade\n   Encontre mais {VAR=pills} pílulas",
            "جاك، عد إلى المدينة   \n  ابحث عن حبوب أكثر       ",
            "{SLOWER}Jack, geh zurück in die Stadt\n   Finde {VAR=pills} weitere Pillen"
    };

    // =================
    // --- TEXT OUTPUT ---
    // =================

    private static String localize(String[] localizedStrings)
    {
        // The index is picked by explicit comparison rather than Language.ordinal(), because the
        // enum declares languages in a different order (EN, IT, FR, ...) than the arrays (EN, RU,
        // UA, ...). Every array needs ten entries, or choosing German at index 9 throws
        // ArrayIndexOutOfBoundsException.
        if(MainGame.getLanguage() == Language.EN)
            return localizedStrings[0];
        else if (MainGame.getLanguage() == Language.RU)
            return localizedStrings[1];
        else if (MainGame.getLanguage() == Language.UA)
            return localizedStrings[2];
        else if (MainGame.getLanguage() == Language.SK)
            return localizedStrings[3];
        else if (MainGame.getLanguage() == Language.IT)
            return localizedStrings[4];
        else if (MainGame.getLanguage() == Language.FR)
            return localizedStrings[5];
        else if (MainGame.getLanguage() == Language.SP)
            return localizedStrings[6];
        else if(MainGame.getLanguage() == Language.PTBR)
            return localizedStrings[7];
        else if(MainGame.getLanguage() == Language.AR)
            return localizedStrings[8];
        else if(MainGame.getLanguage() == Language.DE)
            return localizedStrings[9];


        // Reached when the language is null, as it is before any MainGame has been constructed, or
        // when a language has no branch above. English is the result in both cases.
        return localizedStrings[0];
    }

    public static String getGameOverTitle()
    {
        return localize(gameOverTitles);
    }

    public static String getGrandmaName()
    {
        return localize(grandmaNames);
    }

    public static String getCityAdventureTitle()
    {
        return localize(cityAdventureTitles);
    }

    public static String getLevelFailedTitle()
    {
        return localize(levelFailedTitles);
    }

    public static String getLevelTitle(int level)
    {
        // Level 1 is always titled as the tutorial. Any other value, including 0 or negatives,
        // gets the prefix plus the number, so level 7 in French yields "Niveau 7".
        if(level == 1)
            return localize(tutorialTitles);
        else
            return localize(levelPrefixes) + level;
    }

    public static String getLevelsWord()
    {
        return localize(levelsTitles);
    }

    public static String getLoadingTitle()
    {
        return localize(loadingTitles);
    }

    public static String getPillsMessage(boolean notEnoughPills)
    {
        // true selects the shortfall message and false the go-back-and-find message. Both come
        // from parallel ten-entry arrays in the same language order.
        if(notEnoughPills)
            return localize(notEnoughPillsMessages);
        else
            return localize(findPillsMessages);
    }

    public static String getPauseTitle()
    {
        return localize(pauseTitles);
    }

    public static String getVictoryTitle() {
        return localize(victoryTitles);
    }
}
