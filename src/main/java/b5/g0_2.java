package b5;

import kotlinx.coroutines.internal.SystemPropsKt;

/** kotlinx.coroutines.internal.SystemPropsKt under its shrunk name. */
public final class g0_2 {
    public static boolean f(String propertyName, boolean defaultValue) { return SystemPropsKt.systemProp(propertyName, defaultValue); }
}
