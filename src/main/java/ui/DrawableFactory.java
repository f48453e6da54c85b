/*
 * Builds drawables in code from a one-pixel texture of a single colour.
 */
package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Drawables made in code rather than taken from an atlas.
 */
public final class DrawableFactory {

    private DrawableFactory() {
    }

    /**
     * A block of one colour whose minimum size is width by height (a one-pixel texture,
     * stretched when drawn).
     */
    public static Drawable solid(int width, int height, Color color) {
        // One pixel is enough because a TextureRegionDrawable stretches its region to whatever
        // size it is drawn at.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        Texture texture = new Texture(pixmap);
        // The texture has already been made from the pixmap, so the pixmap can be released; the
        // texture stays in use by the drawable.
        pixmap.dispose();
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
        // Only the minimum size is set; a layout may still draw it larger.
        drawable.setMinWidth(width);
        drawable.setMinHeight(height);
        return drawable;
    }
}
