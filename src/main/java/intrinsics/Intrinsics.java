package intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics.IntrinsicsKt under the name DelegatingCoroutine calls. */
public final class Intrinsics {
    public static <T> Continuation<T> intercept(Continuation<? super T> continuation) { return IntrinsicsKt.intercepted(continuation); }
}
