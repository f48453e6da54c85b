/*
 * Checks what MainDispatcherLoader gives when no main-dispatcher factory is found: a
 * MissingMainCoroutineDispatcher whose dispatch throws an IllegalStateException naming the missing
 * module. The second test shows that isMissing tells this dispatcher apart from one that a working
 * factory creates.
 */
package coroutines.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.junit.Test;

public class MainDispatcherLoaderTest {
    @Test
    public void withoutAMainFactoryTheDispatcherIsTheStubThatExplains() {
        // The loader's dispatcher is a static member, so this test depends on no main factory
        // being present when the dispatcher is first read.
        assertTrue(MainDispatcherLoader.dispatcher instanceof MissingMainCoroutineDispatcher);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> MainDispatcherLoader.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> { }));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Module with the Main dispatcher is missing"));
    }

    @Test
    public void theStubCheckTellsTheStubFromARealFactorysDispatcher() {
        // A minimal factory with priority 0, no hint, and a dispatcher that runs each block at
        // once and serves as its own immediate dispatcher.
        MainDispatcherFactory factory = new MainDispatcherFactory() {
            @Override
            public int getLoadPriority() {
                return 0;
            }

            @Override
            public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
                return new MainCoroutineDispatcher() {
                    @Override
                    public MainCoroutineDispatcher getImmediate() {
                        return this;
                    }

                    @Override
                    public void dispatch(CoroutineContext context, Runnable block) {
                        block.run();
                    }
                };
            }

            @Override
            public String hintOnError() {
                return null;
            }
        };
        assertTrue(MainDispatchersKt.isMissing(MainDispatcherLoader.dispatcher));
        // The factory is passed together with the full factory list, which here holds only itself.
        assertFalse(MainDispatchersKt.isMissing(MainDispatchersKt.tryCreateDispatcher(factory, List.of(factory))));
    }
}
