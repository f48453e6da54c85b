// Stand-in for AdMob's MobileAds (the global request configuration); no ad SDK is available here.
package com.google.android.gms.ads;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    /** The global request configuration. */
    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Replaces the global request configuration. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
