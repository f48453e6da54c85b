// Stand-in for AdMob's InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both methods are abstract here, so a subclass must implement both, unlike AdMob, whose load
 * callbacks give them empty bodies a subclass may leave alone.
 */
public abstract class InterstitialAdLoadCallback {
    /** The ad could not be loaded. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** The ad was loaded. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
