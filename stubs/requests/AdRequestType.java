package requests;

// Stand-in for AdMob's AdFormat (the formats this project loads).
public enum AdRequestType {
    /**
     * This stub has only three formats, unlike AdMob's AdFormat, which also has others such as
     * NATIVE and REWARDED_INTERSTITIAL.
     */
    BANNER,
    INTERSTITIAL,
    REWARDED
}
