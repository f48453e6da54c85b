package coroutines.support;

import coroutines.internal.j0_2;

import i4.h_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import m4.g_2;

import s4.p_2;

public final class CoroutineUninterceptedKt {
   public static final <R, T> void startCoroutineUninterceptedOrReturn(p_2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
         Continuation<? super T> completion) {
      // The block runs at once on the calling thread, with no interception.
      Continuation probed = g_2.a(completion);
      Object result = null;

      try {
         CoroutineContext context = completion.getContext();
         // The previous value is restored in finally, even when the block throws.
         Object oldState = j0_2.c(context, null);

         try {
            result = ((p_2) t4.p_2.a(block, 2)).e(receiver, probed);
         } finally {
            j0_2.a(context, oldState);
         }
      } catch (Throwable e) {
         result = h_2.a(e);
         probed.resumeWith(result);
         return;
      }

      // If the block returns the l4.b_2.c() value, the completion is left for the block to resume
      // later; any other value resumes it now.
      if (result != l4.b_2.c()) {
         probed.resumeWith(result);
      }
   }
}
