// Stand-in for AdMob's load error (l2.m_2), an ad error reported when an ad cannot be loaded.
package l2;

public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
