/*
 * Maps libGDX Screen callbacks onto hooks. Only onShow must be written by subclasses, while render
 * and resize from Screen also stay theirs. Because resume reuses onShow and dispose reuses hide,
 * the hooks can run more often than their names suggest.
 */
package core;

import com.badlogic.gdx.Screen;

/**
 * Base of the menu screens, whose actors live on the game's shared stage. show, pause and hide
 * reach the screen through onShow, onPause and releaseActors; resume routes input back as show
 * does.
 */
public abstract class BaseScreen implements Screen {

    public abstract void onShow();

    /**
     * Hook for an app pause; screens with nothing to stop keep this one.
     */
    public void onPause() {
    }

    /**
     * Hook that takes this screen's own actors off the stage; screens whose actors all go with
     * the stage clear keep this one.
     */
    public void releaseActors() {
    }

    @Override
    public void show() {
        onShow();
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        // onShow can therefore run again with no hide in between, so it must cope with being
        // repeated.
        onShow();
    }

    /**
     * Called when the game switches to another screen.
     */
    @Override
    public void hide() {
        releaseActors();
    }

    @Override
    public void dispose() {
        // If the screen is hidden and then disposed, releaseActors runs twice.
        hide();
    }
}
