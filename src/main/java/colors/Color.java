/*
 * Holds the menu text colours as constants. They are libGDX's own WHITE and GOLDENROD objects, so
 * mutating one changes it everywhere.
 */
package colors;

/**
 * Text colours of the menu screens.
 */
public final class Color {

    /**
     * Headings and counters.
     */
    public static final com.badlogic.gdx.graphics.Color TEXT_COLOR = com.badlogic.gdx.graphics.Color.WHITE;

    /**
     * The subtitle under the game title.
     */
    public static final com.badlogic.gdx.graphics.Color ACCENT_COLOR = com.badlogic.gdx.graphics.Color.GOLDENROD;

    private Color() {
    }
}
