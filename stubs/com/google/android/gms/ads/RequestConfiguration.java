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
    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment);
    }

    public static final class Builder {
        private int tagForChildDirectedTreatment = TAG_UNSPECIFIED;

        /** Sets the child-directed treatment tag. */
        public Builder setTagForChildDirectedTreatment(int tag) {
            // Any int is kept here, while AdMob's builder ignores values other than -1, 0 and 1.
            tagForChildDirectedTreatment = tag;
            return this;
        }

        /** Builds the configuration. */
        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment);
        }
    }
}
