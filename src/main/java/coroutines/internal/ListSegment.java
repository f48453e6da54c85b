/*
 * Adds to ListNode a volatile int that is updated atomically, plus a hook that subclasses use to
 * handle cancellation of the slot at a given index.
 */
package coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;

public abstract class ListSegment<S extends ListSegment<S>> extends ListNode<S> implements NotCompleted {
    /**
     * Bound to cleanedAndPointers by name, so renaming that field breaks updater creation.
     */
    private static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(ListSegment.class, "cleanedAndPointers");
    private volatile int cleanedAndPointers;

    public abstract void onCancellation(int index, Throwable cause, CoroutineContext context);
}
