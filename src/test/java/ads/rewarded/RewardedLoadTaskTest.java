/*
 * Checks that RewardedLoadTask.run passes an IllegalStateException from the loader to a reporter
 * instead of letting it escape.
 */
package ads.rewarded;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.ld0;

import org.junit.Test;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

public class RewardedLoadTaskTest {
    @Test
    public void reportsIllegalStateInsteadOfThrowing() {
        Context context = mock(Context.class);
        ia0 reporter = mock(ia0.class);
        IllegalStateException failure = new IllegalStateException("not ready");
        // Both mocks live only inside this try block. ia0.c is stubbed to return the mock
        // reporter, and every ld0 constructed while the block runs is a mock whose d throws
        // failure.
        try (MockedStatic<ia0> reporters = mockStatic(ia0.class);
             MockedConstruction<ld0> loaders = mockConstruction(ld0.class,
                     (loader, ctx) -> doThrow(failure).when(loader).d(any(), any()))) {
            reporters.when(() -> ia0.c(context)).thenReturn(reporter);
            new RewardedLoadTask(context, "unit", new AdRequest(), mock(RewardedAdLoadCallback.class)).run();
            // The exact failure object and the RewardedAd.load tag must reach the reporter; run
            // returning normally is the other half of the check.
            verify(reporter).a(failure, "RewardedAd.load");
        }
    }
}
