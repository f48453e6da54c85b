/*
 * Checks the order in which an uncaught coroutine exception is reported. It goes first to each
 * handler loaded as a service, then to the current thread's uncaught-exception handler, and the
 * coroutine's context is attached as a suppressed throwable. EVENTS is written by both handlers,
 * so its order shows the order of the calls.
 */
package coroutines.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import org.junit.Test;

public class CoroutineExceptionHandlingTest {
    /**
     * Static so that the service-loaded handler, which is created apart from the test, writes to
     * the same list.
     */
    static final List<String> EVENTS = new ArrayList<>();

    /** Registered in META-INF/services as a loaded handler. */
    public static class LoadedHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * The service loader needs a public no-argument constructor to create the handler.
         */
        public LoadedHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            EVENTS.add("loaded: " + exception.getMessage());
        }
    }

    @Test
    public void anUncaughtExceptionReachesTheLoadedHandlersThenTheThreadsWithItsContext() {
        Thread thread = Thread.currentThread();
        // Saved so the finally block can put it back, and later tests on this thread keep their
        // handler.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        Throwable[] reported = new Throwable[1];
        thread.setUncaughtExceptionHandler((t, e) -> {
            EVENTS.add("thread: " + e.getMessage());
            reported[0] = e;
        });
        EVENTS.clear();
        RuntimeException failure = new RuntimeException("lost");
        try {
            CoroutineExceptionHandling.handleCoroutineException(new CoroutineName("worker"), failure);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(List.of("loaded: lost", "thread: lost"), EVENTS);
        assertSame(failure, reported[0]);
        // The context is attached as a suppressed throwable whose message is the context's text,
        // here CoroutineName(worker).
        assertEquals("CoroutineName(worker)", failure.getSuppressed()[0].getLocalizedMessage());
    }
}
