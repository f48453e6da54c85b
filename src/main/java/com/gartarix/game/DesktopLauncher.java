/*
 * Starts the game in a desktop window. MainGame gets the same dp width and height as the window, a
 * language code and an AdHandler that prints each call. Lwjgl3Application then runs the game loop.
 */
package com.gartarix.game;

import app.collision.AdHandler;
import app.collision.BannerMode;
import app.collision.MainGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.Locale;

/**
 * Desktop start: the host's part only. A window of a landscape phone's size in dp, the language from the
 * first argument or the default locale, and an AdHandler that logs each call (no ads here).
 */
public class DesktopLauncher
{
    /**
     * Also handed to MainGame, so the window size and the game's dp size always match; 800 by 450
     * is 16:9.
     */
    private static final int WIDTH_DP = 800;
    private static final int HEIGHT_DP = 450;

    public static void main(String[] args)
    {
        // A first argument is used as given, for example "de"; otherwise the default locale's
        // language code, such as "en".
        String language = args.length > 0 ? args[0] : Locale.getDefault().getLanguage();
        AdHandler adHandler = new AdHandler() {
            @Override
            public void setBannerMode(BannerMode mode) {
                System.out.println("AdHandler.setBannerMode(" + mode + ")");
            }

            @Override
            public void showInterstitial() {
                System.out.println("AdHandler.showInterstitial()");
            }
        };
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Gartarix");
        config.setWindowedMode(WIDTH_DP, HEIGHT_DP);
        // The Lwjgl3Application constructor runs the loop and returns only when the window closes.
        new Lwjgl3Application(new MainGame(adHandler, language, WIDTH_DP, HEIGHT_DP), config);
    }
}
