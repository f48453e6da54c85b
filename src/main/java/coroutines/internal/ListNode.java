/*
 * Base for nodes in a doubly linked list whose next and prev links are volatile and are changed by
 * atomic compare-and-set through field updaters.
 */
package coroutines.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode<N extends ListNode<N>> {
    /**
     * The updaters find fields by name, so renaming _next or _prev makes class initialization
     * fail.
     */
    private static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
    private static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");
    private volatile Object _next;
    private volatile Object _prev;
}
