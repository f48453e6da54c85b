package com.google.android.gms.internal.ads;

// Stand-in for an AdMob internal target that takes a position (x, y) and a flag.
public interface mo0 {
    void f0(int x, int y, boolean flag);
}
