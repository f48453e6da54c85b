package com.google.android.gms.internal.ads;

// Stand-in for an AdMob internal source object whose string e is read by ll.
public class qh0 {
    public String e;
}
