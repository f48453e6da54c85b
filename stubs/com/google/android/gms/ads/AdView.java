// Stand-in for AdMob's banner view AdView: a real Android View of the banner's size that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable loadAnswer = () -> loading = false;
    private AdSize adSize;
    private String adUnitId;
    private boolean loading;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Destroys the banner: a pending load is dropped. */
    public void destroy() {
        mainHandler.removeCallbacks(loadAnswer);
        loading = false;
    }

    /** Whether a load is under way. */
    public boolean isLoading() {
        return loading;
    }

    /** Loads a banner. With no ad server, the load ends on the main looper with nothing to show. */
    public void loadAd(AdRequest request) {
        // Only the ad unit ID is checked here, while AdMob's loadAd also throws when no ad size is
        // set.
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loading");
        }
        loading = true;
        if (!paused) {
            // Here a load only clears loading and no listener is told, while AdMob reports load
            // results to the banner's AdListener.
            mainHandler.post(loadAnswer);
        }
    }

    /** Pauses the banner: a pending load waits for resume(). */
    public void pause() {
        paused = true;
        mainHandler.removeCallbacks(loadAnswer);
    }

    /** Resumes the banner and a load that was waiting. */
    public void resume() {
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
