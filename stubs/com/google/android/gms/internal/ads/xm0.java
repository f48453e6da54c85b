package com.google.android.gms.internal.ads;

// Stand-in for an AdMob internal view that gives its current mo0.
public interface xm0 {
    mo0 D();
}
