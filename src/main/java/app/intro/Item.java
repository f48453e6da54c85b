/*
 * Shows a Drawable as a scene2d image that can be flipped on either axis.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * An image drawn from a grid config's settings that can be mirrored in place.
 */
public class Item extends Image {
    public Item(Drawable settings) {
        super(settings);
    }

    public void setMirror(boolean mirrorX, boolean mirrorY) {
        // The origin goes to the centre first, so a -1 scale flips the image in place rather than
        // about its corner.
        setOrigin(getWidth() / 2, getHeight() / 2);
        setScale(mirrorX ? -1f : 1f, mirrorY ? -1f : 1f);
    }
}
