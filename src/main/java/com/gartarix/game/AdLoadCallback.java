package com.gartarix.game;

import android.util.Log;

import l2.m_2;

import v2.a_2;
import v2.b_2;

/**
 * Stores a loaded interstitial on the launcher, or clears it when loading fails.
 */
class AdLoadCallback extends b_2 {
    final AndroidLauncher launcher;

    AdLoadCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a(m_2 error) {
        Log.d("ContentValues", error.toString());
        // Clearing the ad makes the next showInterstitial start a fresh load.
        this.launcher.interstitialAd = null;
    }

    @Override
    public void b(a_2 ad) {
        this.launcher.interstitialAd = ad;
        Log.i("ContentValues", "onAdLoaded");
        // Attached on load, so the dismissal and failure handlers can clear the ad even if it is
        // used later.
        this.launcher.interstitialAd.c(this.launcher.adCallback);
    }
}
