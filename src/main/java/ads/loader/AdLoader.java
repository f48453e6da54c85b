/*
 * Starts an ad load either inline on the calling thread or as an AdLoadTask on the zg0.b executor.
 * Both paths build the same ca0 with null settings when there is no provider. An AdLoader instance
 * only forwards getAdUnitId to its adapter.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.ca0;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.zg0;

import requests.AdProvider;
import requests.AdRequestType;

import client.AdLoaderAdapter;
import client.ClientFlags;

public class AdLoader {
    private final AdLoaderAdapter adapter;

    public AdLoader(AdLoaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Loads with no ad unit id: null is passed down to ca0 in its place.
     */
    public static void loadAd(Context context, AdRequestType adRequest, AdProvider adProvider, AdLoadCallback adLoadCallback) {
        dispatchLoad(context, adRequest, adProvider, null, adLoadCallback);
    }

    private static void dispatchLoad(final Context context, final AdRequestType adRequest, final AdProvider adProvider, final String adUnitId, final AdLoadCallback adLoadCallback) {
        // kt.a(context) runs before either flag is read, on both paths.
        kt.a(context);
        // when both flags are on, the load runs on the background executor
        if (((Boolean) cv.k.e()).booleanValue() && ((Boolean) ClientFlags.getStore().getValue(kt.ta)).booleanValue()) {
            zg0.b.execute(new AdLoadTask(context, adRequest, adProvider, adUnitId, adLoadCallback));
        } else {
            // Mirrors AdLoadTask.run exactly, but runs synchronously on the caller's thread.
            new ca0(context, adRequest, adProvider == null ? null : adProvider.getSettings(), adUnitId).b(adLoadCallback);
        }
    }

    public String getAdUnitId() {
        return adapter.getAdUnitId();
    }
}
