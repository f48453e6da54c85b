/*
 * Wraps a libGDX Array of actors in insertion order; get throws for an index at or past the size.
 */
package scene;

import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class ActorList implements Iterable<Actor> {
	private Array<Actor> items = new Array<Actor>();

	@Override
	public Iterator<Actor> iterator () {
		return items.iterator();
	}

	public void add (Actor actor) {
		items.add(actor);
	}

	public Actor get (int index) {
		return items.get(index);
	}

	/**
	 * Returns the same value as size(); both read items.size.
	 */
	public int getLength () {
		return items.size;
	}

	public int size () {
		return items.size;
	}
}
