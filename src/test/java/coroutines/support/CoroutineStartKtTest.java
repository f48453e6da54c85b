/*
 * Tests two starters in CoroutineStartKt. startCoroutine runs a receiver block and completes the
 * given continuation with the block's return value. When the dispatcher throws,
 * startCoroutineCancellable hands the failure to both the completion and the caller, and the block
 * never runs. recorder builds a continuation with a chosen context that stores whatever it is
 * resumed with.
 */
package coroutines.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class CoroutineStartKtTest {
    private static Continuation<Object> recorder(CoroutineContext context, Object[] result) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() { return context; }

            @Override
            public void resumeWith(Object value) { result[0] = value; }
        };
    }

    @Test
    public void startRunsTheBlockAndCompletesItsContinuation() {
        Object[] result = new Object[1];
        // The block returns without suspending, so its value becomes the coroutine's result.
        Function2<String, Continuation<? super Object>, Object> block = (receiver, continuation) -> receiver + " ran";
        // With the unconfined dispatcher the block runs before this call returns, so result can be
        // checked right away.
        CoroutineStartKt.startCoroutine(block, "block", recorder(Dispatchers.getUnconfined(), result), null);
        assertEquals("block ran", result[0]);
    }

    @Test
    public void aThrowingDispatcherIsReportedToTheCompletionAndTheCaller() {
        IllegalStateException failure = new IllegalStateException("no thread");
        // dispatch throws instead of running the block, so the coroutine can never start.
        CoroutineDispatcher failing = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) { throw failure; }
        };
        boolean[] ran = new boolean[1];
        Object[] completed = new Object[1];
        Continuation<Object> completion = recorder(failing, completed);
        Function2<String, Continuation<? super Object>, Object> block = (receiver, continuation) -> ran[0] = true;
        // It is created without interception, so nothing is dispatched until
        // startCoroutineCancellable is called.
        Continuation<Unit> coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, "block", completion);
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> CoroutineStartKt.startCoroutineCancellable(coroutine, completion));
        assertSame(failure, thrown);
        // The completion received the same exception as a failed Result, and throwOnFailure throws
        // it again.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(completed[0])));
        // ran stays false because the failure came before the block could run.
        assertFalse(ran[0]);
    }
}
