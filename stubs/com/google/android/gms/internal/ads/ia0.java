package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

// Stand-in for AdMob's internal error reporter: logs the error under the given tag.
public final class ia0 {
    public static ia0 c(Context context) {
        return new ia0();
    }

    public void a(Throwable error, String tag) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
