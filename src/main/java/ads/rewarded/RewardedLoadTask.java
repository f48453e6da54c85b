/*
 * Runnable that hands the stored request settings and callback to a new ld0 built from the stored
 * context and ad unit id. An IllegalStateException thrown by that call goes to ia0.c(context).a
 * with the tag "RewardedAd.load" rather than escaping run().
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.ld0;

import com.google.android.gms.ads.AdRequest;

public final class RewardedLoadTask implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final AdRequest adRequest;
   public final RewardedAdLoadCallback callback;

   public RewardedLoadTask(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adRequest = adRequest;
      this.callback = callback;
   }

   @Override
   public final void run() {
      try {
         (new ld0(this.context, this.adUnitId)).d(this.adRequest.getSettings(), this.callback);
      } catch (IllegalStateException e) {
         ia0.c(this.context).a(e, "RewardedAd.load");
      }

   }
}
