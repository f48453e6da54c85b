package i4;

import kotlin.ResultKt;

/** kotlin.ResultKt under its shrunk name. */
public final class h_2 {
    public static Object a(Throwable exception) { return ResultKt.createFailure(exception); }
}
