package coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/** kotlinx.coroutines.internal.ThreadContextKt under its shrunk name. */
public final class j0_2 {
    public static void a(CoroutineContext context, Object oldState) { ThreadContextKt.restoreThreadContext(context, oldState); }

    public static Object c(CoroutineContext context, Object countOrElement) { return ThreadContextKt.updateThreadContext(context, countOrElement); }
}
