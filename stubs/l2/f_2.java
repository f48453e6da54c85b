// Stand-in for AdMob's AdRequest under its shrunk name (a() is AdProvider.getSettings) and its builder (f_2.a_2).
package l2;

import client.ProviderSettings;

import requests.AdProvider;

public class f_2 extends AdProvider {
    public ProviderSettings a() { return getSettings(); }

    public static class a_2 {
        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
