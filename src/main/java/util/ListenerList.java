/*
 * An Array subclass with two ArrayIterable kinds: one loops over a copy, the other over the list
 * itself.
 */
package util;

import com.badlogic.gdx.utils.Array;

/** The game's name for com.badlogic.gdx.utils.Array, with the two iterables the collision code loops with. */
public class ListenerList<T> extends Array<T> {

    /** Iterates over a copy of the list taken when the loop starts. */
    public static class Snapshot<T> extends Array.ArrayIterable<T> {
        public Snapshot(Array<T> list) {
            // Copied in the constructor, so adds and removals during the loop don't change what it
            // visits.
            super(new Array<>(list));
        }
    }

    /** Iterates over the list itself. */
    public static class Live<T> extends Array.ArrayIterable<T> {
        public Live(Array<T> list) {
            // No copy is taken; the loop sees the list as it is at each step.
            super(list);
        }
    }
}
