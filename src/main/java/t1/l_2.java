package t1;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.Skin. */
public class l_2 extends Skin {
    public l_2(TextureAtlas atlas) {
        super(atlas);
    }

    public u1.d_2 z(String name) { return u1.d_2.of(getDrawable(name)); }
}
