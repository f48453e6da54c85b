package b5;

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
final class y_2 extends MainCoroutineDispatcher implements Delay {

    private final Throwable g;

    private final String h;

    public y_2(Throwable cause, String message)
    {
        this.g = cause;
        this.h = message;
    }

    /**
     * Always throws. With no cause it gives the missing-module error; otherwise the failure
     * message, with ". " and the hint appended when one exists, chained to the cause.
     */
    private final Void Z() {
        if (g == null) {
            x_2.d();
            // d() always throws, so this line is never reached.
            throw new KotlinNothingValueException();
        }
        throw new IllegalStateException(
                "Module with the Main dispatcher had failed to initialize"
                        + (h != null ? ". " + h : ""),
                g
        );
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Y(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        Z();
        throw new KotlinNothingValueException();
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        // Returning itself lets x_2.c recognise this stub.
        return this;
    }

    public Void Y(CoroutineContext context, Runnable block) {
        Z();
        throw new KotlinNothingValueException();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Z();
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
        return "Dispatchers.Main[missing" + (g != null ? ", cause=" + g : "") +']';
    }
}
