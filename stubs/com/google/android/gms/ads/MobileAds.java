// Stand-in for AdMob's MobileAds (the global request configuration); no ad SDK is available here.
package com.google.android.gms.ads;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().a();

    private MobileAds() {}

    /** The global request configuration. */
    public static RequestConfiguration a() {
        return requestConfiguration;
    }

    /** Replaces the global request configuration. */
    public static void b(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
