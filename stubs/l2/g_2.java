// Stand-in for AdMob's banner size (l2.g_2); k is the standard 320x50 dp banner.
package l2;

public final class g_2 {
    public static final g_2 k = new g_2(320, 50);

    final int widthDp;
    final int heightDp;

    private g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
