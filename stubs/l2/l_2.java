// Stand-in for AdMob's full-screen content callback (l2.l_2), which a full-screen ad reports to.
package l2;

public abstract class l_2 {
    /** The ad was clicked. */
    public abstract void a();

    /** The ad was dismissed. */
    public abstract void b();

    /** The ad could not be shown. */
    public abstract void c(a_2 error);

    /** The ad recorded an impression. */
    public abstract void d();

    /** The ad was shown. */
    public abstract void e();
}
