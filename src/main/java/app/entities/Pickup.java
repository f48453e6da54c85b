package app.entities;

import com.badlogic.gdx.utils.Array;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import graphics.Pool;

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
     * Later changes to M().f0().viewportWidth are not picked up.
     */
    private final float halfSize = M().f0().viewportWidth * 0.5f;
    private boolean passed;
    private final PickupType kind;
    /**
     * Static and shared by every Pickup. It is raised only for PILLS and never reset here, so the
     * start delay keeps growing across instances.
     */
    public static int spawnCount = 0;

    public Pickup(float x, float y, float width, float height, Stage world, PickupType type, String spriteRegion, com.badlogic.gdx.assets.AssetManager app) {
        super(x, y, world);

        t0.o_2 goodsAtlas = new t0.o_2(app.get(AssetPaths.goodsAtlas));

        this.kind = type;

        if (type == PickupType.PILLS) {
            spawnCount++;
            // The fifth pill spawned gets 0.5, so its sequence waits 1.5 s before the repeating
            // part begins.
            float delay = (float) spawnCount / 10f;
            r(ActionBuilder.y(ActionBuilder.e(delay + 1f),
                ActionBuilder.i(ActionBuilder.C(ActionBuilder.q(360f * -1f, 0.25f),
                    ActionBuilder.e(2f),
                    ActionBuilder.k(0f, 16f, 0.1f),
                    ActionBuilder.k(0f, -32f, 0.2f),
                    ActionBuilder.k(0f, 16f, 0.1f),
                    ActionBuilder.e(2f)))));
            c0(335.0f);

            Array<TextureAtlas.AtlasRegion> animationSetList;
            // Each listed name maps to the region of the same name. Any other string falls back to
            // green_green_spots_pill, and a null one throws NullPointerException.
            switch (spriteRegion) {
                case "green_pill":
                    animationSetList = goodsAtlas.q("green_pill");
                    break;

                case "orange_pill":
                    animationSetList = goodsAtlas.q("orange_pill");
                    break;

                case "black_pill":
                    animationSetList = goodsAtlas.q("black_pill");
                    break;

                case "green_white_pill":
                    animationSetList = goodsAtlas.q("green_white_pill");
                    break;

                case "blue_pill":
                    animationSetList = goodsAtlas.q("blue_pill");
                    break;

                case "purple_pill":
                    animationSetList = goodsAtlas.q("purple_pill");
                    break;

                case "white_pill":
                    animationSetList = goodsAtlas.q("white_pill");
                    break;

                case "pink_pill":
                    animationSetList = goodsAtlas.q("pink_pill");
                    break;

                case "blue_red_pill":
                    animationSetList = goodsAtlas.q("blue_red_pill");
                    break;

                case "blue_red_spots_pill":
                    animationSetList = goodsAtlas.q("blue_red_spots_pill");
                    break;

                case "dark_green_white_pill":
                    animationSetList = goodsAtlas.q("dark_green_white_pill");
                    break;

                case "green_red_pill":
                    animationSetList = goodsAtlas.q("green_red_pill");
                    break;

                case "green_blue_spots_pill":
                    animationSetList = goodsAtlas.q("green_blue_spots_pill");
                    break;

                case "light_blue_white_pill":
                    animationSetList = goodsAtlas.q("light_blue_white_pill");
                    break;

                case "orange_white_pill":
                    animationSetList = goodsAtlas.q("orange_white_pill");
                    break;

                case "green_purple_pill":
                    animationSetList = goodsAtlas.q("green_purple_pill");
                    break;

                case "white_black_spots_pill":
                    animationSetList = goodsAtlas.q("white_black_spots_pill");
                    break;

                case "yellow_white_pill":
                    animationSetList = goodsAtlas.q("yellow_white_pill");
                    break;

                case "yellow_pill":
                    animationSetList = goodsAtlas.q("yellow_pill");
                    break;

                case "pink_yellow_spots_pill":
                    animationSetList = goodsAtlas.q("pink_yellow_spots_pill");
                    break;

                case "yellow_red_pill":
                    animationSetList = goodsAtlas.q("yellow_red_pill");
                    break;

                case "pink_white_pill":
                    animationSetList = goodsAtlas.q("pink_white_pill");
                    break;

                case "purple_yellow_spots_pill":
                    animationSetList = goodsAtlas.q("purple_yellow_spots_pill");
                    break;

                case "red_pill":
                    animationSetList = goodsAtlas.q("red_pill");
                    break;

                case "orange_red_pill":
                    animationSetList = goodsAtlas.q("orange_red_pill");
                    break;

                case "bright_green_white_pill":
                    animationSetList = goodsAtlas.q("bright_green_white_pill");
                    break;

                case "pink_green_pill":
                    animationSetList = goodsAtlas.q("pink_green_pill");
                    break;

                case "yellow_brown_spots_pill":
                    animationSetList = goodsAtlas.q("yellow_brown_spots_pill");
                    break;

                case "red_yellow_pill":
                    animationSetList = goodsAtlas.q("red_yellow_pill");
                    break;

                case "green_green_spots_pill":
                    animationSetList = goodsAtlas.q("green_green_spots_pill");
                    break;

                default:
                    animationSetList = goodsAtlas.q("green_green_spots_pill");
                    break;
            }

            o1(new Pool<>(1.0f, animationSetList, Pool.RenderMode.NORMAL));
        }

        // BULLETS gets no o1 call in this constructor; only the other constructor assigns its ammo
        // region.
        if (type == PickupType.LIVE_CASE) {
            final Array<TextureAtlas.AtlasRegion> animationSetList = goodsAtlas.q("doctor_suitcase");
            o1(new Pool<>(1.0f, animationSetList, Pool.RenderMode.NORMAL));
        }

        if (type == PickupType.LIVE) {
            final Array<TextureAtlas.AtlasRegion> animationSetList = goodsAtlas.q("vitamins");
            o1(new Pool<>(1.0f, animationSetList, Pool.RenderMode.NORMAL));
        }

        s0(width, height);
        j0(O() / 2f, E() / 2f);

        updateBounds();
        initialize();
    }

    /**
     * Only BULLETS gets an atlas region here; every other type gets the rectangle texture through
     * setTexture.
     */
    public Pickup(float x, float y, float width, float height, Stage world, PickupType type, com.badlogic.gdx.assets.AssetManager app) {
        super(x, y, world);

        t0.o_2 goodsAtlas = new t0.o_2(app.get(AssetPaths.goodsAtlas));

        this.kind = type;

        switch (type) {
            case BULLETS:
                Array<TextureAtlas.AtlasRegion> ammoTexture = goodsAtlas.q("ammo");
                o1(new Pool<>(1.0f, ammoTexture, Pool.RenderMode.NORMAL));
                break;

            default:
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                break;
        }

        s0(width, height);
        j0(O() / 2f, E() / 2f);

        updateBounds();
        // Unlike the other constructor, this one ends with n1(true) rather than initialize().
        n1(true);
    }

    public void collect() {
        n1(false);
        v0(false);
        u();
        b0();
    }

    public PickupType getKind() {
        return this.kind;
    }

    public boolean isPassed() {
        return passed;
    }

    @Override
    public void update(float delta) {
        // Returns before anything runs, including super.update for pills.
        if (M() == null) return;

        if (this.kind != PickupType.PILLS) {
            // Horizontal reach is 1.2 times k0().f(), so 50 allows up to 60. The vertical check
            // subtracts 10 and allows twice k0().e().
            boolean nearX = Math.abs(M().f0().position.x - this.P()) < (double)M().k0().f() * 1.2D;
            boolean nearY = Math.abs(M().f0().position.y - this.R() - 10.0F) < (double)(M().k0().e() * 2);
            this.n1(nearX && nearY);
            // Non-pill pickups stop here whenever g1() is false, so the passed tracking below runs
            // only while they are within reach.
            if (!this.g1()) return;
        }

        if (!this.passed) {
            // This sets passed when P() is within halfSize of the camera x, as the reset uses, on either
            // side. With halfSize 20 and a reference of 100, P() at 85 or 115 sets it.
            if (this.P() < M().f0().position.x ? M().f0().position.x - this.halfSize < this.P() : M().f0().position.x + this.halfSize > this.P()) this.passed = true;
        } else if (this.P() < M().f0().position.x ? M().f0().position.x - this.halfSize > this.P() : M().f0().position.x + this.halfSize < this.P()) {
            this.passed = false;
        }

        // Only pills advance super.update; other kinds skip it.
        if (this.kind == PickupType.PILLS) {
            super.update(delta);
        }

    }
}
