/*
 * Wraps one ad load as a Runnable so it can be queued on an executor. The constructor only stores
 * its arguments; run() then resolves provider settings and hands everything to ca0, passing the
 * callback to its b method.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.ca0;

import requests.AdProvider;
import requests.AdRequestType;

import client.ProviderSettings;

/**
 * Every field is final and set once in the constructor, so a queued task always runs with the
 * exact arguments it was built with.
 */
public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdRequestType adRequest;
    public final String adUnitId;
    public final AdLoadCallback callback;
    public final AdProvider provider;

    public AdLoadTask(Context context, AdRequestType adRequest, AdProvider adProvider, String adUnitId, AdLoadCallback adLoadCallback) {
        this.context = context;
        this.adRequest = adRequest;
        this.provider = adProvider;
        this.adUnitId = adUnitId;
        this.callback = adLoadCallback;
    }

    @Override
    public final void run() {
        // A missing provider is allowed and becomes null settings here, not a
        // NullPointerException.
        ProviderSettings providerSettings = this.provider == null ? null : this.provider.getSettings();
        new ca0(this.context, this.adRequest, providerSettings, this.adUnitId).b(this.callback);
    }
}
