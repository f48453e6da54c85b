package app.collision;

import app.stage.LoadingScreen;
import assets.AssetManager;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MainGame extends Game
{

    private static Language currentLanguage;
    private Stage world;

    public float worldWidth;
    public float worldHeight;

    public AdHandler adHandler;

    public DeviceType deviceType;

    /**
     * Must run before create(), which reads the ScreenScale viewport size set here. language must not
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

        // These sizes are fixed for the whole run; resize() does not change them.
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
    public void resize(int width, int height) {
        // Needs the world created in create(); before that world is null.
        world.getViewport().update(width, height, true);
    }

    @Override
    public void create() {


        Gdx.gl.glClearColor(0, 0, 0, 1);

        // The world is built only on the first call; later calls reuse it and only switch to a new
        // LoadingScreen.
        if (world == null) {
            Viewport viewport = new ExtendViewport(ScreenScale.viewportWidth, ScreenScale.viewportHeight);
            viewport.apply();

            world = new Stage(viewport);
            world.getCamera().update();

            // These fields are assigned only here, so resize() never updates them.
            worldWidth = world.getCamera().viewportWidth;
            worldHeight = world.getCamera().viewportHeight;
        }


        setScreen(new LoadingScreen(this));
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
    }

    public void dispose()
    {
        world.clear();

        try
        {
            // An IllegalArgumentException here is swallowed so the asset, audio and Gdx.app.exit()
            // calls below still run.
            world.dispose();
        }
        catch (IllegalArgumentException e)
        {
            // Do Nothing
        }

        AssetManager.dispose();
        GameFeedback.getInstance().dispose();
        Gdx.app.exit();
    }

    public Stage getWorld()
    {
        return world;
    }

    public void hideBanner()
    {
        adHandler.setBannerMode(BannerMode.HIDE_BIG);
        // Needs the world from create(), like resize().
        world.clear();
    }

}
