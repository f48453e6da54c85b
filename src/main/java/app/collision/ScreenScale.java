package app.collision;

import s0.b_2;

public class ScreenScale
{
    /**
     * Set by the MainGame constructor: 900x1125 for MOBILE, 1300x1400 for TABLET.
     */
    public static int viewportWidth;

    public static int viewportHeight;

    public static final b_2 BACKGROUND_COLOR = new b_2( 0.0f, 0.0f, 0.0f, 0.7f);

    @Deprecated
    public static int heightPercent(Float value)
    {
        // Percent of getHeight(), rounded: value 50 with a height of 1080 gives 540. A null value
        // throws on unboxing.
        return Math.round( j0.i_2.b.getHeight() * value / 100 );
    }

    @Deprecated
    public static int widthPercent (Float value)
    {
        return Math.round( j0.i_2.b.getWidth() * value / 100 );
    }

}
