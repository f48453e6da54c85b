package coroutines.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import exceptions.Exceptions;

public final class CoroutineExceptionHandling {
    /**
     * Every handler runs. A failing handler is reported on its own and does not stop the rest, and
     * the original error is still reported afterward.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        for (CoroutineExceptionHandler handler : ExceptionHandlers.getServices()) {
            try {
                handler.handleException(context, th);
            } catch (Throwable th2) {
                ExceptionHandlers.reportUncaught(CoroutineExceptionHandlerKt.handlerException(th, th2));
            }
        }
        // Context details are attached as suppressed. A failure here is ignored so that the final
        // report still happens.
        try {
            Exceptions.addSuppressed(th, new ContextInfoException(context));
        } catch (Throwable ignored) {
        }
        ExceptionHandlers.reportUncaught(th);
    }
}
