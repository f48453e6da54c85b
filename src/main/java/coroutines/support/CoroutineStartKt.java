/*
 * Helpers that start a coroutine by resuming an intercepted continuation with Unit through
 * resumeCancellableWith, so the first step runs through the context's dispatcher. startCoroutine
 * first builds the continuation from a two-argument suspend block and its receiver, while
 * startCoroutineCancellable takes a continuation that already exists. If starting throws,
 * resumeWithException reports the failure to the completion and then rethrows it unchecked through
 * rethrow.
 */
package coroutines.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineStartKt {
   // Resumes the completion with the failure, then rethrows it.
   private static final void resumeWithException(Continuation<?> completion, Throwable cause) {
      try {
         completion.resumeWith(ResultKt.createFailure(cause));
         // Throwing inside the try sends control to the catch, so both paths end in rethrow. If
         // resumeWith itself throws, that throwable propagates instead of cause.
         throw cause;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final void startCoroutineCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         // onCancellation is null here, so no cancellation handler is attached.
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
         Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   /**
    * Default-argument bridge. When the bit with value 4 is set in mask, onCancellation becomes
    * null: mask 4 gives null, and mask 0 keeps the passed handler.
    */
   public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object unused) {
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
