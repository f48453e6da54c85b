/*
 * Holds the list of CoroutineExceptionHandler services and the fallback that sends an exception to
 * the current thread's uncaught handler.
 */
package coroutines.internal;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.Collection;
import java.util.ServiceLoader;

public final class ExceptionHandlers {
    /**
     * Loaded once when the class is initialized, using the handler interface's own class loader,
     * and copied into a list so each later call iterates it without reloading.
     */
    private static final Collection<CoroutineExceptionHandler> services = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final Collection<CoroutineExceptionHandler> getServices() {
        return services;
    }

    public static final void reportUncaught(Throwable exception) {
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }
}
