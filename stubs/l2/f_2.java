// Stand-in for AdMob's ad request (l2.f_2) and its builder (f_2.a_2).
package l2;

public class f_2 {
    protected f_2() {}

    public static class a_2 {
        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
