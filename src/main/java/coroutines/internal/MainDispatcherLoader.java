/*
 * Picks, once during class initialisation, the dispatcher behind dispatcher. Factories come from
 * FastServiceLoader, or from java.util.ServiceLoader with the factory interface's class loader
 * when the system property is false. The highest-priority factory is asked through
 * MainDispatchersKt.tryCreateDispatcher to build the dispatcher. A missing factory or any failure
 * ends in a MissingMainCoroutineDispatcher, so initialising this class does not throw for those
 * cases, and the error surfaces only when the stub is used.
 */
package coroutines.internal;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Loads the Main dispatcher from the available factories and falls back to a stub when none can be used.
 */
public final class MainDispatcherLoader {

    /**
     * Serves only as the receiver for loadMainDispatcher; the private constructor keeps it the
     * single instance.
     */
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    /**
     * Whether factories are loaded through FastServiceLoader instead of ServiceLoader. Enabled by default.
     * The value is read once and cached.
     */
    private static final boolean FAST_SERVICE_LOADER_ENABLED = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);

    /**
     * Built during class initialisation by INSTANCE.loadMainDispatcher(), which reads
     * FAST_SERVICE_LOADER_ENABLED; both are declared above, so
     * both are set before this line runs.
     */
    public static final MainCoroutineDispatcher dispatcher = INSTANCE.loadMainDispatcher();

    private MainDispatcherLoader() {
    }

    private MainCoroutineDispatcher loadMainDispatcher() {
        try {
            List<MainDispatcherFactory> factories;
            if (FAST_SERVICE_LOADER_ENABLED) {
                // Whatever list comes back here is later handed whole to the chosen factory.
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            } else {
                // ServiceLoader's iterator creates each provider as toList walks it, so a broken
                // provider throws here and is caught below.
                factories = SequencesKt.toList(
                        SequencesKt.asSequence(
                                ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader())
                                        .iterator()
                        )
                );
            }
            // the factory with the highest priority wins
            MainDispatcherFactory factory = null;
            Iterator<MainDispatcherFactory> it = factories.iterator();
            // Returns the highest getLoadPriority(); because the comparison is strict, the earliest
            // factory wins a tie. An empty list leaves factory null and yields the stub.
            if (it.hasNext()) {
                factory = it.next();
                // With a single factory, its priority is never read.
                if (it.hasNext()) {
                    int p = factory.getLoadPriority();
                    do {
                        MainDispatcherFactory next = it.next();
                        int anotherPriority = next.getLoadPriority();
                        // Example: priorities 2, 5, 5 give p=2, then 5 > 2 picks the second
                        // factory, and the third's 5 is not greater, so the second stays.
                        if (p < anotherPriority) {
                            p = anotherPriority;
                            factory = next;
                        }
                    } while (it.hasNext());
                }
            }
            // The full list goes along with the winner, and tryCreateDispatcher turns a failing
            // createDispatcher into a stub with the factory's hint.
            MainCoroutineDispatcher dispatcher = factory != null ? MainDispatchersKt.tryCreateDispatcher(factory, factories) : null;
            // A factory that returns null also yields the stub, with no cause.
            return dispatcher != null ? dispatcher : MainDispatchersKt.createMissingDispatcher(null, null);
        } catch (Throwable t) {
            // Any failure while loading or choosing factories yields a stub carrying that
            // throwable.
            return MainDispatchersKt.createMissingDispatcher(t, null);
        }
    }
}
