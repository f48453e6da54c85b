package v1;

import com.badlogic.gdx.utils.ObjectMap;

/** gdx ObjectMap under its shrunk name. */
public class d0_2<K, V> extends ObjectMap<K, V> {
    public boolean k(K key) { return containsKey(key); }

    public V m(K key) { return get(key); }

    public V s(K key, V value) { return put(key, value); }
}
