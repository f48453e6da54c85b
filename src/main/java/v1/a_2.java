package v1;

import com.badlogic.gdx.utils.Array;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.Array. */
public class a_2<T> extends Array<T> {
    public void j(T value) { add(value); }
    public void k(T value1, T value2, T value3, T value4) { add(value1, value2, value3, value4); }
    public void r(int index, T value) { insert(index, value); }
    public T t(int index) { return removeIndex(index); }

    /** Adapter: the obfuscated name of com.badlogic.gdx.utils.Array.ArrayIterable. */
    public static class b_2<T> extends Array.ArrayIterable<T> {
        public b_2(Array<T> array) {
            super(array);
        }
    }
}
