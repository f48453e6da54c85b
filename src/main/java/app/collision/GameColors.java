/*
 * Colour constants for the level panels; the title shadow holds the very Color object from
 * ScreenScale, not a copy.
 */
package app.collision;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours of the in-level panels.
 */
public final class GameColors {

    /**
     * The copy of a panel title drawn under it as its shadow.
     */
    public static final Color TITLE = ScreenScale.BACKGROUND_COLOR;

    private GameColors() {
    }
}
