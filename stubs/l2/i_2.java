// Stand-in for AdMob's banner view (l2.i_2): a real Android View of the banner's size that shows nothing.
package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class i_2 extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable loadAnswer = () -> loading = false;
    private g_2 adSize;
    private String adUnitId;
    private boolean loading;
    private boolean paused;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Destroys the banner: a pending load is dropped. */
    public void a() {
        mainHandler.removeCallbacks(loadAnswer);
        loading = false;
    }

    /** Whether a load is under way. */
    public boolean b() {
        return loading;
    }

    /** Loads a banner. With no ad server, the load ends on the main looper with nothing to show. */
    public void c(f_2 request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loading");
        }
        loading = true;
        if (!paused) {
            mainHandler.post(loadAnswer);
        }
    }

    /** Pauses the banner: a pending load waits for e(). */
    public void d() {
        paused = true;
        mainHandler.removeCallbacks(loadAnswer);
    }

    /** Resumes the banner and a load that was waiting. */
    public void e() {
        paused = false;
        if (loading) {
            mainHandler.post(loadAnswer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.widthDp * density);
        int height = adSize == null ? 0 : Math.round(adSize.heightDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
