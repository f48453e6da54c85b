package stackframes;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** kotlin.coroutines.jvm.internal.CoroutineStackFrame under the name DelegatingCoroutine implements. */
public interface StackFrame extends CoroutineStackFrame {
}
