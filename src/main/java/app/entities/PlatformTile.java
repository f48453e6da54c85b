package app.entities;

import assets.AssetPaths;
import k0.e_2;
import r1.h_2;
import t0.o_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Builds one tile from a type string. Each case looks up one named region of the level's
 * construction atlas and registers the tile with world.S.
 */
public class PlatformTile extends r1.b_2 {
    private t0.a_2<TextureRegion> texture;
    private float elapsedTime;
    private final float pulseScale = 0.85f;

    public PlatformTile(
        float x,
        float y,
        float width,
        float height,
        h_2 world,
        String type,
        int level,
        e_2 spreadSheet
    ) {

        // The atlas path depends on level, so the same type string resolves to whichever region of
        // that name the level's atlas holds.
        o_2 level1Tiles = new o_2(spreadSheet.R(
            AssetPaths.getConstructions(
                level
            )
        ));

        // Every case calls setTexture before s0 because setTexture itself calls s0 with the first
        // frame's dimensions. Swapping the order would make the frame's values the last ones
        // passed.
        switch (type) {
            case "city-platform-asphalt-left":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_26"), t0.a_2.b_2.NORMAL));
                // The left asphalt piece gets 6% more width, and its x moves left by the same
                // amount. Width 100 at x 200 gives 106 starting at 194, so the extra lies on its
                // outer side.
                s0(width * 1.06f, height);
                x -= width * 0.06f;
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-asphalt-middle":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_27"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-asphalt-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_28"), t0.a_2.b_2.NORMAL));
                // The right asphalt piece gets the same 6% extra width but keeps x, so the extra
                // extends past its far edge. Width 100 at x 300 spans 300 to 406.
                s0(width * 1.06f, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-left-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_29"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-left":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_32"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-middle-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_30"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-middle":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_33"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-right-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_31"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-beton-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_34"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-bush-1":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Bush_1"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                // Only the bush and tree cases pass pulseScale (0.85) to s1.a_2.b and hand the
                // result to r; every other tile skips this.
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-bush-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Bush_2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-camp":
                setTexture(new t0.a_2<>(1, level1Tiles.q("camp"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-clouds-1":
                setTexture(new t0.a_2<>(1, level1Tiles.q("clouds-1"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-clouds-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("clouds-2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-clouds-3":
                setTexture(new t0.a_2<>(1, level1Tiles.q("clouds-3"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-clouds-4":
                setTexture(new t0.a_2<>(1, level1Tiles.q("clouds-4"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-grass-left":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_47"), t0.a_2.b_2.NORMAL));
                // Grass edge pieces also get 5 more height than given, so 40 becomes 45, while y
                // stays unchanged.
                s0(width * 1.06f, height + 5);
                x -= width * 0.06f;
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-grass-middle":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_48"), t0.a_2.b_2.NORMAL));
                // The grass middle keeps the given width but takes the same extra 5 of height, so
                // all three grass pieces match in height.
                s0(width, height + 5);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-grass-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_49"), t0.a_2.b_2.NORMAL));
                s0(width * 1.06f, height + 5);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-grass-1":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Wild_Grass_1"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-grass-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Wild_Grass_2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-left-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_53"), t0.a_2.b_2.NORMAL));
                s0(width * 1.06f, height);
                // Like the asphalt and grass left pieces, this one moves x left by 6% of width.
                // Width 100 at x 200 gives 106 starting at 194.
                x -= width * 0.06f;
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-middle-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_51"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-right-long":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_50"), t0.a_2.b_2.NORMAL));
                s0(width * 1.06f, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-left":
                // This uses the same region as city-platform-ground-left-long, but without the
                // extra width or the x shift.
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_53"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-middle":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_54"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-ground-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_55"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-net-final":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_57"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-net":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_56"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-4":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_65"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-bottom":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_68"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-left-double-horizontal":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_64"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-left-single":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_67"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-left-top-partial":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_61"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-right-double-horizontal":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_66"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-right-top-partial":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_63"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-single-bottom-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_69"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-top":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_62"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-triple-left-down":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_70"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-triple-left-up":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_73"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-triple-right-down":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_71"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-orange-right-triple-up":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_72"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-railing":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Railing"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-4":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_87"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-bottom":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_81"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-left-double-horizontal":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_77"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-left-single":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_80"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-left-top-partial-final":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_58"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-left-top-partial":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_74"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-right-double-horizontal":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_79"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-right-top-partial-final":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_60"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-right-top-partial":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_76"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-single-bottom-right":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_82"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-top-final":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_59"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-top":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_75"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-triple-left-down":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_86"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-triple-left-up":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_83"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-triple-right-down":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_88"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-silver-triple-right-up":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tile_85"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-tree-1":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_1"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-tree-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-tree-3":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_3"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-tree-4":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_4"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-tree-5":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_5"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-tree-6":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Tree_6"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                r(s1.a_2.b(pulseScale));
                world.S(this);
                break;
            case "city-platform-traffic-bollard-1":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Traffic_Bollard_1"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-traffic-bollard-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Traffic_Bollard_2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-traffic-cone":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Traffic_Cone"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-traffic-light":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Traffic_Light"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-traffic-sign":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Traffic_Sign"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            case "city-platform-wall-2":
                setTexture(new t0.a_2<>(1, level1Tiles.q("Wall_2"), t0.a_2.b_2.NORMAL));
                s0(width, height);
                n0(x, y);
                world.S(this);
                break;
            // An unknown type sets no texture and skips s0 and n0, yet the tile is still
            // registered. Its texture stays null, so y never draws a frame for it.
            default:
                world.S(this);
        }
    }

    /**
     * Replaces the frame source. The frame at time 0 sets the s0 values, and j0 gets half of each
     * dimension: a 64 by 32 frame gives 32 and 16. A caller's later s0 overrides the size but not
     * the j0 values.
     */
    public void setTexture(t0.a_2<TextureRegion> pool) {
        this.texture = pool;
        TextureRegion frame = pool.b(0f);
        float width = frame.getRegionWidth();
        float height = frame.getRegionHeight();
        s0(width, height);
        j0(width / 2f, height / 2f);
    }

    /**
     * The base class advances first, then the time that y uses to pick frames; elapsedTime only
     * grows.
     */
    @Override
    public void q(float delta) {
        super.q(delta);
        elapsedTime += delta;
    }

    @Override
    public void y(Batch batch, float parentAlpha) {
        Color bb = C();
        // batch.setColor gets C() (alpha × parentAlpha) before the frame is drawn, so it applies to
        // this tile's frame.
        batch.setColor(bb.r, bb.g, bb.b, bb.a * parentAlpha);
        // Drawing is skipped when no texture was set or W() is false; super.y runs either way,
        // after this tile's frame.
        if (texture != null && W()) {
            TextureRegion frame = texture.b(elapsedTime);
            batch.draw(
                frame,
                P(), R(),
                G(), H(),
                O(), E(),
                K(), L(),
                J()
            );
        }
        super.y(batch, parentAlpha);
    }
}
