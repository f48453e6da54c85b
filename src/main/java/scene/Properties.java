/*
 * String-keyed values over an ObjectMap; a missing key gives null, and getAs casts unchecked, so a
 * wrong type fails in the caller.
 */
package scene;

import com.badlogic.gdx.utils.ObjectMap;

public class Properties {
    private ObjectMap<String, Object> values = new ObjectMap<String, Object>();

    public boolean containsKey (String name) {
        return values.containsKey(name);
    }

    public Object get (String name) {
        return values.get(name);
    }

    public <T> T getAs (String name, Class<T> c) {
        return (T) get(name);
    }

    public void put (String name, Object value) {
        values.put(name, value);
    }
}
