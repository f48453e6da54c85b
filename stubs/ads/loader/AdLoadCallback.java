package ads.loader;

// Stand-in for AdMob's query-info generation callback (receives the generated query info).
public abstract class AdLoadCallback {
    public abstract void onSuccess(AdLoader queryInfo);
}
