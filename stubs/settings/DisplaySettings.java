package settings;

// Stand-in for an AdMob internal display config read by com.google.android.gms.internal.ads.oo0.
public class DisplaySettings {
    public boolean skipped;
    public boolean blocked;
    public boolean empty;
    public int primary;
    public int secondary;
}
