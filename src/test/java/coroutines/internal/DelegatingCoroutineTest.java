/*
 * Checks that resuming a DelegatingCoroutine passes the result on to the continuation held in its
 * delegate field.
 */
package coroutines.internal;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class DelegatingCoroutineTest {
    @Test
    public void completionResumesTheDelegate() {
        Object[] result = new Object[1];
        DelegatingCoroutine<String> coroutine = new DelegatingCoroutine<String>(EmptyCoroutineContext.INSTANCE) { };
        coroutine.delegate = new Continuation<String>() {
            @Override
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

            @Override
            public void resumeWith(Object value) { result[0] = value; }
        };
        // A plain value is a successful result, so the delegate receives the same string
        // unwrapped.
        coroutine.resumeWith("done");
        assertEquals("done", result[0]);
    }
}
