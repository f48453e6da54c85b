package b5;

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
        assertTrue(w_2.c instanceof y_2);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> w_2.c.dispatch(EmptyCoroutineContext.INSTANCE, () -> { }));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Module with the Main dispatcher is missing"));
    }

    @Test
    public void theStubCheckTellsTheStubFromARealFactorysDispatcher() {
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
        assertTrue(x_2.c(w_2.c));
        assertFalse(x_2.c(x_2.e(factory, List.of(factory))));
    }
}
