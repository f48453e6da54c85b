package v1;

import com.badlogic.gdx.utils.BooleanArray;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.BooleanArray. */
public class e_2 extends BooleanArray {
    public boolean a(int index) { return get(index); }
    public void b(int index, boolean value) { insert(index, value); }
    public boolean c(int index) { return removeIndex(index); }
}
