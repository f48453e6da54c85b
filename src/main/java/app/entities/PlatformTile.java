/*
 * Turns a level-data type string into one static scene2d actor that draws a single region of the
 * level's construction atlas. The constructor fetches that atlas from the passed AssetManager and
 * lets setAnimation size the actor to its first frame. It then overwrites the size and position
 * with the caller's values, adjusted for some edge pieces, and adds the actor to the stage itself.
 * From then on the stage drives it: act runs queued actions and advances elapsedTime, and draw
 * uses elapsedTime to pick a frame and draws it with the actor's color, position, origin, size,
 * scale and rotation. The animation and elapsedTime fields carry state from the constructor and
 * act into draw.
 */
package app.entities;

import assets.AssetPaths;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Builds one tile from a type string. Each case looks up one named region of the level's
 * construction atlas and adds the tile to the stage with world.addActor.
 */
public class PlatformTile extends com.badlogic.gdx.scenes.scene2d.Actor {
    /**
     * Stays null until a known type string reaches setAnimation; draw checks for null before
     * asking it for a frame.
     */
    private Animation<TextureRegion> animation;
    /**
     * Seconds summed by act and passed to getKeyFrame. Each case builds its Animation with a frame
     * duration of 1 and PlayMode.NORMAL, so a one-region animation always shows that region. One
     * with several regions would step one region per second and then hold the last.
     */
    private float elapsedTime;
    /**
     * Used only by the bush and tree cases. Actions.alpha with no duration applies the value on
     * the tile's first act, not in the constructor, so until then the color alpha is still the
     * default 1.
     */
    private final float foliageAlpha = 0.85f;

    /**
     * width and height are the caller's size and replace the frame size that setAnimation sets.
     * level picks which construction atlas is used, and world is the stage the tile adds itself
     * to. x and y take effect only through the setPosition call inside a case.
     */
    public PlatformTile(
        float x,
        float y,
        float width,
        float height,
        Stage world,
        String type,
        int level,
        AssetManager assets
    ) {

        // AssetManager.get throws when this path has not been loaded, so the level's construction
        // atlas must be loaded before any tile is built. Each case's region name must also exist
        // in this atlas, because setAnimation reads a frame from it straight away.
        TextureAtlas tiles = assets.get(
            AssetPaths.getConstructions(
                level
            )
        );

        // Every case calls setAnimation before setSize because setAnimation itself calls setSize with the first
        // frame's dimensions. Swapping the order would make the frame's values the last ones
        // passed.
        switch (type) {
            // The left asphalt edge is drawn 6% wider and shifted left by the same amount, so its
            // right edge stays where the level data put it. Width 64 at x 0 gives 67.84 wide
            // starting at -3.84, still ending at 64.
            case "city-platform-asphalt-left":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_26"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height);
                x -= width * 0.06f;
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-asphalt-middle":
                // Middle pieces keep the caller's size and position unchanged, so they line up
                // exactly with the grid that the edge pieces widen outward from.
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_27"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The right edge is widened by 6% but x is not shifted, so the extra width hangs off
            // the right side. Width 64 at x 128 ends at 195.84 instead of 192.
            case "city-platform-asphalt-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_28"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // None of the concrete pieces, long or short, are widened or shifted; each long
            // variant uses a different region from its short counterpart.
            case "city-platform-beton-left-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_29"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-beton-left":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_32"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-beton-middle-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_30"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-beton-middle":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_33"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-beton-right-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_31"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-beton-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_34"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-bush-1":
                setAnimation(new Animation<>(1, tiles.findRegions("Bush_1"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                // Only the bush and tree cases pass foliageAlpha (0.85) to Actions.alpha and hand the
                // result to addAction; every other tile skips this.
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-bush-2":
                setAnimation(new Animation<>(1, tiles.findRegions("Bush_2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            // Every decoration case from here on uses the caller's size and position unchanged,
            // with no fading unless it is a bush or tree.
            case "city-platform-camp":
                setAnimation(new Animation<>(1, tiles.findRegions("camp"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The four cloud cases differ only in the region they load, and none of them is faded.
            case "city-platform-clouds-1":
                setAnimation(new Animation<>(1, tiles.findRegions("clouds-1"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-clouds-2":
                setAnimation(new Animation<>(1, tiles.findRegions("clouds-2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-clouds-3":
                setAnimation(new Animation<>(1, tiles.findRegions("clouds-3"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-clouds-4":
                setAnimation(new Animation<>(1, tiles.findRegions("clouds-4"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // Grass edges combine the 6% widening with 5 extra units of height. Since y is
            // unchanged, that height is added on top, so a 32-high cell draws 37 high and rises 5
            // above a plain neighbour.
            case "city-platform-grass-left":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_47"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height + 5);
                x -= width * 0.06f;
                setPosition(x, y);
                world.addActor(this);
                break;
            // The middle grass piece gets only the extra 5 height, which keeps its top level with
            // the widened grass edges beside it.
            case "city-platform-grass-middle":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_48"), Animation.PlayMode.NORMAL));
                setSize(width, height + 5);
                setPosition(x, y);
                world.addActor(this);
                break;
            // Like the asphalt right edge, this piece widens toward the right without moving x,
            // and it also takes the extra 5 height.
            case "city-platform-grass-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_49"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height + 5);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The wild grass pieces are plain decorations with no widening, extra height or
            // fading, unlike the grass platform pieces above.
            case "city-platform-grass-1":
                setAnimation(new Animation<>(1, tiles.findRegions("Wild_Grass_1"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-grass-2":
                setAnimation(new Animation<>(1, tiles.findRegions("Wild_Grass_2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-ground-left-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_53"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height);
                // Like the asphalt and grass left pieces, this one moves x left by 6% of width.
                // Width 100 at x 200 gives 106 starting at 194.
                x -= width * 0.06f;
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-ground-middle-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_51"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The long right ground edge widens to the right without shifting x, the mirror of the
            // long left edge above.
            case "city-platform-ground-right-long":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_50"), Animation.PlayMode.NORMAL));
                setSize(width * 1.06f, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // Uses the same region, Tile_53, as the long left ground piece, but without the
            // widening or the shift to the left.
            case "city-platform-ground-left":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_53"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-ground-middle":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_54"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-ground-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_55"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The net pieces and the orange and silver families below keep the caller's size and
            // position unchanged.
            case "city-platform-net-final":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_57"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-net":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_56"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // Each orange case differs only in the region name it looks up; the layout steps are
            // identical.
            case "city-platform-orange-4":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_65"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-bottom":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_68"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-left-double-horizontal":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_64"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-left-single":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_67"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-left-top-partial":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_61"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-right-double-horizontal":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_66"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-right-top-partial":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_63"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-single-bottom-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_69"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-top":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_62"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-triple-left-down":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_70"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-triple-left-up":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_73"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-triple-right-down":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_71"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-orange-right-triple-up":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_72"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-railing":
                setAnimation(new Animation<>(1, tiles.findRegions("Railing"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The silver cases mirror the orange ones, plus extra final variants, and none of them
            // change size or position.
            case "city-platform-silver-4":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_87"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-bottom":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_81"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-left-double-horizontal":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_77"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-left-single":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_80"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-left-top-partial-final":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_58"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-left-top-partial":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_74"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-right-double-horizontal":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_79"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-right-top-partial-final":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_60"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-right-top-partial":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_76"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-single-bottom-right":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_82"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-top-final":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_59"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-top":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_75"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-triple-left-down":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_86"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-triple-left-up":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_83"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-triple-right-down":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_88"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-silver-triple-right-up":
                setAnimation(new Animation<>(1, tiles.findRegions("Tile_85"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // The six tree cases each load their own region and queue the same foliageAlpha fade
            // as the bushes.
            case "city-platform-tree-1":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_1"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-tree-2":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-tree-3":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_3"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-tree-4":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_4"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-tree-5":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_5"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            case "city-platform-tree-6":
                setAnimation(new Animation<>(1, tiles.findRegions("Tree_6"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                addAction(Actions.alpha(foliageAlpha));
                world.addActor(this);
                break;
            // The traffic props are placed at exactly the caller's size and position.
            case "city-platform-traffic-bollard-1":
                setAnimation(new Animation<>(1, tiles.findRegions("Traffic_Bollard_1"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-traffic-bollard-2":
                setAnimation(new Animation<>(1, tiles.findRegions("Traffic_Bollard_2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-traffic-cone":
                setAnimation(new Animation<>(1, tiles.findRegions("Traffic_Cone"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-traffic-light":
                setAnimation(new Animation<>(1, tiles.findRegions("Traffic_Light"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            case "city-platform-traffic-sign":
                setAnimation(new Animation<>(1, tiles.findRegions("Traffic_Sign"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // Last named case; any type string not matched above falls through to the default
            // branch.
            case "city-platform-wall-2":
                setAnimation(new Animation<>(1, tiles.findRegions("Wall_2"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPosition(x, y);
                world.addActor(this);
                break;
            // An unknown type sets no animation and skips setSize and setPosition, yet the tile is still
            // added to the stage. Its animation stays null, so draw never draws a frame for it.
            default:
                // Because setSize and setPosition never run for an unknown type, the tile keeps
                // the base Actor defaults of position 0,0 and zero size.
                world.addActor(this);
        }
    }

    /**
     * Replaces the frame source. The frame at time 0 sets the setSize values, and setOrigin gets half of each
     * dimension: a 64 by 32 frame gives 32 and 16. A caller's later setSize overrides the size but not
     * the setOrigin values.
     */
    public void setAnimation(Animation<TextureRegion> animation) {
        this.animation = animation;
        // With PlayMode.NORMAL and state time 0 this is the first region returned by findRegions.
        TextureRegion frame = animation.getKeyFrame(0f);
        float width = frame.getRegionWidth();
        float height = frame.getRegionHeight();
        // Setting the size here makes an actor built only through setAnimation match its frame.
        // The constructor cases call setSize again right after to apply the caller's size.
        setSize(width, height);
        setOrigin(width / 2f, height / 2f);
    }

    /**
     * The base class advances first, then the time that draw uses to pick frames; elapsedTime only
     * grows.
     */
    @Override
    public void act(float delta) {
        // super.act runs the queued actions, including the foliage alpha action, which changes the
        // color that draw reads.
        super.act(delta);
        // Incremented after the actions so that draw in the same frame sees the updated time.
        elapsedTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // getColor returns the actor's own Color, so an alpha set by the foliage action shows up
        // here. An alpha of 0.85 with parentAlpha 1 tints the frame to 0.85.
        Color color = getColor();
        // batch.setColor gets getColor() (alpha × parentAlpha) before the frame is drawn, so it applies to
        // this tile's frame.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Drawing is skipped when no animation was set or isVisible() is false; super.draw runs either way,
        // after this tile's frame.
        if (animation != null && isVisible()) {
            // Picked by elapsedTime. For the single-region animations every case builds, this is
            // the same region every frame.
            TextureRegion frame = animation.getKeyFrame(elapsedTime);
            // Scale and rotation pivot on the origin set in setAnimation, not on the current size.
            // A 64 by 32 frame resized to 128 by 32 keeps origin 32,16, so it turns around a point
            // left of the tile's centre, which sits at 64,16.
            batch.draw(
                frame,
                getX(), getY(),
                getOriginX(), getOriginY(),
                getWidth(), getHeight(),
                getScaleX(), getScaleY(),
                getRotation()
            );
        }
        // Runs whether or not a frame was drawn. It is called with the batch color already set by
        // this tile.
        super.draw(batch, parentAlpha);
    }
}
