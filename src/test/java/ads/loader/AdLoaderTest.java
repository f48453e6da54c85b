/*
 * Checks which thread AdLoader.loadAd calls back on. By default it is the caller's thread; once
 * two flags are set in the ads_flags shared preferences, it is another thread.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.AdProvider;
import requests.AdRequestType;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile because the callback may write it on another thread while the test thread reads it.
     */
    private volatile Thread answeredOn;

    private final AdLoadCallback callback = new AdLoadCallback() {
        @Override
        public void onSuccess(AdLoader queryInfo) {
            answeredOn = Thread.currentThread();
            done.countDown();
        }
    };

    @Test
    public void flagOffGeneratesInline() {
        AdLoader.loadAd(context, AdRequestType.BANNER, new AdProvider(), callback);
        // There is no wait here: with the flags off, the callback must already have run before
        // loadAd returns.
        assertEquals(Thread.currentThread(), answeredOn);
    }

    @Test
    public void flagOnGeneratesOnTheExecutor() throws InterruptedException {
        context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).edit()
                .putBoolean("cv.k", true).putBoolean("kt.ta", true).commit();
        AdLoader.loadAd(context, AdRequestType.BANNER, new AdProvider(), callback);
        // Fails if no callback arrives within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), answeredOn);
    }
}
