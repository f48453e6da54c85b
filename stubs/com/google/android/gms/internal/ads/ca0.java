package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.loader.AdLoadCallback;
import ads.loader.AdLoader;
import client.AdLoaderAdapter;
import client.ProviderSettings;
import requests.AdRequestType;

// Stand-in for AdMob's internal query-info generator: hands the callback query info for the ad unit.
public final class ca0 {
    private final String adUnitId;

    public ca0(Context context, AdRequestType format, ProviderSettings request, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdLoadCallback callback) {
        callback.onSuccess(new AdLoader(new AdLoaderAdapter(adUnitId)));
    }
}
