/*
 * Checks that startCoroutineUninterceptedOrReturn runs a receiver block directly on the calling
 * thread, passing over the completion's dispatcher, and that the block's value (21 doubled to 42)
 * reaches the completion.
 */
package coroutines.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class CoroutineUninterceptedKtTest {
    @Test
    public void undispatchedStartRunsOnTheCallersThreadAndReturnsItsValue() {
        Thread[] ranOn = new Thread[1];
        Object[] result = new Object[1];
        // The completion's dispatcher would move the block to a pool thread if it were used.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() { return Dispatchers.getDefault(); }

            @Override
            public void resumeWith(Object value) { result[0] = value; }
        };
        Function2<Integer, Continuation<? super Object>, Object> block = (receiver, continuation) -> {
            ranOn[0] = Thread.currentThread();
            // The block does not suspend, so this value is the coroutine's result.
            return receiver * 2;
        };
        CoroutineUninterceptedKt.startCoroutineUninterceptedOrReturn(block, 21, completion);
        // The block ran on the test's own thread, which would not hold if the default dispatcher
        // had been used.
        assertSame(Thread.currentThread(), ranOn[0]);
        assertEquals(42, result[0]);
    }
}
