// Stand-in for AdMob's interstitial ad (v2.a_2): load answers on the main looper, show() runs the full-screen callbacks.
package v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l2.f_2;
import l2.l_2;
import l2.m_2;

public class a_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private l_2 callback;
    private boolean shown;

    private a_2() {}

    /** Loads an interstitial for the ad unit; the answer comes on the main looper. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.a(new m_2(1, "Invalid ad unit ID"));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad once. Nothing is drawn: on the main looper the callback hears that the ad was shown,
     * made an impression and was dismissed, or why it could not be shown.
     */
    public void e(Activity activity) {
        mainHandler.post(() -> {
            String failure = activity == null ? "No activity to show the ad in"
                    : shown ? "The ad has already been shown" : null;
            if (failure == null) {
                shown = true;
            }
            if (callback == null) {
                return;
            }
            if (failure != null) {
                callback.c(new l2.a_2(0, failure));
            } else {
                callback.e();
                callback.d();
                callback.b();
            }
        });
    }
}
