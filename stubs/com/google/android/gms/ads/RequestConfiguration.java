// Stand-in for AdMob's RequestConfiguration and its Builder, as MobileAds hands them out.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    /** Not set, until a caller tags the requests. */
    private static final int TAG_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(int tagForChildDirectedTreatment) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    /** A builder holding this configuration's values. */
    public Builder f() {
        return new Builder().c(tagForChildDirectedTreatment);
    }

    public static final class Builder {
        private int tagForChildDirectedTreatment = TAG_UNSPECIFIED;

        /** Sets the child-directed treatment tag. */
        public Builder c(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        /** Builds the configuration. */
        public RequestConfiguration a() {
            return new RequestConfiguration(tagForChildDirectedTreatment);
        }
    }
}
