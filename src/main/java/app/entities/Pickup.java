/*
 * Pickup is a stage actor for collectible items of four kinds, each remembering its kind and a
 * passed flag that the update loop keeps in step with the camera. The first constructor gives
 * pills, cases and vitamins frames from the goods atlas, starts a staggered spin-and-bob loop for
 * pills and ends with initialize(). The second gives BULLETS the ammo frames and every other kind
 * a plain rectangle texture, then marks the pickup active. Each update culls non-pill pickups by
 * distance to the camera, toggles passed around the camera x, and lets only pills run the
 * inherited update. collect() takes the pickup out of play.
 */
package app.entities;

import com.badlogic.gdx.utils.Array;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Animation;

import com.badlogic.gdx.scenes.scene2d.Stage;
import assets.AssetManager;
import assets.AssetPaths;

public class Pickup extends Actor {
    /**
     * Pickup type
     */
    public enum PickupType {
        BULLETS,
        LIVE,
        LIVE_CASE,
        PILLS
    }

    /**
     * Evaluated once, after the Actor constructor returns and before either constructor body runs.
     * Later changes to getStage().getCamera().viewportWidth are not picked up.
     */
    private final float halfViewWidth = getStage().getCamera().viewportWidth * 0.5f;
    /**
     * Starts false and is changed only by update, so it can flip back and forth as the camera
     * moves.
     */
    private boolean passed;
    private final PickupType kind;
    /**
     * Static, so one count is shared by every Pickup; each PILLS pickup built by the first
     * constructor adds one, and nothing in this class resets it.
     */
    public static int spawnCount = 0;

    public Pickup(float x, float y, float width, float height, Stage world, PickupType type, String spriteRegion, com.badlogic.gdx.assets.AssetManager assets) {
        super(x, y, world);

        TextureAtlas goodsAtlas = assets.get(AssetPaths.goodsAtlas);

        this.kind = type;

        if (type == PickupType.PILLS) {
            spawnCount++;
            // The float divisor avoids integer division, so the third pill gets 0.3 and, with the
            // added second, starts its loop after 1.3 s; later pills start later.
            float delay = spawnCount / 10f;
            // Each loop turns a full -360 degrees in 0.25 s, waits 2 s, moves up 16, down 32 and
            // up 16 again over 0.4 s for no net shift, then waits 2 s, so one cycle lasts 4.65 s.
            addAction(ActionBuilder.sequence(ActionBuilder.delay(delay + 1f),
                ActionBuilder.forever(ActionBuilder.sequence(ActionBuilder.rotateBy(360f * -1f, 0.25f),
                    ActionBuilder.delay(2f),
                    ActionBuilder.moveBy(0f, 16f, 0.1f),
                    ActionBuilder.moveBy(0f, -32f, 0.2f),
                    ActionBuilder.moveBy(0f, 16f, 0.1f),
                    ActionBuilder.delay(2f)))));
            // Applied at once, before the delayed loop; each full turn of the loop brings the pill
            // back to this same 335 degree angle.
            rotateBy(335.0f);

            Array<TextureAtlas.AtlasRegion> animationSetList;
            // A null spriteRegion throws NullPointerException here, since Java's switch on a
            // String requires a non-null value. Every named case looks up regions under its own
            // name, and any other name, such as "teal_pill", falls to the green_green_spots_pill
            // frames.
            switch (spriteRegion) {
                case "green_pill":
                    animationSetList = goodsAtlas.findRegions("green_pill");
                    break;

                case "orange_pill":
                    animationSetList = goodsAtlas.findRegions("orange_pill");
                    break;

                case "black_pill":
                    animationSetList = goodsAtlas.findRegions("black_pill");
                    break;

                case "green_white_pill":
                    animationSetList = goodsAtlas.findRegions("green_white_pill");
                    break;

                case "blue_pill":
                    animationSetList = goodsAtlas.findRegions("blue_pill");
                    break;

                case "purple_pill":
                    animationSetList = goodsAtlas.findRegions("purple_pill");
                    break;

                case "white_pill":
                    animationSetList = goodsAtlas.findRegions("white_pill");
                    break;

                case "pink_pill":
                    animationSetList = goodsAtlas.findRegions("pink_pill");
                    break;

                case "blue_red_pill":
                    animationSetList = goodsAtlas.findRegions("blue_red_pill");
                    break;

                case "blue_red_spots_pill":
                    animationSetList = goodsAtlas.findRegions("blue_red_spots_pill");
                    break;

                case "dark_green_white_pill":
                    animationSetList = goodsAtlas.findRegions("dark_green_white_pill");
                    break;

                case "green_red_pill":
                    animationSetList = goodsAtlas.findRegions("green_red_pill");
                    break;

                case "green_blue_spots_pill":
                    animationSetList = goodsAtlas.findRegions("green_blue_spots_pill");
                    break;

                case "light_blue_white_pill":
                    animationSetList = goodsAtlas.findRegions("light_blue_white_pill");
                    break;

                case "orange_white_pill":
                    animationSetList = goodsAtlas.findRegions("orange_white_pill");
                    break;

                case "green_purple_pill":
                    animationSetList = goodsAtlas.findRegions("green_purple_pill");
                    break;

                case "white_black_spots_pill":
                    animationSetList = goodsAtlas.findRegions("white_black_spots_pill");
                    break;

                case "yellow_white_pill":
                    animationSetList = goodsAtlas.findRegions("yellow_white_pill");
                    break;

                case "yellow_pill":
                    animationSetList = goodsAtlas.findRegions("yellow_pill");
                    break;

                case "pink_yellow_spots_pill":
                    animationSetList = goodsAtlas.findRegions("pink_yellow_spots_pill");
                    break;

                case "yellow_red_pill":
                    animationSetList = goodsAtlas.findRegions("yellow_red_pill");
                    break;

                case "pink_white_pill":
                    animationSetList = goodsAtlas.findRegions("pink_white_pill");
                    break;

                case "purple_yellow_spots_pill":
                    animationSetList = goodsAtlas.findRegions("purple_yellow_spots_pill");
                    break;

                case "red_pill":
                    animationSetList = goodsAtlas.findRegions("red_pill");
                    break;

                case "orange_red_pill":
                    animationSetList = goodsAtlas.findRegions("orange_red_pill");
                    break;

                case "bright_green_white_pill":
                    animationSetList = goodsAtlas.findRegions("bright_green_white_pill");
                    break;

                case "pink_green_pill":
                    animationSetList = goodsAtlas.findRegions("pink_green_pill");
                    break;

                case "yellow_brown_spots_pill":
                    animationSetList = goodsAtlas.findRegions("yellow_brown_spots_pill");
                    break;

                case "red_yellow_pill":
                    animationSetList = goodsAtlas.findRegions("red_yellow_pill");
                    break;

                case "green_green_spots_pill":
                    animationSetList = goodsAtlas.findRegions("green_green_spots_pill");
                    break;

                default:
                    animationSetList = goodsAtlas.findRegions("green_green_spots_pill");
                    break;
            }

            // With one second per frame and NORMAL mode, a multi-frame region set steps once a
            // second and stays on its last frame.
            setAnimation(new Animation<>(1.0f, animationSetList, Animation.PlayMode.NORMAL));
        }

        // BULLETS gets no setAnimation call in this constructor; only the other constructor assigns its ammo
        // region.
        if (type == PickupType.LIVE_CASE) {
            final Array<TextureAtlas.AtlasRegion> animationSetList = goodsAtlas.findRegions("doctor_suitcase");
            setAnimation(new Animation<>(1.0f, animationSetList, Animation.PlayMode.NORMAL));
        }

        if (type == PickupType.LIVE) {
            final Array<TextureAtlas.AtlasRegion> animationSetList = goodsAtlas.findRegions("vitamins");
            setAnimation(new Animation<>(1.0f, animationSetList, Animation.PlayMode.NORMAL));
        }

        // Size is set after the animation and before the origin, since the origin is taken from
        // getWidth() and getHeight(); the centred origin makes the pill's rotations turn about its
        // middle.
        setSize(width, height);
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        // Bounds are refreshed only after the size is final, so they match the drawn size.
        updateBounds();
        initialize();
    }

    /**
     * Only BULLETS gets an atlas region here; every other type gets the rectangle texture through
     * setTexture.
     */
    public Pickup(float x, float y, float width, float height, Stage world, PickupType type, com.badlogic.gdx.assets.AssetManager assets) {
        super(x, y, world);

        TextureAtlas goodsAtlas = assets.get(AssetPaths.goodsAtlas);

        this.kind = type;

        // A null type throws NullPointerException at this switch.
        switch (type) {
            case BULLETS:
                Array<TextureAtlas.AtlasRegion> ammoTexture = goodsAtlas.findRegions("ammo");
                setAnimation(new Animation<>(1.0f, ammoTexture, Animation.PlayMode.NORMAL));
                break;

            default:
                // This texture comes from the project's own AssetManager singleton, not from the
                // assets parameter that supplied the goods atlas.
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                break;
        }

        setSize(width, height);
        setOrigin(getWidth() / 2f, getHeight() / 2f);

        updateBounds();
        // Unlike the other constructor, this one ends with setActive(true) rather than initialize().
        setActive(true);
    }

    /**
     * Clearing actions stops a pill's endless spin-and-bob loop, and remove() then takes the
     * pickup off its stage.
     */
    public void collect() {
        setActive(false);
        setVisible(false);
        clearActions();
        remove();
    }

    public PickupType getKind() {
        return this.kind;
    }

    /**
     * Reflects the state left by the last update call, not the current camera position.
     */
    public boolean isPassed() {
        return passed;
    }

    @Override
    public void update(float delta) {
        // Any update call made while the pickup has no stage does nothing at all.
        if (getStage() == null) return;

        // Pills skip the distance check, so update never changes their active state.
        if (this.kind != PickupType.PILLS) {
            // Horizontal reach is 1.2 times getViewport().getWorldWidth(), so 50 allows up to 60. The vertical check
            // subtracts 10 and allows twice getViewport().getWorldHeight().
            boolean nearX = Math.abs(getStage().getCamera().position.x - this.getX()) < getStage().getViewport().getWorldWidth() * 1.2D;
            boolean nearY = Math.abs(getStage().getCamera().position.y - this.getY() - 10.0F) < getStage().getViewport().getWorldHeight() * 2;
            this.setActive(nearX && nearY);
            // Non-pill pickups stop here whenever isActive() is false, so the passed tracking below runs
            // only while they are within reach.
            if (!this.isActive()) return;
        }

        // Set and reset use strict comparisons, so a pickup exactly at halfViewWidth from the
        // camera x keeps whatever state it had.
        if (!this.passed) {
            // This sets passed when getX() is within halfViewWidth of the camera x, as the reset uses, on either
            // side. With halfViewWidth 20 and a reference of 100, getX() at 85 or 115 sets it.
            if (this.getX() < getStage().getCamera().position.x ? getStage().getCamera().position.x - this.halfViewWidth < this.getX() : getStage().getCamera().position.x + this.halfViewWidth > this.getX()) this.passed = true;
        } else if (this.getX() < getStage().getCamera().position.x ? getStage().getCamera().position.x - this.halfViewWidth > this.getX() : getStage().getCamera().position.x + this.halfViewWidth < this.getX()) {
            // With halfViewWidth 20 and camera x 100, getX() at 75 gives 80 > 75 and getX() at 125
            // gives 120 < 125, so both clear the flag; 80 and 120 themselves leave it unchanged.
            this.passed = false;
        }

        // Non-pill pickups never reach the inherited update, so only pills are advanced by it each
        // frame.
        if (this.kind == PickupType.PILLS) {
            super.update(delta);
        }

    }
}
