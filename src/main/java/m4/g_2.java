package m4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/** kotlin.coroutines.jvm.internal.DebugProbesKt under its shrunk name. */
public final class g_2 {
    public static <T> Continuation<T> a(Continuation<? super T> completion) { return DebugProbesKt.probeCoroutineCreated(completion); }
}
