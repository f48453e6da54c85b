/*
 * Single-method hook that is handed the running Game and the scene2d Event it responds to.
 */
package app.callback;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Event;

public interface Callback<T> {
    void accept(Game game, Event event);
}
