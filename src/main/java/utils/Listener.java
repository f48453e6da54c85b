/*
 * Turns scene2d clicks into onEvent calls that carry the actor and the local click position.
 */
package utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A click listener that hands the clicked actor (the one it listens on) and the click position to onEvent. */
public abstract class Listener extends ClickListener {
    public abstract void onEvent(Actor actor, float x, float y);

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // getListenerActor is the actor this listener is attached to, which may be a parent of the
        // actor that was actually hit.
        onEvent(event.getListenerActor(), x, y);
    }
}
