package exceptions;

import kotlin.ExceptionsKt;

/** kotlin.ExceptionsKt under the name CoroutineExceptionHandling calls. */
public final class Exceptions {
    public static void addSuppressed(Throwable target, Throwable exception) { ExceptionsKt.addSuppressed(target, exception); }
}
