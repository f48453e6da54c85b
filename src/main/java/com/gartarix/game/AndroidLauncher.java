/*
 * Android activity that hosts the libGDX MainGame and acts as its AdHandler, so game code can
 * toggle a bottom banner and ask for interstitials. Banner requests become messages 3 and 4 for a
 * main-looper Handler, which changes bannerAd visibility on the UI thread. Interstitial requests
 * run showInterstitialAd on the UI thread. interstitialAd is shared with AdLoadCallback and
 * adCallback: a load fills it, and a dismissal or failed show sets it to null so the next request
 * loads again. The banner is paused, resumed and destroyed along with the activity.
 */
package com.gartarix.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

import app.collision.AdHandler;
import app.collision.BannerMode;
import app.collision.MainGame;


public class AndroidLauncher extends AndroidApplication implements AdHandler {
    protected AdView bannerAd;
    /**
     * Message codes sent by setBannerMode and matched in uiHandler, so the two values must stay
     * distinct.
     */
    private final int showMessageCode = 3;
    private final int hideMessageCode = 4;
    private final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Package-visible so AdLoadCallback and adCallback can set it. Null means no ad is ready to
     * show.
     */
    InterstitialAd interstitialAd;
    /**
     * Built once in the constructor and attached to every interstitial that loads.
     */
    final FullScreenContentCallback adCallback;
    protected Handler uiHandler;

    public AndroidLauncher() {
        adCallback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Log.d("ContentValues", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                AndroidLauncher.this.interstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Log.e("ContentValues", "Ad failed to show fullscreen content.");
                AndroidLauncher.this.interstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                Log.d("ContentValues", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("ContentValues", "Ad showed fullscreen content.");
            }
        };
        // Bound to the main looper, so visibility changes run on the UI thread whichever thread
        // sends the message.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == showMessageCode) {
                    // Show does nothing before onCreate sets bannerAd, or while bannerAd.isLoading() is
                    // true.
                    if (bannerAd == null || bannerAd.isLoading()) {
                        return;
                    }
                    bannerAd.setVisibility(View.VISIBLE);
                } else if (message.what == hideMessageCode) {
                    // Hiding does not check isLoading, so a banner that is still loading can be
                    // hidden.
                    if (bannerAd == null) {
                        return;
                    }
                    bannerAd.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Shows a ready ad, or starts a load when none is stored. A call with no ad ready therefore
     * shows nothing now, and a later call shows the ad after AdLoadCallback stores it. show() does
     * not clear the field; only adCallback's dismiss and failure handlers do.
     */
    private void showInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setFullScreenContentCallback(this.adCallback);
        } else {
            InterstitialAd.load(this, this.interstitialAdUnitId, (new AdRequest.Builder()).build(), new AdLoadCallback(this));
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useImmersiveMode = true;
        config.useWakelock = true;
        String language = "en";
        try {
            // An empty language makes substring(0, 2) throw, and the catch then keeps "en". A
            // three-letter code such as "fra" is cut to "fr".
            language = Locale.getDefault().getLanguage().substring(0, 2);
        } catch (Exception e) {
        }
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Width in dp, with fractions truncated by the cast. For example, 1080 px at density 3.0
        // gives 360. The height passed to MainGame is derived the same way.
        int widthDp = (int) (displayMetrics.widthPixels / density);
        ViewGroup layout = new RelativeLayout(this);
        // The title and fullscreen window settings are applied before setContentView at the end of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // MainGame receives this launcher as its AdHandler, the lowercased language code and the
        // screen size in dp.
        View gameView = initializeForView(new MainGame(this, language.toLowerCase(), widthDp, (int) (displayMetrics.heightPixels / density)), config);
        // Updates the global request configuration before the banner's first loadAd, so that load
        // already uses it.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(1).build());
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // If any step throws, the rest of this block is skipped, and setContentView still runs
        // with whatever views were already added.
        try {
            bannerAd.loadAd(new AdRequest.Builder().build());
            layout.addView(gameView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layout.addView(bannerAd, params);
            // The banner starts hidden. It becomes visible only on a show message, and only once
            // it has finished loading.
            bannerAd.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        setContentView(layout);
    }

    @Override
    public void onDestroy() {
        // bannerAd is null only if onCreate has not yet assigned it.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.bannerAd != null) {
            // The banner is paused before the superclass pauses, and in onResume it is resumed
            // after the superclass resumes.
            this.bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.resume();
        }

    }

    @Override
    public void setBannerMode(BannerMode mode) {
        try {
            // Only SHOW_BIG and HIDE_BIG send a message; other modes do nothing.
            switch(mode) {
            case SHOW_BIG:
                this.uiHandler.sendEmptyMessage(this.showMessageCode);
                break;
            case HIDE_BIG:
                this.uiHandler.sendEmptyMessage(this.hideMessageCode);
            }
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public void showInterstitial() {
        try {
            // runOnUiThread runs the lambda at once when called on the UI thread; otherwise it
            // posts the lambda to that thread.
            this.runOnUiThread(() -> {
                this.showInterstitialAd();
            });
        } catch (Exception e) {
            ;
        }

    }
}
