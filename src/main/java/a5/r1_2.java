package a5;

import k4.g_2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.MainCoroutineDispatcher under its shrunk name; the real members call the shrunk ones. */
public abstract class r1_2 extends MainCoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) { U(g_2.of(context), block); }

    public abstract void U(g_2 context, Runnable block);

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) { return V(g_2.of(context)); }

    public boolean V(g_2 context) { return super.isDispatchNeeded(context); }

    @Override
    public MainCoroutineDispatcher getImmediate() { return X(); }

    public abstract r1_2 X();
}
