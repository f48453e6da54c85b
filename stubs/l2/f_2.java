package l2;

import client.ProviderSettings;

import requests.AdProvider;

// Stand-in for AdMob's AdRequest under its shrunk name; a() is AdProvider.getSettings.
public class f_2 extends AdProvider {
    public ProviderSettings a() { return getSettings(); }
}
