package scene;

import java.util.Iterator;

import v1.a_2;

public class ActorList implements Iterable<Actor> {
	private a_2<Actor> items = new a_2<Actor>();

	@Override
	public Iterator<Actor> iterator () {
		return items.iterator();
	}

	public void add (Actor actor) {
		items.j(actor);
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
