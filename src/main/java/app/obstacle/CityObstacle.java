/*
 * Builds one city obstacle from a sprite key. The key picks its atlas frames, size, hit points and
 * type, plus invisible ObstacleBlock colliders placed at fixed fractions of the sprite's width and
 * height, and how wide the explosion is drawn. hit() applies damage by type. A food stand shakes.
 * A destructible type pulses, and at zero hit points it swaps to a looping explosion, then removes
 * itself and its blocks after one cycle. A bin is knocked sideways and tips over. update()
 * switches the actor on only near the camera, refreshes centerX, which hit() reads, and makes the
 * bin and food-stand blocks follow the sprite. The animating and shaking flags stop new hits and
 * shakes from stacking while an action sequence is still running.
 */
package app.obstacle;

import actions.ActionBuilder;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import assets.AssetPaths;
import app.collision.GameFeedback;
import com.badlogic.gdx.assets.AssetManager;
import app.entities.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.UUID;

public class CityObstacle extends Actor {

    /**
     * Collider actors in the same stage as this obstacle, filled once in the constructor; they
     * stay in place unless update() moves them, and are deactivated and removed with the obstacle.
     */
    private final ArrayList<ObstacleBlock> blocks = new ArrayList<>();
    /**
     * Swapped in when a destructible obstacle breaks; 0.04 s per frame, looping, so one cycle
     * lasts frame count × 0.04 s.
     */
    private final Animation<TextureRegion> explosion;
    /**
     * Chosen by the sprite switch; a key that matches no case leaves it null.
     */
    private CityObstacleType type;
    /**
     * Buildings get 10000, cars and food stands 80, vending machines 30, barrels 10, containers 50
     * (set after the switch), bins a random 3 to 5 inclusive.
     */
    private int hitPoints;
    /**
     * The switch result: the sprite width times 1, 1.5, 2 or 3, depending on the key.
     */
    private final float explosionWidth;
    /**
     * Horizontal middle of the sprite, refreshed only by an active update(); hit() uses it for
     * explosion placement and bin knock direction, so it is 0 until the first active frame.
     */
    private float centerX;
    private final float explosionHeight;

    /**
     * True from the start of a hit until that hit's action sequence clears it; hit() ignores input
     * meanwhile.
     */
    private boolean animating;
    /**
     * True only while the explosion plays, between destruction and removal.
     */
    private boolean broken;
    /**
     * Guards shake() so a second call during a running move adds nothing.
     */
    private boolean shaking;

    /**
     * Random per instance; the only identity hasSameId compares.
     */
    private final UUID uuid = UUID.randomUUID();

    public CityObstacle(float x, float y, float width, float height, Stage world, String sprite, AssetManager assets) {
        super(x, y, world);
        TextureAtlas atlas = assets.get(AssetPaths.constructionsAtlas);
        TextureAtlas explosionAtlas = assets.get(AssetPaths.explosionAtlas);
        // Built for every key, even ones that never explode, so explosionHeight below always has a
        // first frame to read.
        explosion = new Animation<>(0.04f, explosionAtlas.findRegions("expl"), Animation.PlayMode.LOOP);
        explosionWidth = switch (sprite) {
            case "city-wall-1" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Wall_1"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10000;
                // A 35-unit strip along the wall's top edge, full width.
                blocks.add(new ObstacleBlock(x, y + height - 35f, width, 35f, world));
                type = CityObstacleType.CITY_BUILDING;
                updateBounds();
                yield width;
            }
            case "city-car-yellow",
                    "city-car-red",
                    "city-car-blue" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions(switch (sprite) {
                    case "city-car-red" -> "Car_3";
                    case "city-car-blue" -> "Car_2";
                    default -> "Car_1";
                }), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 80;
                // Two strips on the car's upper outline; with width 200 and height 100 the first
                // sits at x+84, y+65, 54 wide, the second at x+22.76, y+28.7, 45.52 wide.
                blocks.add(new ObstacleBlock(x + 0.42f * width, y + height - 35f, width * 0.27f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.1138f * width, y + height * 0.637f - 35f, width * 0.2276f, 35f, world));
                type = CityObstacleType.CAR;
                setPadding(6);
                yield width;
            }
            case "city-food-stand" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Food_Stand"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 80;
                type = CityObstacleType.CITY_FOOD_STAND;
                // Inset 16 on each side; update() re-places it 16 right of the actor every frame,
                // so this offset must match there.
                final ObstacleBlock b = new ObstacleBlock(x + 16f, y, width - 32f, height, world);
                b.setPadding(14);
                this.setPadding(14);
                blocks.add(b);
                yield width * 1.5f;
            }
            case "city-bin-red", "city-bin-blue" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions(switch (sprite) {
                    case "city-bin-red" -> "Bin_2";
                    default -> "Bin_1";
                }), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                // Bins fall over when this reaches zero, after three to five hits.
                hitPoints = MathUtils.random(3, 5);
                final ObstacleBlock block = switch (sprite) {
                    // The red bin's collider is 80% of the sprite width; the blue bin's covers it
                    // fully.
                    case "city-bin-red" -> new ObstacleBlock(x + 0.005f * width, y, width * 0.8f, height, world);
                    default -> new ObstacleBlock(x, y, width, height, world);
                };
                // Centre origin for the block; for bins update() later overwrites it each frame
                // with the actor's own origin.
                block.setOrigin(width / 2f, height / 2f);
                block.updateBounds();
                blocks.add(block);
                type = CityObstacleType.BIN;
                updateBounds();
                yield width;
            }
            case "city-container-red" -> {
                // Container cases only pick frames and type; size, 50 hit points and the collider
                // come from the shared container step after the switch.
                setAnimation(new Animation<>(1f, atlas.findRegions("Containers_1"), Animation.PlayMode.NORMAL));
                type = CityObstacleType.CITY_CONTAINER;
                yield width * 1.5f;
            }
            case "city-container-blue" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Containers_3"), Animation.PlayMode.NORMAL));
                type = CityObstacleType.CITY_CONTAINER;
                yield width * 1.5f;
            }
            case "city-container-green" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Containers_2"), Animation.PlayMode.NORMAL));
                type = CityObstacleType.CITY_CONTAINER;
                yield width * 1.5f;
            }
            case "city-barrel" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Barrel"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10;
                blocks.add(new ObstacleBlock(x, y, width, height, world));
                type = CityObstacleType.CITY_BARREL;
                updateBounds();
                yield width * 3f;
            }
            case "vending-machine" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Vending_Machine"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 30;
                type = CityObstacleType.CITY_VENDING_MACHINE;
                blocks.add(new ObstacleBlock(x, y, width, height, world));
                updateBounds();
                yield width * 2f;
            }
            case "city-house-bakery" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Building_3"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10000;
                // 3.5% of the width; the roof strip starts after this inset and is narrowed by it.
                final float inset = this.getWidth() * 0.035f;
                blocks.add(new ObstacleBlock(x + inset, y + this.getHeight() * 0.905f - 35f, width - inset, 35f, world));
                blocks.add(new ObstacleBlock(x + this.getWidth() * 0.823f, y + this.getHeight() * 0.434f - 35f, width * 0.0976f, 35f, world));
                type = CityObstacleType.CITY_BUILDING;
                updateBounds();
                yield width;
            }
            case "city-house-many-floors" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Building_1"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10000;
                // One 35-unit ledge per floor, each with its top edge at the given fraction of the
                // height; with height 1000 the first spans y+172.8 to y+207.8.
                blocks.add(new ObstacleBlock(x, y + 0.2078f * height - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x, y + 0.367f * height - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x, y + 0.524f * height - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x, y + height * 0.685f - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x, y + height * 0.9f - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.310f * width, y + height - 35f, width * 0.655f, 35f, world));
                type = CityObstacleType.CITY_BUILDING;
                updateBounds();
                yield width;
            }
            case "city-house-with-garage" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Building_4"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10000;
                // Ledges of the garage house at mixed heights and widths, each 35 units thick with
                // its top at the fraction shown.
                blocks.add(new ObstacleBlock(x, y + this.getHeight() * 0.615f - 35f, width * 0.1f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.253f * width, y + this.getHeight() * 0.258f - 35f, width * 0.11f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.15f * width, y + this.getHeight() * 0.6f - 35f, width * 0.2f, 35f, world));
                blocks.add(new ObstacleBlock(x, y + this.getHeight() - 35f, width * 0.67f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.44f * width, y + this.getHeight() * 0.48f - 35f, width * 0.57f, 35f, world));
                type = CityObstacleType.CITY_BUILDING;
                updateBounds();
                yield width;
            }
            case "city-house-big" -> {
                setAnimation(new Animation<>(1f, atlas.findRegions("Building_2"), Animation.PlayMode.NORMAL));
                setWidth(width);
                setHeight(height);
                hitPoints = 10000;
                // Full-width strips, then eight narrow 9%-wide window sills in two rows at 45.5%
                // and 69.5% of the height.
                blocks.add(new ObstacleBlock(x, y + height * 0.34f, width, 35f, world));
                blocks.add(new ObstacleBlock(x, y + height - 35f, width, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.125f * width, y + height * 0.455f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.438f * width, y + height * 0.455f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.613f * width, y + height * 0.455f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.790f * width, y + height * 0.455f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.125f * width, y + height * 0.695f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.438f * width, y + height * 0.695f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.613f * width, y + height * 0.695f - 35f, width * 0.09f, 35f, world));
                blocks.add(new ObstacleBlock(x + 0.790f * width, y + height * 0.695f - 35f, width * 0.09f, 35f, world));
                type = CityObstacleType.CITY_BUILDING;
                updateBounds();
                yield width;
            }
            // An unmatched key sets no animation, size, hit points, type or blocks, and only
            // yields an explosion width of 3× width.
            default -> width * 3f;
        };
        // Shared container setup; the collider is trimmed by 32 on the left edge only.
        if (type == CityObstacleType.CITY_CONTAINER) {
            hitPoints = 50;
            setWidth(width);
            setHeight(height);
            blocks.add(new ObstacleBlock(x + 32f, y, width - 32f, height, world));
            updateBounds();
        }
        // explosion height, scaled by the ratio between the explosion frame width and explosionWidth
        final float spriteWidth, spriteHeight;
        // Sized from the first frame; every later frame is drawn at the same explosionWidth ×
        // explosionHeight.
        spriteWidth = explosion.getKeyFrame(0f).getRegionWidth();
        spriteHeight = explosion.getKeyFrame(0f).getRegionHeight();
        // The height keeps the frame's aspect at explosionWidth, lower for a frame wider than it. With
        // a 100x80 frame and explosionWidth 200, the height is 80 * 2 = 160.
        this.explosionHeight = spriteWidth > explosionWidth ? spriteHeight / (spriteWidth / explosionWidth) : spriteHeight * (explosionWidth / spriteWidth);
        // Movement limits for the inherited physics that knocked bins and shaken stands move
        // under.
        setGravity(2000f);
        setMaxSpeed(800f);
        setDeceleration(500f);
        setMaxFallSpeed(1200f);
        // initialize puts it in play; update() keeps it on only inside the camera window.
        setActive(false);
        initialize();
    }

    /**
     * True only for the same instance, barring a random UUID collision; o must not be null because
     * its field is read directly.
     */
    public boolean hasSameId(CityObstacle o) {
        return (this.uuid.equals(o.uuid));
    }

    /**
     * Returns the live list itself, so callers see and can change the obstacle's colliders.
     */
    public ArrayList<ObstacleBlock> getBlocks() {
        return blocks;
    }

    public CityObstacleType getType() {
        return type;
    }

    /**
     * opX is the other party's x; only the bin branch reads it, comparing it with centerX to
     * choose the push direction. Buildings and unmatched keys return at once.
     */
    public void hit(int dmg, float opX) {
        if (!CityObstacleType.SHAKABLE_TYPES.contains(type)) return;
        // A broken obstacle never clears this flag, so all hits after destruction are ignored
        // until it is removed.
        if (animating) return;
        animating = true;
        // +1 pushes a bin right, −1 left.
        int direction = 1;
        if (CityObstacleType.FOOD_STAND_TYPES.contains(type)) {
            // Waits out the strong shake (0.25 s, or 0 if a shake is already running) before
            // accepting the next hit.
            this.addAction(ActionBuilder.sequence(ActionBuilder.delay(shake(true)), ActionBuilder.run(() -> animating = false)));
        }
        // Damage applies to every shakable type, but only destructible types and bins react to the
        // new total; a food stand's count goes down with no effect.
        hitPoints -= dmg;
        if (CityObstacleType.DESTRUCTIBLE_TYPES.contains(type)) {
            // Swap to the explosion, sized explosionWidth by explosionHeight, centred on the last centerX and
            // lowered by 32.
            if (hitPoints <= 0) {
                GameFeedback.getInstance().onObstacleDestroyed();
                broken = true;
                this.setAnimation(explosion);
                this.setSize(explosionWidth, explosionHeight);
                this.setX(this.centerX - this.getWidth() / 2f);
                this.setY(this.getY() - 32f);
                updateBounds();
            }
            // At zero, waits one explosion cycle, then deactivates and removes the blocks and the
            // obstacle. Otherwise it plays a 0.06 s squash-and-restore and clears animating.
            addAction(
                    hitPoints <= 0 ?
                            ActionBuilder.sequence(ActionBuilder.delay(explosion.getAnimationDuration()), ActionBuilder.run(() -> {
                                broken = false;
                                setActive(false);
                                for (ObstacleBlock b : blocks) {
                                    b.setActive(false);
                                    b.remove();
                                }
                                remove();
                            }))
                            :
                            ActionBuilder.sequence(
                                    ActionBuilder.scaleTo(0.75f, 0.75f, 0.03f),
                                    ActionBuilder.scaleTo(1f, 1f, 0.03f),
                                    ActionBuilder.run(() -> animating = false)
                            )
            );
        }
        if (type == CityObstacleType.BIN) {
            final int angle;
            // A hit from the left (opX < centerX) tips the bin to −90 and pushes it right; from
            // the right, +90 and left.
            if (opX < centerX) {
                angle = -90;
            } else {
                angle = 90;
                direction = -1;
            }
            // The big kick (800 up, 600 sideways) happens only on the hit that first brings hit
            // points to zero while the bin is upright. Later hits on a lying bin get the random
            // 300–400 up, 200–400 sideways kick.
            if (hitPoints <= 0 && getRotation() != 90f && getRotation() != -90f) {
                velocity.y += 800f;
                velocity.x += direction * 600;
            } else {
                velocity.y += MathUtils.random(300, 400);
                velocity.x += direction * MathUtils.random(200, 400);
            }
            // Same test as the kick: a knockdown also rotates to the chosen angle over 0.2 s and
            // holds 0.25 s. Hits are blocked until then, so the rotation finishes exactly at ±90
            // and later hits take the short branch.
            addAction(
                    hitPoints <= 0 && getRotation() != 90f && getRotation() != -90f ?
                            ActionBuilder.sequence(
                                    ActionBuilder.scaleTo(0.75f, 0.75f, 0.03f),
                                    ActionBuilder.scaleTo(1f, 1f, 0.03f),
                                    ActionBuilder.rotateTo(angle, 0.2f),
                                    ActionBuilder.delay(0.25f),
                                    ActionBuilder.run(() -> animating = false)
                            )
                            :
                            ActionBuilder.sequence(
                                    ActionBuilder.scaleTo(0.75f, 0.75f, 0.03f),
                                    ActionBuilder.scaleTo(1f, 1f, 0.03f),
                                    ActionBuilder.delay(0.3f),
                                    ActionBuilder.run(() -> animating = false)
                            )
            );
        }
    }

    /**
     * True only while the explosion is playing.
     */
    public boolean getBroken() {
        return broken;
    }

    /**
     * Returns the move's duration so callers can wait for it, or 0 when already shaking, in which
     * case no action is added. A strong shake moves x by −15..15 and y by 50..100 over 0.25 s; a
     * weak one moves y by 15..30 over 0.16 s.
     */
    public float shake(boolean strong) {
        if (shaking) return 0f;
        shaking = true;
        final float duration;
        final MoveByAction tween;
        final Runnable complete;
        if (strong) {
            duration = 0.25f;
            tween = ActionBuilder.moveBy(
                    MathUtils.random(-15, 15),
                    MathUtils.random(50, 100),
                    duration
            );
            complete = ()-> shaking = false;
        } else {
            duration = 0.16f;
            tween = ActionBuilder.moveBy(
                    0f,
                    MathUtils.random(15, 30),
                    duration
            );
            complete = () -> shaking = false;
        }
        addAction(ActionBuilder.sequence(tween, ActionBuilder.run(complete)));
        return duration;
    }

    @Override
    public void update(float dt) {
        // Off stage there is no camera to measure against, so nothing runs.
        if (getStage() == null) return;
        // only active while close to the camera
        boolean seenNear =
                Math.abs(getStage().getCamera().position.x - (this.getX() + this.getWidth() / 2f)) < getStage().getViewport().getWorldWidth() * 1.35 &
                        Math.abs(getStage().getCamera().position.y - this.getY() - 10f) < getStage().getViewport().getWorldHeight() * 2.5f;
        setActive(seenNear);
        if (!isActive()) return;
        super.update(dt);
        // Taken after super.update so it reflects this frame's position.
        centerX = getX() + getWidth() / 2f;
        // The bin's block copies its rotation, size, origin and position every frame, so the
        // collider tips with the sprite. The copy runs between applyDeceleration and applyPhysics.
        if (type == CityObstacleType.BIN) {
            applyDeceleration();
            for (ObstacleBlock b : blocks) {
                b.setRotation(this.getRotation());
                b.setSize(getWidth(), getHeight());
                b.setOrigin(getOriginX(), getOriginY());
                b.setY(getY());
                b.setX(getX());
            }
            // Physics runs after the block copy, and the return skips the food-stand branch.
            applyPhysics();
            return;
        }
        if (CityObstacleType.FOOD_STAND_TYPES.contains(type)) {
            applyDeceleration();
            for (ObstacleBlock b : blocks) {
                // Keeps the 16-unit inset used when the block was built.
                b.setPosition(getX() + 16f, getY());
            }
        }
    }

    /**
     * The sets below decide which branches hit() and update() take for each type.
     */
    public enum CityObstacleType {
        CITY_BARREL, CITY_CONTAINER, CITY_VENDING_MACHINE, CITY_FOOD_STAND, CITY_BUILDING, CAR, BIN;
        /**
         * Types that explode and remove themselves when hit points reach zero.
         */
        public static final EnumSet<CityObstacleType> DESTRUCTIBLE_TYPES = EnumSet.of(
                CITY_BARREL,
                CITY_CONTAINER,
                CITY_VENDING_MACHINE,
                CAR
        );
        public static final EnumSet<CityObstacleType> FOOD_STAND_TYPES = EnumSet.of(
                CITY_FOOD_STAND
        );
        /**
         * Every type except CITY_BUILDING; hit() does nothing for types outside this set.
         */
        public static final EnumSet<CityObstacleType> SHAKABLE_TYPES = EnumSet.of(
                CITY_BARREL,
                CITY_CONTAINER,
                CITY_VENDING_MACHINE,
                CITY_FOOD_STAND,
                CAR,
                BIN
        );
        public static final EnumSet<CityObstacleType> SOLID_TYPES = EnumSet.of(
                CITY_BUILDING,
                CAR
        );
    }
}
