package t0;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

/**
 * Thin wrapper: the obfuscated name of com.badlogic.gdx.graphics.g2d.TextureAtlas, whose objects the asset
 * manager makes; wrap a loaded atlas to call it by these names.
 */
public class o_2 {
    private final TextureAtlas atlas;

    public o_2(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public TextureAtlas.AtlasRegion o(String name) { return atlas.findRegion(name); }
    public Array<TextureAtlas.AtlasRegion> q(String name) { return atlas.findRegions(name); }
}
