/*
 * Load callback that keeps the launcher's interstitialAd field current. On a failure it logs the
 * error and clears the field. On success it stores the ad and attaches the launcher's adCallback,
 * so a dismissal or a failed show clears the field again.
 */
package com.gartarix.game;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdLoadCallback extends InterstitialAdLoadCallback {
    final AndroidLauncher launcher;

    AdLoadCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("ContentValues", error.toString());
        this.launcher.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.launcher.interstitialAd = ad;
        Log.i("ContentValues", "onAdLoaded");
        this.launcher.interstitialAd.setFullScreenContentCallback(this.launcher.adCallback);
    }
}
