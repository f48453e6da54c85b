package coroutines.support;

import i4.h_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import s4.l_2;
import s4.p_2;

public final class CoroutineStartKt {
   // Resumes the completion with the failure, then rethrows it.
   private static final void resumeWithException(Continuation<?> completion, Throwable cause) {
      try {
         completion.resumeWith(h_2.a(cause));
         throw cause;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Any failure while intercepting or dispatching the start goes to the completion and is also
    * rethrown to the caller.
    */
   public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         Continuation intercepted = l4.b_2.b(continuation);
         b5.k_2.b(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   public static final <R, T> void startCoroutine(p_2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
         Continuation<? super T> completion, l_2<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = l4.b_2.b(l4.b_2.a(block, receiver, completion));
         b5.k_2.b(intercepted, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   /**
    * Bit 4 in mask means the caller omitted onCancellation, so null is used.
    */
   public static void startCoroutine$default(p_2 block, Object receiver, Continuation completion, l_2 onCancellation, int mask, Object unused) {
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
