package ads.rewarded;

// Stand-in for AdMob's rewarded-ad load callback (only the failure answer is given here).
public abstract class RewardedAdLoadCallback {
    public abstract void onAdFailedToLoad(String error);
}
