// Stand-in for AdMob's LoadAdError, an ad error reported when an ad cannot be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
