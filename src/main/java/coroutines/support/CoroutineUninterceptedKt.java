/*
 * Runs a two-argument suspend block directly on the calling thread, without a dispatcher, with the
 * completion's thread context installed. The completion is wrapped by
 * DebugProbesKt.probeCoroutineCreated, and that wrapper receives the outcome. A thrown exception
 * arrives as a failure result and an immediate return value arrives as a success.
 */
package coroutines.support;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineUninterceptedKt {
   public static final <R, T> void startCoroutineUninterceptedOrReturn(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
         Continuation<? super T> completion) {
      Continuation probed = DebugProbesKt.probeCoroutineCreated(completion);
      Object result = null;

      try {
         CoroutineContext context = completion.getContext();
         // Installs the context's thread-local elements for the duration of the call. The finally
         // restores oldState even when the block throws.
         Object oldState = ThreadContextKt.updateThreadContext(context, null);

         try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probed);
         } finally {
            ThreadContextKt.restoreThreadContext(context, oldState);
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
         probed.resumeWith(result);
         return;
      }

      // If the block returns IntrinsicsKt.getCOROUTINE_SUSPENDED(), the completion is left for the block
      // to resume later; any other value resumes it now.
      if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         probed.resumeWith(result);
      }
   }
}
