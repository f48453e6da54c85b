/*
 * Holds the viewport size that MainGame sets for the device type, a translucent black background
 * colour, and two percent-of-screen helpers.
 */
package app.collision;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class ScreenScale
{
    public static int viewportWidth;

    public static int viewportHeight;

    public static final Color BACKGROUND_COLOR = new Color( 0.0f, 0.0f, 0.0f, 0.7f);

    @Deprecated
    public static int heightPercent(Float value)
    {
        // Takes a rounded percentage of the current screen height, so 50 of 1920 gives 960. A null
        // value throws when it is unboxed.
        return Math.round( Gdx.graphics.getHeight() * value / 100 );
    }

    @Deprecated
    public static int widthPercent (Float value)
    {
        return Math.round( Gdx.graphics.getWidth() * value / 100 );
    }

}
