/*
 * Sends an uncaught coroutine exception to every CoroutineExceptionHandler found by ServiceLoader.
 * It then attaches the coroutine context as a suppressed exception and always passes it on to the
 * current thread's uncaught handler.
 */
package coroutines.internal;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineExceptionHandling {
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler handler : ExceptionHandlers.getServices()) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable handlerFailure) {
                ExceptionHandlers.reportUncaught(CoroutineExceptionHandlerKt.handlerException(exception, handlerFailure));
            }
        }
        try {
            ExceptionsKt.addSuppressed(exception, new ContextInfoException(context));
        } catch (Throwable ignored) {
        }
        ExceptionHandlers.reportUncaught(exception);
    }
}
