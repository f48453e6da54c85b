package b5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** kotlinx.coroutines.internal.DispatchedContinuationKt under its shrunk name. */
public final class k_2 {
    public static <T> void b(Continuation<? super T> continuation, Object result, Function1<? super Throwable, Unit> onCancellation) { DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation); }
}
