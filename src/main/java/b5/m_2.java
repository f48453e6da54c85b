package b5;

import java.util.List;

import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/** kotlinx.coroutines.internal.FastServiceLoader (a final object) under its shrunk name: forwards to its INSTANCE. */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    public List<MainDispatcherFactory> c() { return FastServiceLoader.INSTANCE.loadMainDispatcherFactory$kotlinx_coroutines_core(); }
}
