package a5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines.Delay under its shrunk name, with the interface's own defaults. */
public interface p0_2 extends Delay {
    @Override
    default Object delay(long time, Continuation<? super Unit> continuation) { return Delay.DefaultImpls.delay(this, time, continuation); }

    @Override
    default DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) { return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context); }
}
