package coroutines;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** kotlinx.coroutines.CoroutineExceptionHandlerKt under the name CoroutineExceptionHandling calls. */
public final class ExceptionHandlerSupport {
    public static Throwable wrapHandlerFailure(Throwable original, Throwable thrown) { return CoroutineExceptionHandlerKt.handlerException(original, thrown); }
}
