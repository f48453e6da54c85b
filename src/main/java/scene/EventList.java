package scene;

import java.util.Iterator;

import v1.a_2;

/**
 * Used as an actor's listener list; offers only add and iteration.
 */
public class EventList implements Iterable<Event> {
    private a_2<Event> events = new a_2<Event>();
    @Override
    public Iterator<Event> iterator () {
        return events.iterator();
    }

    public void add (Event event) {
        events.j(event);
    }
}
