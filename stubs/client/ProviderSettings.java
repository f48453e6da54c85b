package client;

// Stand-in for AdMob's internal ad-request parcel (what an AdRequest hands to the loaders).
public final class ProviderSettings {
}
