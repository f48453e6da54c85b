package scene;

import com.badlogic.gdx.utils.Disposable;

/**
 * Holds one actor list and one property set; the context offers getters only.
 */
public class SceneContext implements Disposable {
	private ActorList actors = new ActorList();

	private Properties properties = new Properties();

	public ActorList getActors () {
		return actors;
	}

	public Properties getProperties () {
		return properties;
	}

	/**
	 * The context owns no resources of its own (its actor list and properties hold none), so there
	 * is nothing to free; a context that loads textures frees them here.
	 */
	@Override
	public void dispose () {
	}
}
