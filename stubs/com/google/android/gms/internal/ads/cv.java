package com.google.android.gms.internal.ads;

import client.ClientFlags;

// Stand-in for an AdMob internal client flag (key and default); k gates background query-info generation.
public final class cv {
    public static final cv k = new cv("cv.k", Boolean.FALSE);

    public final String key;
    public final Object defaultValue;

    public cv(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object e() {
        return ClientFlags.getStore().getValue(this);
    }
}
