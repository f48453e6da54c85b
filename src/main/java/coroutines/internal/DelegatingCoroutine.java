/*
 * A scoped coroutine whose results go to the delegate continuation. That field must be set before
 * the coroutine completes or resumes, since both afterCompletion and afterResume read it without a
 * null check. afterCompletion resumes the delegate through its interceptor as a cancellable
 * dispatch. afterResume resumes it directly on the current thread. Both turn the completion state
 * into a Result with recoverResult.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class DelegatingCoroutine<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public Continuation<T> delegate;

    protected DelegatingCoroutine(CoroutineContext context) {
        super(context, true, true);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        // Exposes the delegate as the caller frame only when it is itself a stack frame; otherwise
        // the debug stack chain ends here.
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.delegate), CompletionStateKt.recoverResult(state, this.delegate), null);
    }

    @Override
    protected void afterResume(Object state) {
        Continuation<T> delegate = this.delegate;
        delegate.resumeWith(CompletionStateKt.recoverResult(state, delegate));
    }
}
