/*
 * An exception that carries only a coroutine context and captures no stack.
 */
package coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * Carries the context of a failed coroutine, attached as suppressed to the reported error. Its message
 * is the context; it has no stack of its own.
 */
final class ContextInfoException extends RuntimeException {
    /**
     * Transient, so Java serialisation leaves it out.
     */
    private final transient CoroutineContext context;

    ContextInfoException(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        // getMessage still returns null. Throwable.toString uses this method, so printed traces
        // show the context.
        return context.toString();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Returning without filling skips the stack capture, which keeps creation cheap.
        return this;
    }
}
