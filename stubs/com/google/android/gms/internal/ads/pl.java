package com.google.android.gms.internal.ads;

// Stand-in for an AdMob internal listener of ol events (implemented by ll1).
public interface pl {
    void T(ol event);
}
