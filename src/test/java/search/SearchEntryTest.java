/*
 * Checks SearchEntry's undo log and chain links. recordInt and recordPair save an int slot or a
 * position's coordinates before a change, and restore winds the log back so each slot returns to
 * its first recorded value, then clears dirty. resetChain clears entries along the chain to a
 * given depth and cuts the chain there. equals must terminate on parent–child cycles, and a
 * serialized entry must keep its log.
 */
package search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SearchEntryTest {
    @Test
    public void restoreUndoesIntsAndPairsNewestFirst() {
        SearchEntry entry = new SearchEntry();
        int[] values = {1, 2};
        Position[] positions = {new Position()};
        positions[0].x = 3;
        positions[0].y = 4;

        SearchEntry.recordInt(entry, 0, values[0]);
        values[0] = 10;
        SearchEntry.recordInt(entry, 0, values[0]);
        values[0] = 20;
        SearchEntry.recordInt(entry, 1, values[1]);
        values[1] = 30;
        SearchEntry.recordPair(entry, 0, positions[0]);
        positions[0].x = 5;
        SearchEntry.recordPair(entry, 0, positions[0]);
        positions[0].y = 6;

        // Undoing newest first, slot 1 goes from 30 back to 2 and slot 0 goes 20, then 10, then 1.
        // The position goes from 5, 6 to 5, 4 by the second pair record, then to 3, 4 by the
        // first.
        SearchEntry.restore(entry, positions, values);

        assertArrayEquals(new int[] {1, 2}, values);
        assertEquals(3, positions[0].x);
        assertEquals(4, positions[0].y);
        assertFalse(entry.dirty);
    }

    @Test
    public void resetChainClearsTheGivenStepsAndDetachesTheRest() {
        SearchEntry first = new SearchEntry();
        SearchEntry second = new SearchEntry();
        SearchEntry third = new SearchEntry();
        first.child = second;
        second.parent = first;
        second.child = third;
        third.parent = second;
        first.level = second.level = third.level = 2;
        // Gives second a record, so the reset has something there to clear.
        SearchEntry.recordInt(second, 0, 1);

        // resetChain(1) covers first and second: both levels drop to 0 and second's log is
        // cleared. The link between second and third is cut on both sides, and third keeps level
        // 2.
        first.resetChain(1);

        assertEquals(0, first.level);
        assertEquals(0, second.level);
        assertFalse(second.dirty);
        assertSame(second, first.child);
        assertNull(second.child);
        assertNull(third.parent);
        assertEquals(2, third.level);
    }

    @Test
    public void entriesOfTwoChainsCompareWithoutEndlessRecursion() {
        SearchEntry first = new SearchEntry();
        SearchEntry second = new SearchEntry();
        // Each entry's parent points back to it as its child, which forms a cycle that an equals
        // following both links would walk forever.
        first.parent = new SearchEntry();
        first.parent.child = first;
        second.parent = new SearchEntry();
        second.parent.child = second;

        // The two entries are built alike yet are unequal, and the call has to return at all.
        assertFalse(first.equals(second));
    }

    @Test
    public void aSerializedEntryKeepsItsUndoLog() throws Exception {
        SearchEntry entry = new SearchEntry();
        int[] values = {1};
        Position[] positions = {new Position()};
        SearchEntry.recordInt(entry, 0, values[0]);
        SearchEntry.recordPair(entry, 0, positions[0]);
        values[0] = 9;
        positions[0].x = 9;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(entry);
        SearchEntry copy = (SearchEntry) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Restoring the copy writes into the test's own arrays, so values[0] returning to 1 and x
        // returning to 0 show the log survived serialization.
        SearchEntry.restore(copy, positions, values);

        assertEquals(1, values[0]);
        assertEquals(0, positions[0].x);
    }
}
