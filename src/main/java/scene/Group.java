/*
 * Actor with a list of child actors; invalidating a group also marks each direct child dirty.
 */
package scene;

public class Group extends Actor {
	private ActorList children = new ActorList();

	@Override
	public void invalidate () {
		super.invalidate();
		for (int i = 0; i < children.size(); i++) {
			children.get(i).invalidate();
		}
	}

	public ActorList getChildren () {
		return children;
	}
}
