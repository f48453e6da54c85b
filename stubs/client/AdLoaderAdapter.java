package client;

// Stand-in for AdMob's internal query-info holder wrapped by ads.loader.AdLoader.
public final class AdLoaderAdapter {
    private final String adUnitId;

    public AdLoaderAdapter(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
