package com.google.android.gms.internal.ads;

import android.graphics.Rect;

// Stand-in for an AdMob internal event carrying a rectangle d.
public class ol {
    public final Rect d;

    public ol(Rect d) {
        this.d = d;
    }
}
