// Stand-in for AdMob's FullScreenContentCallback, which a full-screen ad reports to.
package com.google.android.gms.ads;

/**
 * All methods are abstract here, while AdMob gives each an empty body.
 */
public abstract class FullScreenContentCallback {
    /** The ad was clicked. */
    public abstract void onAdClicked();

    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad could not be shown. */
    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    /** The ad recorded an impression. */
    public abstract void onAdImpression();

    /** The ad was shown. */
    public abstract void onAdShowedFullScreenContent();
}
