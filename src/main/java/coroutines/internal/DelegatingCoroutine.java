package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import coroutines.AbstractCoroutine;
import coroutines.CompletionState;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import intrinsics.Intrinsics;

import stackframes.StackFrame;

/**
 * Coroutine that forwards its outcome to delegate. Delegate must be set before completion or
 * resume.
 */
public class DelegatingCoroutine<T> extends AbstractCoroutine<T> implements StackFrame {
    public Continuation<T> delegate;

    protected DelegatingCoroutine(CoroutineContext context) {
        super(context, true, true);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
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
    protected void afterCompletion(Object obj) {
        DispatchedContinuationKt.resumeCancellableWith(Intrinsics.intercept(this.delegate), CompletionState.toResult(obj, this.delegate), null);
    }

    @Override
    protected void afterResume(Object obj) {
        // Resumes the delegate directly on the current thread, unlike afterCompletion, which goes
        // through the intercepted continuation.
        Continuation<T> delegate = this.delegate;
        delegate.resumeWith(CompletionState.toResult(obj, delegate));
    }
}
