package b5;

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
public final class w_2 {

    public static final w_2 a = new w_2();

    /**
     * Whether factories are loaded through m_2 instead of ServiceLoader. Enabled by default.
     * The value is read once and cached.
     */
    private static final boolean b = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);

    /**
     * Built during class initialisation by a.a(), which reads b; a and b are declared above, so
     * both are set before this line runs.
     */
    public static final MainCoroutineDispatcher c = a.a();

    private w_2() {
    }

    private MainCoroutineDispatcher a() {
        try {
            List<MainDispatcherFactory> factories;
            if (b) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core();
            } else {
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
                if (it.hasNext()) {
                    int p = factory.getLoadPriority();
                    do {
                        MainDispatcherFactory next = it.next();
                        int anotherPriority = next.getLoadPriority();
                        if (p < anotherPriority) {
                            p = anotherPriority;
                            factory = next;
                        }
                    } while (it.hasNext());
                }
            }
            MainCoroutineDispatcher dispatcher = factory != null ? x_2.e(factory, factories) : null;
            // A factory that returns null also yields the stub, with no cause.
            return dispatcher != null ? dispatcher : x_2.a(null, null);
        } catch (Throwable t) {
            // Any failure while loading or choosing factories yields a stub carrying that
            // throwable.
            return x_2.a(t, null);
        }
    }
}
