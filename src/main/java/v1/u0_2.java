package v1;

import com.badlogic.gdx.utils.StringBuilder;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.StringBuilder. */
public class u0_2 extends StringBuilder {
    public u0_2() {
        super();
    }

    public u0_2(String string) {
        super(string);
    }

    public boolean x(String string) { return contains(string); }
    public StringBuilder y(int start, int end) { return delete(start, end); }
    public void K(int index, char ch) { setCharAt(index, ch); }
    public StringBuilder l(Object obj) { return append(obj); }
    public StringBuilder n(StringBuilder builder) { return append(builder); }
}
