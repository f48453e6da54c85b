package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.ld0;

import l2.f_2;

/**
 * Runnable that holds the load arguments so the load can run later on whatever thread executes it.
 */
public final class RewardedLoadTask implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final f_2 adRequest;
   public final RewardedAdLoadCallback callback;

   public RewardedLoadTask(Context context, String adUnitId, f_2 adRequest, RewardedAdLoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adRequest = adRequest;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Context context = this.context;
      String adUnitId = this.adUnitId;
      f_2 adRequest = this.adRequest;
      RewardedAdLoadCallback callback = this.callback;

      // An IllegalStateException from the load is reported under the tag "RewardedAd.load" and not
      // rethrown, so the thread running this task keeps going.
      try {
         (new ld0(context, adUnitId)).d(adRequest.a(), callback);
      } catch (IllegalStateException e) {
         ia0.c(context).a(e, "RewardedAd.load");
      }

   }
}
