package coroutines.support;

import i4.g_2;
import i4.h_2;
import i4.k_2;

import k4.d_2;

import s4.l_2;
import s4.p_2;

public final class CoroutineStartKt {
   // Resumes the completion with the failure, then rethrows it.
   private static final void resumeWithException(d_2<?> completion, Throwable cause) {
      try {
         g_2.a_2 companion = g_2.e;
         completion.d(g_2.a(h_2.a(cause)));
         throw cause;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Any failure while intercepting or dispatching the start goes to the completion and is also
    * rethrown to the caller.
    */
   public static final void startCoroutineCancellable(d_2<? super k_2> continuation, d_2<?> completion) {
      try {
         d_2 intercepted = l4.b_2.b(continuation);
         g_2.a_2 companion = g_2.e;
         b5.k_2.c(intercepted, g_2.a(k_2.a), null, 2, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   public static final <R, T> void startCoroutine(p_2<? super R, ? super d_2<? super T>, ? extends Object> block, R receiver,
         d_2<? super T> completion, l_2<? super Throwable, k_2> onCancellation) {
      try {
         d_2 intercepted = l4.b_2.b(l4.b_2.a(block, receiver, completion));
         g_2.a_2 companion = g_2.e;
         b5.k_2.b(intercepted, g_2.a(k_2.a), onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   /**
    * Bit 4 in mask means the caller omitted onCancellation, so null is used.
    */
   public static void startCoroutine$default(p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object unused) {
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutine(block, receiver, completion, onCancellation);
   }

   // Throws any throwable without declaring it.
   private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
