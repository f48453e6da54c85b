package requests;

import client.ProviderSettings;

// Stand-in for AdMob's AdRequest (getSettings = its internal request parcel).
public class AdProvider {
    private final ProviderSettings settings = new ProviderSettings();

    public ProviderSettings getSettings() {
        return settings;
    }
}
