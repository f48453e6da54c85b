// Stand-in for AdMob's InterstitialAd: load answers on the main looper, show() runs the full-screen callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {}

    /** Loads an interstitial for the ad unit; the answer comes on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // context and request go unused and no server is contacted, unlike AdMob's load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad once. Nothing is drawn: on the main looper the callback hears that the ad was shown,
     * made an impression and was dismissed, or why it could not be shown.
     */
    public void show(Activity activity) {
        mainHandler.post(() -> {
            String failure = activity == null ? "No activity to show the ad in"
                    : shown ? "The ad has already been shown" : null;
            if (failure == null) {
                shown = true;
            }
            if (callback == null) {
                return;
            }
            if (failure != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, failure));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                // Dismissal follows at once here, while AdMob reports it only when the user closes
                // the ad.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
