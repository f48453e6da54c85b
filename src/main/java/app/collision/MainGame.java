package app.collision;

import app.stage.LoadingScreen;
import assets.AssetManager;
import j0.q_2;

import y1.b_2;

public class MainGame extends j0.h_2
{

    private static Language currentLanguage;
    private r1.h_2 world;

    public float worldWidth;
    public float worldHeight;

    public AdHandler adHandler;

    public DeviceType deviceType;

    /**
     * Must run before e(), which reads the ScreenScale viewport size set here. language must not
     * be null.
     */
    public MainGame(AdHandler adHandler, String language, int width, int height)
    {
        this.adHandler = adHandler;
        // later matches in the locale string take precedence
        currentLanguage = Language.EN;
        if (language.contains("en"))
            currentLanguage = Language.EN;

        if (language.contains("ru"))
            currentLanguage = Language.RU;

        if (language.contains("uk"))
            currentLanguage = Language.UA;

        if(language.contains("sk"))
            currentLanguage = Language.SK;

        if(language.contains("it"))
            currentLanguage = Language.IT;

        if(language.contains("fr"))
            currentLanguage = Language.FR;

        if(language.contains("es"))
            currentLanguage = Language.SP;

        // contains() is case-sensitive, so only lowercase codes match; "pt_BR" becomes PTBR
        // through "pt", not "br".
        if (language.contains("pt"))
            currentLanguage = Language.PTBR;

        if (language.contains("br"))
            currentLanguage = Language.PTBR;

        if (language.contains("ar"))
            currentLanguage = Language.AR;

        // Checked last, so any string containing "de" ends as DE whatever matched before.
        if (language.contains("de"))
            currentLanguage = Language.DE;

        System.out.println("Width: " + width);
        System.out.println("Height: " + height);

        deviceType = DeviceType.MOBILE;

        // screens at least 600 high use the tablet layout
        if (height >= 600) {
            deviceType = DeviceType.TABLET;
        }

        // These sizes are fixed for the whole run; d() does not change them.
        if (deviceType == DeviceType.MOBILE) {
            ScreenScale.viewportWidth = 900;
            ScreenScale.viewportHeight = 1125;
        }

        if (deviceType == DeviceType.TABLET) {
            ScreenScale.viewportWidth = 1300;
            ScreenScale.viewportHeight = 1400;
        }

    }

    public static Language getLanguage()
    {
        return currentLanguage;
    }

    @Override
    public void d(int width, int height) {
        // Needs the world created in e(); before that world is null.
        world.k0().o(width, height, true);
    }

    @Override
    public void e() {


        j0.i_2.g.glClearColor(0, 0, 0, 1);

        // The world is built only on the first call; later calls reuse it and only switch to a new
        // LoadingScreen.
        if (world == null) {
            b_2 viewport = new y1.a_2(ScreenScale.viewportWidth, ScreenScale.viewportHeight);
            viewport.a();

            world = new r1.h_2(viewport);
            world.f0().update();

            // These fields are assigned only here, so d() never updates them.
            worldWidth = world.f0().viewportWidth;
            worldHeight = world.f0().viewportHeight;
        }


        g(new LoadingScreen(this));
    }

    @Override
    public void f() {
        super.f();
    }

    @Override
    public void g(q_2 screen) {
        super.g(screen);
    }

    public void dispose()
    {
        world.Y();

        try
        {
            // An IllegalArgumentException here is swallowed so the asset, audio and j0.i_2.a.j()
            // calls below still run.
            world.c();
        }
        catch (IllegalArgumentException e)
        {
            // Do Nothing
        }

        AssetManager.dispose();
        GameFeedback.getInstance().dispose();
        j0.i_2.a.j();
    }

    public r1.h_2 getWorld()
    {
        return world;
    }

    public void hideBanner()
    {
        adHandler.setBannerMode(BannerMode.HIDE_BIG);
        // Needs the world from e(), like d().
        world.Y();
    }

}
