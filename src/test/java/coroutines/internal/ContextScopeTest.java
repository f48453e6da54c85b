/*
 * Launches a coroutine in a ContextScope and checks that the child finds the scope's CoroutineName
 * in its own context.
 */
package coroutines.internal;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class ContextScopeTest {
    @Test
    public void aCoroutineLaunchedInTheScopeRunsInItsContext() {
        // The unconfined dispatcher runs the launched block at once on this thread, so seen is
        // already filled when launch returns.
        ContextScope scope = new ContextScope(new CoroutineName("scoped").plus(Dispatchers.getUnconfined()));
        String[] seen = new String[1];
        // The extra context is empty, so the name the child sees can only come from the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (child, continuation) -> {
            seen[0] = child.getCoroutineContext().get(CoroutineName.Key).getName();
            return Unit.INSTANCE;
        });
        assertEquals("scoped", seen[0]);
    }
}
