package t1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.Image. */
public class d_2 extends Image implements r1.ActorAliases {
    public d_2(Drawable drawable) {
        super(drawable);
    }

    public d_2(TextureRegion region) {
        super(region);
    }
}
