package scene;

import v1.d0_2;

public class Properties {
    private d0_2<String, Object> values = new d0_2<String, Object>();

    public boolean containsKey (String name) {
        return values.k(name);
    }

    public Object get (String name) {
        return values.m(name);
    }

    /**
     * The cast is unchecked and c is never read, so a wrong type fails where the result is used.
     */
    public <T> T getAs (String name, Class<T> c) {
        return (T) get(name);
    }

    public void put (String name, Object value) {
        values.s(name, value);
    }
}
