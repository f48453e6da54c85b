// Stand-in for AdMob's AdRequest (its request parcel is AdProvider.getSettings) and its Builder.
package com.google.android.gms.ads;

import requests.AdProvider;

public class AdRequest extends AdProvider {
    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
