// Stand-in for AdMob's interstitial load callback (v2.b_2).
package v2;

import l2.m_2;

public abstract class b_2 {
    /** The ad could not be loaded. */
    public abstract void a(m_2 error);

    /** The ad was loaded. */
    public abstract void b(a_2 ad);
}
