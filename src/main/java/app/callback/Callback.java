package app.callback;

import core.Game;
import events.Event;

/**
 * Handler invoked with the running game and the event that triggered it.
 */
public interface Callback<T> {
    void accept(Game game, Event event);
}
