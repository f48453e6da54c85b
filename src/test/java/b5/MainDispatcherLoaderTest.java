package b5;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class MainDispatcherLoaderTest {
    @Test
    public void withoutAMainFactoryTheDispatcherIsTheStubThatExplains() {
        assertTrue(w_2.c instanceof y_2);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> w_2.c.dispatch(EmptyCoroutineContext.INSTANCE, () -> { }));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Module with the Main dispatcher is missing"));
    }
}
