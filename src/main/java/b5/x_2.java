package b5;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.List;

public final class x_2 {

    private static final boolean a = true;

    /**
     * Creates the stub for a missing or failed Main dispatcher. Both arguments may be null.
     */
    static final y_2 a(Throwable cause, String hintOnError) {
        if (a) {
            return new y_2(cause, hintOnError);
        }
        if (cause != null) {
            throw x_2.<RuntimeException>sneakyThrow(cause);
        }
        d();
        throw new KotlinNothingValueException();
    }

    public static final boolean c(MainCoroutineDispatcher dispatcher) {
        // A stub is recognised through its immediate dispatcher, which y_2 returns as itself.
        return dispatcher.getImmediate() instanceof y_2;
    }

    public static final Void d() {
        throw new IllegalStateException(
                "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g." +
                        " 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainCoroutineDispatcher e(
            MainDispatcherFactory factory,
            List<? extends MainDispatcherFactory> allFactories
    ) {
        try {
            return factory.createDispatcher(allFactories);
        } catch (Throwable e) {
            // If the chosen factory fails to create a dispatcher, the stub keeps the error and
            // uses factory.hintOnError() as its hint.
            return a(e, factory.hintOnError());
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
