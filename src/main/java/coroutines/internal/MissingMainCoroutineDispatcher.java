/*
 * Replaces the Main dispatcher when none could be built. It keeps the cause and hint, and
 * dispatch, the dispatch check and delayed resume all go through missing(), which always throws.
 * getImmediate returns this object so MainDispatchersKt.isMissing can spot it, while toString
 * reports the cause without throwing.
 */
package coroutines.internal;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Stub Main dispatcher that throws on every use.
 */
final class MissingMainCoroutineDispatcher extends MainCoroutineDispatcher implements Delay {

    /**
     * Null when no factory was found; missing() then raises the missing-module error instead.
     */
    private final Throwable cause;

    /**
     * The failed factory's hintOnError. It may be null even when there is a cause, and then the
     * message gets no ". " suffix.
     */
    private final String errorHint;

    /**
     * Both may be null; createMissingDispatcher passes them straight through.
     */
    public MissingMainCoroutineDispatcher(Throwable cause, String message)
    {
        this.cause = cause;
        this.errorHint = message;
    }

    /**
     * Always throws. With no cause it gives the missing-module error; otherwise the failure
     * message, with ". " and the hint appended when one exists, chained to the cause.
     */
    private final Void missing() {
        if (cause == null) {
            MainDispatchersKt.throwMissingMainDispatcherException();
            // throwMissingMainDispatcherException() always throws, so this line is never reached.
            throw new KotlinNothingValueException();
        }
        // Example: with hint "Add X" the message reads "Module with the Main dispatcher had failed
        // to initialize. Add X", with the cause chained.
        throw new IllegalStateException(
                "Module with the Main dispatcher had failed to initialize"
                        + (errorHint != null ? ". " + errorHint : ""),
                cause
        );
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        missingDispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Throws instead of answering, so the failure shows at the first check, before any
        // dispatch.
        missing();
        // Never reached, since missing() always throws; this throw lets the method end without
        // returning a boolean.
        throw new KotlinNothingValueException();
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returning itself lets MainDispatchersKt.isMissing recognise this stub.
        return this;
    }

    /**
     * Public and typed Void so a caller can end with throw; dispatch forwards here.
     */
    public Void missingDispatch(CoroutineContext context, Runnable block) {
        missing();
        throw new KotlinNothingValueException();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        // Always throws, so the continuation is never scheduled.
        missing();
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    @Override
    public String toString() {
        // For example "Dispatchers.Main[missing]", or with ", cause=" and the cause when one
        // exists.
        return "Dispatchers.Main[missing" + (cause != null ? ", cause=" + cause : "") +']';
    }
}
