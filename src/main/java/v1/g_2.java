package v1;

import com.badlogic.gdx.utils.CharArray;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.CharArray. */
public class g_2 extends CharArray {
    public void a(char value) { add(value); }
    public boolean b(char value) { return contains(value); }
}
