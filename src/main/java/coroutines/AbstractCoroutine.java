package coroutines;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines.AbstractCoroutine under the name DelegatingCoroutine extends. */
public abstract class AbstractCoroutine<T> extends kotlinx.coroutines.AbstractCoroutine<T> {
    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) { super(parentContext, initParentJob, active); }
}
