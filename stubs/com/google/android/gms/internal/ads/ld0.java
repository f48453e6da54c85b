package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.rewarded.RewardedAdLoadCallback;
import client.ProviderSettings;

// Stand-in for AdMob's internal rewarded-ad loader: no ad is served here, so a load fails on the main looper.
public final class ld0 {
    private final String adUnitId;

    public ld0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(ProviderSettings request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No rewarded ad for " + adUnitId));
    }
}
