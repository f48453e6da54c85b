package v1;

import com.badlogic.gdx.utils.IntMap;

/** gdx IntMap under its shrunk name. */
public class r_2<V> extends IntMap<V> {
    public V o(int key, V value) { return put(key, value); }

    public Values<V> s() { return values(); }
}
