package t4;

import kotlin.jvm.internal.TypeIntrinsics;

/** kotlin.jvm.internal.TypeIntrinsics under its shrunk name. */
public final class p_2 {
    public static Object a(Object obj, int arity) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity); }
}
