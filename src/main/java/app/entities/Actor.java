/*
 * Extends the libGDX scene2d actor with drawing, collision and a small motion model. The
 * constructor puts the actor on the stage; subclasses then set size, padding and motion values and
 * call initialize. Each act goes through update, which stores the capped frame time. Ground
 * entities then call updateGround and flying ones updateFlying, or setupPhysics makes update call
 * move itself. Collision reads getBounds, which places the shared polygon on each call, and
 * getOverlap, which pushes bodies that have moved out of what they hit.
 */
package app.entities;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The game's base entity: a scene2d actor that adds itself to the stage, draws a texture or an
 * animation, keeps a collision polygon (the actor's rectangle inset by a padding) and moves by a
 * simple model: velocity in units per second, a walking speed limit with acceleration and
 * deceleration, gravity with a fall speed limit, and a clamp to the world bounds of the level.
 * <p>
 * The physics steps take no delta: each uses the one kept by the last {@link #update(float)}, so a
 * step called outside act (from input handling) moves by the same frame time. That time is at most
 * {@link #MAX_STEP}, so a long frame carries no body further into a block than a normal frame does.
 */
public class Actor extends com.badlogic.gdx.scenes.scene2d.Actor {

    /** The longest frame time a physics step moves by, in seconds. */
    private static final float MAX_STEP = 1 / 30f;

    /** World size shared by every entity; 0 means unbounded. */
    private static float worldWidth, worldHeight;

    /**
     * Public and mutable: callers may set it directly, and any nonzero value also wakes the body
     * in isAwake.
     */
    public final Vector2 velocity = new Vector2();
    /**
     * Read by updateGround and updateFlying to choose the walking direction on every step.
     */
    protected boolean facingRight = true;

    private Animation<?> animation;
    private Texture texture;
    /**
     * Time into the current animation. forceAnimation resets it, and update advances it by the
     * uncapped delta, so animations keep real time even when physics is capped.
     */
    private float stateTime;
    private boolean flipped;

    private final Polygon bounds = new Polygon();
    private float padding;
    /**
     * Reused by every getOverlap call instead of allocating one per test.
     */
    private final Intersector.MinimumTranslationVector translation = new Intersector.MinimumTranslationVector();

    private boolean active;
    private boolean enabled = true;
    private boolean awake = true;
    private boolean movable = true;
    /**
     * Set by the first physics step and never cleared in this class, so getOverlap pushes only
     * bodies that have stepped at least once.
     */
    private boolean moving;
    private boolean selfMoving;

    private float maxSpeed, acceleration, deceleration, gravity, maxFallSpeed;
    private float launchForce, launchAngle;
    /**
     * Frame time of the last update, at most MAX_STEP; it is 0 before the first update, so steps
     * called earlier do not move the body.
     */
    private float delta;

    /**
     * Added to the stage at once, so the actor acts and draws before initialize. Its collision
     * polygon has no vertices until initialize or setPadding.
     */
    public Actor(float x, float y, Stage stage) {
        setPosition(x, y);
        stage.addActor(this);
    }

    /** Every entity's movement is kept inside 0..width and 0..height from then on. */
    public static void setWorldBounds(float width, float height) {
        // Static, so every entity shares one world and a new level replaces the old bounds; step
        // clamps only when both values are positive.
        worldWidth = width;
        worldHeight = height;
    }

    /**
     * Last step of building an entity: bounds from the final size, and the entity is put in play.
     * One put to sleep before stays asleep until it is moved (see {@link #isAwake()}).
     */
    public void initialize() {
        // Bounds are built here because the size is usually set after construction; a polygon
        // built earlier would keep the old size.
        updateBounds();
        active = true;
        enabled = true;
    }

    /** From now on act moves the entity by its velocity itself (no gravity): for entities that only steer. */
    public void setupPhysics() {
        selfMoving = true;
    }

    // ---- frame ----

    /** The scene2d act: every frame goes through {@link #update(float)}, the hook subclasses override. */
    @Override
    public void act(float delta) {
        // Subclasses override update rather than act, so the stage and direct callers take the
        // same path.
        update(delta);
    }

    /** Keeps the frame time (at most MAX_STEP) for the physics steps, runs the actions and advances the animation. */
    public void update(float delta) {
        // Example: a 0.1 second frame moves bodies by only 1/30, about 0.033 seconds, while
        // actions and the animation still advance by the full 0.1.
        this.delta = Math.min(delta, MAX_STEP);
        super.act(delta);
        stateTime += delta;
        // The self-moving step runs after the actions, so it adds to any moveBy an action made
        // this frame.
        if (selfMoving) move();
    }

    // ---- drawing ----

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    /** Shows the animation; its time restarts only when the animation changes. */
    public void setAnimation(Animation<?> animation) {
        // Compares references, so passing the same animation every frame keeps it playing instead
        // of restarting at frame 0.
        if (this.animation != animation) forceAnimation(animation);
    }

    /** Shows the animation from its first frame, even when it is the one already shown. */
    public void forceAnimation(Animation<?> animation) {
        this.animation = animation;
        stateTime = 0;
    }

    public void setAlpha(float alpha) {
        getColor().a = MathUtils.clamp(alpha, 0f, 1f);
    }

    /** Mirrors the drawing horizontally. */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** The scene2d draw: the animation frame, or else the texture, over the actor's rectangle. */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (animation == null && texture == null) return;
        // The batch colour is saved here and restored after drawing, so this actor's tint does not
        // spread to later draws.
        float packed = batch.getPackedColor();
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // A negative x scale mirrors the image around the origin; with the origin at 0, the
        // mirrored image lands left of getX().
        float scaleX = flipped ? -getScaleX() : getScaleX();
        if (animation != null) {
            // The cast requires an animation whose frames are TextureRegions; any other frame type
            // throws ClassCastException here.
            TextureRegion frame = (TextureRegion) animation.getKeyFrame(stateTime);
            batch.draw(frame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    scaleX, getScaleY(), getRotation());
        } else {
            // The whole texture, from 0, 0 to its full size, is stretched over the actor's
            // rectangle.
            batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                    scaleX, getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
        }
        batch.setPackedColor(packed);
    }

    // ---- bounds and collision ----

    /** Rebuilds the collision polygon from the current size and padding; call it after a resize. */
    public void updateBounds() {
        float w = getWidth(), h = getHeight();
        // The vertices are local to the actor, counter-clockwise from the bottom left; a 40 by 60
        // actor with padding 5 gets a rectangle from (5, 5) to (35, 55).
        bounds.setVertices(new float[] {padding, padding, w - padding, padding, w - padding, h - padding, padding, h - padding});
    }

    /** Insets the collision polygon by this much on every side. */
    public void setPadding(float padding) {
        this.padding = padding;
        updateBounds();
    }

    /** The collision polygon, placed, turned and scaled as the actor is now. */
    public Polygon getBounds() {
        // The same polygon object is moved and returned on every call, so a caller that keeps it
        // sees it change on the next call.
        bounds.setPosition(getX(), getY());
        bounds.setOrigin(getOriginX(), getOriginY());
        bounds.setRotation(getRotation());
        bounds.setScale(getScaleX(), getScaleY());
        return bounds;
    }

    public boolean collidesWith(Actor other) {
        // Fewer than six coordinates means updateBounds has not run yet, so such an actor collides
        // with nothing.
        if (bounds.getVertices().length < 6 || other.bounds.getVertices().length < 6) return false;
        Polygon mine = getBounds(), theirs = other.getBounds();
        // The cheap bounding-rectangle test rejects most pairs before the exact convex test runs.
        return mine.getBoundingRectangle().overlaps(theirs.getBoundingRectangle())
                && Intersector.overlapConvexPolygons(mine, theirs);
    }

    /**
     * The shortest push (x, y) that takes this actor out of the other, or null when they do not
     * touch. A moving body (one whose physics step has run) is moved by it; a static one stays.
     */
    public Vector2 getOverlap(Actor other) {
        if (!collidesWith(other)) return null;
        // A second exact test fills translation with the push direction and depth.
        if (!Intersector.overlapConvexPolygons(getBounds(), other.getBounds(), translation)) return null;
        // Example: a normal of (0, 1) with depth 3 gives a push of (0, 3), lifting this actor 3
        // units.
        Vector2 push = new Vector2(translation.normal).scl(translation.depth);
        // Static bodies, and bodies that have never stepped, only report the push; the caller
        // decides what to do with it.
        if (moving && movable) moveBy(push.x, push.y);
        return push;
    }

    /** Centres the stage camera on this actor, as far as the world bounds allow. */
    public void alignCamera() {
        Camera camera = getStage().getCamera();
        Viewport viewport = getStage().getViewport();
        float halfWidth = viewport.getWorldWidth() / 2f, halfHeight = viewport.getWorldHeight() / 2f;
        float x = getX() + getWidth() / 2f, y = getY() + getHeight() / 2f;
        // Example: in a world 3200 wide with an 800-wide viewport, x stays within 400..2800. In a
        // world narrower than the viewport, x is pinned at halfWidth.
        if (worldWidth > 0) x = Math.max(halfWidth, Math.min(worldWidth - halfWidth, x));
        if (worldHeight > 0) y = Math.max(halfHeight, Math.min(worldHeight - halfHeight, y));
        // The camera's z is kept; only x and y follow the actor.
        camera.position.set(x, y, camera.position.z);
        camera.update();
    }

    // ---- flags ----

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /** A disabled entity takes no part in collisions. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public void setAwake(boolean awake) {
        this.awake = awake;
    }

    /**
     * A sleeping body rests without physics, as a sleeping physics body does, and wakes for good
     * once it is given a speed or steered ({@link #setFacingRight}, {@link #setMovingUp}). One under
     * gravity rests for the one check that finds it asleep and is awake from the next, so that it
     * settles onto what it stands on.
     */
    public boolean isAwake() {
        // Example: a sleeping crate with zero velocity returns false here.
        boolean wasAwake = awake || !velocity.isZero();
        // With gravity set, awake becomes true after this check, so the next check returns true
        // even at rest. Without gravity, a resting sleeper stays asleep.
        awake = wasAwake || gravity != 0;
        return wasAwake;
    }

    /** A body that is not movable is static: physics steps and collision pushes leave it in place. */
    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    // ---- movement model ----

    /** Walking speed limit, also the limit of horizontal speed in every step (0: none). */
    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /** Speeding up toward the walking speed; also sets the deceleration to the same rate. */
    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
        // When the two rates should differ, call setDeceleration after this, or its value is
        // overwritten.
        this.deceleration = acceleration;
    }

    /** Slowing down: when no direction is held, and when turning or above the speed limit. */
    public void setDeceleration(float deceleration) {
        this.deceleration = deceleration;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    /** Limit of the downward speed, and of any vertical speed in the step without gravity (0: none). */
    public void setMaxFallSpeed(float maxFallSpeed) {
        this.maxFallSpeed = maxFallSpeed;
    }

    public void setLaunchForce(float launchForce) {
        this.launchForce = launchForce;
    }

    /** Launch direction in degrees: 0 right, 90 up. */
    public void setLaunchAngle(float launchAngle) {
        this.launchAngle = launchAngle;
    }

    /** Throws the body at the launch force and angle (within the speed limit) and lets gravity act on it. */
    public void launch(float gravity) {
        setGravity(gravity);
        // Example: force 500 at angle 60 gives a velocity of about (250, 433).
        velocity.set(launchForce, 0).setAngleDeg(launchAngle);
        // limit caps the length of the whole vector, not only x.
        if (maxSpeed > 0) velocity.limit(maxSpeed);
    }

    /** Faces that side and walks toward it for this frame. */
    public void setFacingRight(boolean right) {
        awake = true;
        facingRight = right;
        // Only the speed changes here; the move itself happens in the next physics step.
        velocity.x = steer(velocity.x, right ? maxSpeed : -maxSpeed);
    }

    public boolean isFacingRight() {
        return facingRight;
    }

    /** The vertical counterpart of walking, for bodies that move up and down without gravity. */
    public void setMovingUp(boolean up) {
        awake = true;
        // Uses maxSpeed on the vertical axis too, so a steered body has one speed limit on both
        // axes.
        velocity.y = steer(velocity.y, up ? maxSpeed : -maxSpeed);
    }

    /** Slows the horizontal speed toward 0 for this frame. */
    public void applyDeceleration() {
        // Uses the stored delta, so it moves nothing until update has run.
        velocity.x = approach(velocity.x, 0, deceleration * delta);
    }

    public void stop() {
        velocity.x = 0;
    }

    /** One step with gravity: fall speed limit, speed limit, move, world bounds. */
    public void applyPhysics() {
        // Gravity is applied before the step, so the body already falls this frame.
        velocity.y -= gravity * delta;
        // Only downward speed is capped; a fast upward launch keeps its speed.
        if (maxFallSpeed > 0 && velocity.y < -maxFallSpeed) velocity.y = -maxFallSpeed;
        step();
    }

    /** One step without gravity. */
    public void move() {
        // Without gravity, both directions share the same limit.
        if (maxFallSpeed > 0) velocity.y = MathUtils.clamp(velocity.y, -maxFallSpeed, maxFallSpeed);
        step();
    }

    /** A walker's step: walks the way it faces, then falls and moves. */
    public void updateGround() {
        // Walking is applied again on every step, so a ground entity always speeds up toward
        // maxSpeed in the direction it faces.
        setFacingRight(facingRight);
        applyPhysics();
    }

    /** A flyer's step: flies the way it faces, without gravity. */
    public void updateFlying() {
        setFacingRight(facingRight);
        move();
    }

    private void step() {
        // Static bodies never set moving, so getOverlap does not push them.
        if (!movable) return;
        moving = true;
        // Caps horizontal speed only; vertical speed is limited by the caller's fall limit.
        if (maxSpeed > 0) velocity.x = MathUtils.clamp(velocity.x, -maxSpeed, maxSpeed);
        moveBy(velocity.x * delta, velocity.y * delta);
        // When either world size is 0, no clamping happens at all.
        if (worldWidth <= 0 || worldHeight <= 0) return;
        // Math.max with 0 keeps the range valid for an actor wider or taller than the world.
        float x = MathUtils.clamp(getX(), 0, Math.max(0, worldWidth - getWidth()));
        float y = MathUtils.clamp(getY(), 0, Math.max(0, worldHeight - getHeight()));
        // Reaching a world edge zeroes the speed on that axis, so landing at y 0 ends the fall
        // instead of pressing on.
        if (x != getX()) velocity.x = 0;
        if (y != getY()) velocity.y = 0;
        setPosition(x, y);
    }

    /** Moves a speed toward the target: accelerating while speeding up that way, decelerating otherwise. */
    private float steer(float speed, float target) {
        // Speeding up means slower than the target in its direction, or at rest. A speed of -50
        // toward 200 decelerates until it reaches 0, then accelerates.
        boolean speedingUp = Math.abs(speed) < Math.abs(target) && speed * target >= 0;
        return approach(speed, target, (speedingUp ? acceleration : deceleration) * delta);
    }

    private static float approach(float value, float target, float amount) {
        // Moves by at most amount and never past the target; value 180, target 200 and amount 30
        // give 200.
        return value < target ? Math.min(value + amount, target) : Math.max(value - amount, target);
    }
}
