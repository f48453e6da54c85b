/*
 * Holds events in a libGDX Array in insertion order, offering only add and iteration.
 */
package scene;

import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class EventList implements Iterable<Event> {
    private Array<Event> events = new Array<Event>();
    @Override
    public Iterator<Event> iterator () {
        return events.iterator();
    }

    public void add (Event event) {
        events.add(event);
    }
}
