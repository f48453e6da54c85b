package client;

import java.util.Collections;
import java.util.Map;

import com.google.android.gms.internal.ads.cv;

// Stand-in for AdMob's internal client flag store: a flag's value as last loaded, else its default.
public final class ClientFlags {
    private static final ClientFlags STORE = new ClientFlags();

    private volatile Map<String, ?> values = Collections.emptyMap();

    public static ClientFlags getStore() {
        return STORE;
    }

    public void load(Map<String, ?> loaded) {
        values = loaded;
    }

    public Object getValue(cv flag) {
        Object value = values.get(flag.key);
        return value == null ? flag.defaultValue : value;
    }
}
