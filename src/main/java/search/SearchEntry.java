/*
 * An undo log kept by each search entry. recordInt and recordPair append saved values to doubly
 * linked lists. restore walks each list from tail back to head, writing the saved values into the
 * caller's arrays, so when one index is recorded twice the first saved value is written last and
 * wins. restore and resetChain set only the tails to null and keep the nodes, so later records
 * reuse them in place before allocating new ones. Entries form a parent/child chain, and
 * resetChain clears a given number of entries down that chain and detaches the rest.
 */
package search;

import java.io.Serializable;

/**
 * SearchEntry - Stores search state with undo capability
 */
class SearchEntry implements Serializable {
    /**
     * A node holding one saved int slot: the array index and the value to restore there.
     */
    private static class IntLink implements Serializable {
        int index;
        int value;
        IntLink next;
        IntLink prev;
    }

    /**
     * A node holding one saved Position: its index and the x and y copied at record time.
     */
    private static class PairLink implements Serializable {
        int index;
        int x;
        int y;
        PairLink next;
        PairLink prev;
    }

    /**
     * parent and child link entries into a chain. resetChain cuts it by setting both sides to
     * null.
     */
    SearchEntry parent;
    SearchEntry child;
    int row;
    int column;
    int level;
    SearchState state;
    /**
     * Set by every record call. Cleared by restore and resetChain.
     */
    boolean dirty;

    /**
     * The heads keep the allocated nodes. The tails mark the last node in use, and a null tail
     * means the log is empty even though nodes may remain.
     */
    private IntLink intHead;
    private IntLink intTail;
    private PairLink pairHead;
    private PairLink pairTail;

    /**
     * Every recorded index must be valid for the arrays passed in. Positions are changed in place,
     * and ints are written back into values.
     */
    static void restore(SearchEntry entry, Position[] positions, int[] values) {
        PairLink link = entry.pairTail;

        while (link != null) {
            Position pair = positions[link.index];
            pair.x = link.x;
            pair.y = link.y;
            link = link.prev;
        }

        IntLink il = entry.intTail;

        // Walking back means that for recordInt(e,3,7) followed by recordInt(e,3,9), values[3] is
        // set to 9 and then to 7, ending at 7.
        while (il != null) {
            values[il.index] = il.value;
            il = il.prev;
        }

        // The heads are kept so that the next record reuses the same nodes.
        entry.pairTail = null;
        entry.intTail = null;
        entry.dirty = false;
    }

    static void recordInt(SearchEntry entry, int index, int value) {
        entry.dirty = true;
        IntLink il;
        IntLink tail = entry.intTail;

        // An empty log reuses the head node if one was ever allocated. Only the very first record
        // allocates it.
        if (tail == null) {
            tail = entry.intHead;

            if (tail == null) {
                tail = il = new IntLink();
                entry.intTail = tail;
                entry.intHead = tail;
            } else {
                il = tail;
            }
        } else {
            // Uses the node after the tail when an earlier use already allocated it, and allocates
            // and links a new one only when the list runs out.
            il = tail.next;

            if (il == null) {
                il = new IntLink();
                tail.next = il;
                il.prev = tail;
            }
        }

        // A reused node keeps its old links, so only these fields and the tail are updated.
        il.index = index;
        il.value = value;
        entry.intTail = il;
    }

    static void recordPair(SearchEntry entry, int index, Position position) {
        entry.dirty = true;
        PairLink pl;
        PairLink tail = entry.pairTail;

        if (tail == null) {
            tail = entry.pairHead;

            if (tail == null) {
                tail = pl = new PairLink();
                entry.pairTail = tail;
                entry.pairHead = tail;
            } else {
                pl = tail;
            }
        } else {
            pl = tail.next;

            if (pl == null) {
                pl = new PairLink();
                tail.next = pl;
                pl.prev = tail;
            }
        }

        pl.index = index;
        // Coordinates are copied now, so later changes to the Position do not change what restore
        // writes back.
        pl.x = position.x;
        pl.y = position.y;
        entry.pairTail = pl;
    }

    /**
     * Resets this entry and then recurses down the child chain. With resetChain(1) on A, A and its
     * child B are reset, and B's child is detached. With 0, only this entry is reset and its child
     * is detached.
     */
    final void resetChain(int branchShareSteps) {
        this.state = null;
        this.level = 0;
        this.column = 0;
        this.row = 0;

        this.pairTail = null;
        this.intTail = null;
        this.dirty = false;

        if (this.child != null) {
            if (branchShareSteps > 0) {
                this.child.resetChain(branchShareSteps - 1);
            } else {
                SearchEntry child = this.child;
                this.child = null;
                child.parent = null;
            }
        }
    }

    /**
     * Compares the scalar fields and the state first. The log nodes do not override equals, so
     * they match only when they are the same node objects.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchEntry other = (SearchEntry) o;
        if (this.row != other.row) {
            return false;
        }
        if (this.column != other.column) {
            return false;
        }
        if (this.level != other.level) {
            return false;
        }
        if (this.dirty != other.dirty) {
            return false;
        }
        if (this.state != null ? !this.state.equals(other.state) : other.state != null) {
            return false;
        }
        // The links are compared by identity; by value they would call back into this equals.
        if (this.parent != other.parent) {
            return false;
        }
        if (this.child != other.child) {
            return false;
        }
        // Comparing heads by identity means two entries with separately built logs are never
        // equal, even when the logs hold the same values.
        if (this.pairHead != null ? !this.pairHead.equals(other.pairHead) : other.pairHead != null) {
            return false;
        }
        // Once a non-null link is found, its comparison decides the result
        if (this.pairTail != null) {
            return this.pairTail.equals(other.pairTail);
        }
        if (other.pairTail != null) {
            return false;
        }
        if (this.intHead != null) {
            return this.intHead.equals(other.intHead);
        }
        if (other.intHead != null) {
            return false;
        }
        // Reached only when both pair tails and both int heads are null.
        return this.intTail != null ? this.intTail.equals(other.intTail) : other.intTail == null;
    }

    /**
     * Leaves out parent and child. The node hashes are identity hashes, which matches the identity
     * test that equals uses for them.
     */
    public int hashCode()
    {
        int result = this.state != null ? this.state.hashCode() : 0;
        result = 31 * result + this.row;
        result = 31 * result + this.column;
        result = 31 * result + this.level;
        result = 31 * result + (this.dirty ? 1 : 0);
        result = 31 * result + (this.pairHead != null ? this.pairHead.hashCode() : 0);
        result = 31 * result + (this.pairTail != null ? this.pairTail.hashCode() : 0);
        result = 31 * result + (this.intHead != null ? this.intHead.hashCode() : 0);
        result = 31 * result + (this.intTail != null ? this.intTail.hashCode() : 0);
        return result;
    }

    public String toString()
    {
        return "SearchEntry{???}";
    }
}
