/*
 * Starts AndroidLauncher under Robolectric and checks how it builds the game and handles its
 * banner and interstitial ads. Work the launcher posts to the main looper runs only when idle is
 * called. Each test therefore idles where it expects a change and asserts before idling where it
 * expects none. ShadowAndroidGraphics is installed and the libGDX Android backend is instrumented
 * so the game view can be created.
 */
package com.gartarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.collision.BannerMode;
import app.collision.DeviceType;
import app.collision.Language;
import app.collision.MainGame;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AndroidLauncher created() {
        // Only create runs, so the activity is never started or resumed.
        return Robolectric.buildActivity(AndroidLauncher.class).create().get();
    }

    /**
     * The qualifiers set German and a 320 by 480 dp screen. This size must give MOBILE, and the
     * 800 by 1280 dp set further down must give TABLET.
     */
    @Test
    @Config(qualifiers = "de-w320dp-h480dp-xxhdpi")
    public void onCreateBuildsTheGameInDpAndLaysOutTheHiddenBanner() {
        AndroidLauncher phone = created();
        assertEquals(Language.DE, MainGame.getLanguage());
        assertEquals(DeviceType.MOBILE, ((MainGame) phone.getApplicationListener()).deviceType);
        // The content view's first child is the launcher's layout, which holds the game view first
        // and the banner second.
        ViewGroup layout = (ViewGroup) ((ViewGroup) phone.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(((AndroidGraphics) phone.getGraphics()).getView(), layout.getChildAt(0));
        assertSame(phone.bannerAd, layout.getChildAt(1));
        assertEquals(View.GONE, phone.bannerAd.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) phone.bannerAd.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // New qualifiers apply to the next activity built, so a second launcher is created to read
        // them.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertEquals(DeviceType.TABLET, ((MainGame) created().getApplicationListener()).deviceType);
    }

    @Test
    public void bannerModeShowsAndHidesOnTheMainLooperOnceLoaded() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume();
        AndroidLauncher launcher = controller.get();
        controller.pause(); // the paused banner keeps loading
        launcher.setBannerMode(BannerMode.SHOW_BIG);
        // Still GONE after idling, because the banner is still loading while the activity is
        // paused.
        idle();
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());

        controller.resume();
        idle();
        launcher.setBannerMode(BannerMode.SHOW_BIG);
        // Right after the call the banner is unchanged. The change is posted, and it appears only
        // after the next idle.
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
        idle();
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
        launcher.setBannerMode(BannerMode.HIDE_BIG);
        idle();
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
    }

    @Test
    public void interstitialLoadsThenShowsAndIsClearedAfterDismissalOrFailedShow() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().get();
        // The first call only starts a load, so interstitialAd stays null until the load result
        // runs on the looper.
        launcher.showInterstitial();
        assertNull(launcher.interstitialAd);
        idle();
        InterstitialAd ad = launcher.interstitialAd;
        assertNotNull(ad);

        // With an ad loaded, the call keeps the reference until the dismissal is handled on the
        // looper, which clears it.
        launcher.showInterstitial();
        assertSame(ad, launcher.interstitialAd);
        idle();
        assertNull(launcher.interstitialAd);

        launcher.interstitialAd = ad; // already shown: showing it again fails
        launcher.showInterstitial();
        idle();
        // A show that fails clears the reference just as a dismissal does.
        assertNull(launcher.interstitialAd);
    }

    @Test
    public void pauseResumeAndDestroyReachTheBanner() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume();
        AndroidLauncher launcher = controller.get();
        controller.pause();
        idle();
        // Pausing leaves the banner's load running, and resuming lets it finish.
        assertTrue(launcher.bannerAd.isLoading());
        controller.resume();
        idle();
        assertFalse(launcher.bannerAd.isLoading());

        launcher.bannerAd.loadAd(new AdRequest.Builder().build());
        controller.destroy();
        // A load started just before destroy is no longer running afterwards.
        assertFalse(launcher.bannerAd.isLoading());
    }
}
