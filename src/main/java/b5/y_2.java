package b5;

import a5.p0_2;
import a5.r1_2;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import k4.g_2;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Stub Main dispatcher that throws on every use.
 */
final class y_2 extends r1_2 implements p0_2 {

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
    public void U(g_2 context, Runnable block) {
        Y(context, block);
    }

    @Override
    public boolean V(g_2 context) {
        Z();
        throw new KotlinNothingValueException();
    }

    @Override
    public r1_2 X() {
        // Returning itself lets x_2.c recognise this stub.
        return this;
    }

    public Void Y(g_2 context, Runnable block) {
        Z();
        throw new KotlinNothingValueException();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Z();
    }

    @Override
    public String toString() {
        // For example "Dispatchers.Main[missing]", or with ", cause=" and the cause when one
        // exists.
        return "Dispatchers.Main[missing" + (g != null ? ", cause=" + g : "") +']';
    }
}
