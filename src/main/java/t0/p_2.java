package t0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** gdx TextureRegion under its shrunk name. */
public class p_2 extends TextureRegion {
    public p_2(Texture texture) { super(texture); }
}
