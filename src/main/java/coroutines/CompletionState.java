package coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletionStateKt;

/** kotlinx.coroutines.CompletionStateKt under the name DelegatingCoroutine calls. */
public final class CompletionState {
    public static <T> Object toResult(Object state, Continuation<? super T> uCont) { return CompletionStateKt.recoverResult(state, uCont); }
}
