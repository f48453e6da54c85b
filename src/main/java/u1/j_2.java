package u1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable. */
public class j_2 extends TextureRegionDrawable implements d_2 {
    public j_2(TextureRegion region) {
        super(region);
    }
}
