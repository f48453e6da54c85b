package com.google.android.gms.internal.ads;

import android.content.Context;

import client.ClientFlags;

// Stand-in for AdMob's internal flag registry: a(context) loads the flag values kept for the app.
public final class kt {
    public static final cv ta = new cv("kt.ta", Boolean.FALSE);

    public static void a(Context context) {
        ClientFlags.getStore().load(context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).getAll());
    }
}
