/*
 * Helpers shared by the loader and the stub dispatcher. They build the stub, recognise it, raise
 * the missing-module error, and wrap a factory's createDispatcher so that a failure becomes a stub
 * rather than an exception.
 */
package coroutines.internal;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.List;

public final class MainDispatchersKt {

    /**
     * While true, a missing or failed dispatcher becomes a stub that throws only on use. When
     * false, createMissingDispatcher rethrows instead, and that throw would leave the loader's
     * catch block during class initialisation.
     */
    private static final boolean SUPPORT_MISSING = true;

    /**
     * Creates the stub for a missing or failed Main dispatcher. Both arguments may be null.
     */
    static final MissingMainCoroutineDispatcher createMissingDispatcher(Throwable cause, String hintOnError) {
        if (SUPPORT_MISSING) {
            return new MissingMainCoroutineDispatcher(cause, hintOnError);
        }
        if (cause != null) {
            throw MainDispatchersKt.<RuntimeException>sneakyThrow(cause);
        }
        throwMissingMainDispatcherException();
        // Never reached: the call above always throws. This throw lets the method end without a
        // return value.
        throw new KotlinNothingValueException();
    }

    /**
     * The dispatcher must not be null, since getImmediate is called on it directly.
     */
    public static final boolean isMissing(MainCoroutineDispatcher dispatcher) {
        // A stub is recognised through its immediate dispatcher, which MissingMainCoroutineDispatcher returns as itself.
        return dispatcher.getImmediate() instanceof MissingMainCoroutineDispatcher;
    }

    /**
     * Typed Void only so callers can write throw after the call; it never returns.
     */
    public static final Void throwMissingMainDispatcherException() {
        throw new IllegalStateException(
                "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g." +
                        " 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainCoroutineDispatcher tryCreateDispatcher(
            MainDispatcherFactory factory,
            List<? extends MainDispatcherFactory> allFactories
    ) {
        try {
            // The whole loaded list is passed on unchanged, not just this factory.
            return factory.createDispatcher(allFactories);
        } catch (Throwable e) {
            // If the chosen factory fails to create a dispatcher, the stub keeps the error and
            // uses factory.hintOnError() as its hint.
            return createMissingDispatcher(e, factory.hintOnError());
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves unchanged, checked exceptions included,
        // without a throws clause.
        throw (T) thrown;
    }
}
