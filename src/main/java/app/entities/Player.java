/*
 * Player is the hero: an invisible collider that runs the physics, plus a separate bodySprite
 * actor that draws the animations and two invisible hitbox actors that follow it. Each frame
 * handleInput reads the buttons and a collision result, then updates lives, velocity, state and
 * the jump flag before choosing an animation through updateAnimation. update then runs physics,
 * flips the sprite and places the hitboxes and sprite around the collider's center, reading the
 * directionHeld flag that handleInput left. Short-lived flags (animLocked, invulnerable,
 * jumpStateFlag, shakeActive, hitFxActive) are cleared later by scene2d actions or libGDX Timer
 * tasks, not by per-frame counters.
 */
package app.entities;

import app.collision.CollisionResolver;
import app.collision.GameFeedback;
import app.hud.ButtonPanel;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

public class Player extends Actor {

    /**
     * True while a gun recoil shake action runs, so holding fire does not stack one shake on
     * another.
     */
    private boolean shakeActive;
    private boolean hitFxActive;
    /**
     * Set by playAnimation and cleared after that animation's duration; while it is set,
     * updateAnimation returns at once, so state changes do not swap the drawn animation.
     */
    private boolean animLocked;
    private boolean directionHeld;
    /**
     * Written in several places within one handleInput call, and the last write wins, because
     * updateAnimation reads it only at the end.
     */
    private PlayerState state;
    private final float gravity;
    private final float maxFallSpeed;
    private final float jumpSpeed;
    private final float acceleration;
    private final float walkSpeed;
    /**
     * Recomputed only when no direction is held; while a direction is held it keeps its last value
     * and still suppresses the IDLE and FALL_DOWN overrides.
     */
    private boolean onMovingPlatform;
    private boolean invulnerable;
    /**
     * Vertical gap between the collider's bottom and the sprite's bottom, set to 11.5% of the
     * scaled frame height.
     */
    private final float shadowOffset;
    private final Animation<TextureRegion> jumpGunAnim;
    private final Animation<TextureRegion> hitGunAnim;
    private final Animation<TextureRegion> idleHammerAnim;
    private final Animation<TextureRegion> walkGunAnim;
    private final Animation<TextureRegion> deadGunAnim;
    private final Animation<TextureRegion> idleGunAnim;
    private final Animation<TextureRegion> deadHammerAnim;
    private final Animation<TextureRegion> hitHammerAnim;
    private final Animation<TextureRegion> hammerHitAnim;
    private final Animation<TextureRegion> jumpHammerAnim;
    private final Animation<TextureRegion> walkHammerAnim;
    /**
     * Shown as a still frame for the gun-mode FIRE state.
     */
    private final Animation<TextureRegion> jumpApexAnim;
    /**
     * Horizontal offsets from centerX that mirror the two hitboxes with facing; their values are
     * derived in the constructor from the hitbox widths.
     */
    private final float frontHitOffsetLeft;
    private final float backHitOffsetLeft;
    private final float backHitOffsetRight;
    private final float frontHitOffsetRight;
    /**
     * The only drawn part of the player; the collider and both hitboxes are hidden.
     */
    private final Actor bodySprite;
    private final Actor hitboxBack;
    private final Actor hitboxFront;

    /**
     * A grounded jump sets FIRST_JUMP_STARTED, a Timer moves it to SECOND_JUMP_ALLOWED 0.1 s
     * later, and a mid-air jump sets it back to FIRST_JUMP_ALLOWED.
     */
    private JumpState jumpStateFlag;
    private final float frameHeight;
    private final float frameWidth;
    /**
     * Starts at 0, the int default, until setLives is called.
     */
    private int lives;
    /**
     * Recomputed by update, walkTo and updateSprite; getCenterX returns the last value.
     */
    private float centerX;

    /**
     * The sprite is drawn 176 × 1.74 = 306.24 tall, taller than the collider.
     */
    private float scaleMultiplier = 1.74f;
    /**
     * Multiplied by the sprite's scaleX (1 or −1), it shifts the sprite 32 units toward the facing
     * side.
     */
    private float hardcodedXOffset = 32f;

    /**
     * Builds the collider, loads every animation from the hero atlas, derives the sprite size, and
     * creates the two hitbox actors; the offset fields are computed only after the hitbox sizes
     * are set.
     */
    public Player(float x, float y, Stage screen) {
        super(x, y, screen);
        // Physics limits are passed to the base actor here; walkSpeed is later lowered per frame
        // in gun mode.
        acceleration = 800f;
        walkSpeed = 780f;
        jumpSpeed = 1300f;
        gravity = 1300f;
        maxFallSpeed = 2500f;
        jumpStateFlag = JumpState.FIRST_JUMP_ALLOWED;
        state= PlayerState.IDLE;

        Texture colorAsset = AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture);
        setTexture(colorAsset);
        setSize(86.4f, 176.0f);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        setZIndex(12);
        setMaxSpeed(walkSpeed);
        setGravity(gravity);
        setAcceleration(acceleration);
        setMaxFallSpeed(maxFallSpeed);
        TextureAtlas heroSpriteAtlas = AssetManager.getInstance().getAsset(AssetPaths.heroAtlas);
        idleHammerAnim = new Animation<TextureRegion>(0.07f, heroSpriteAtlas.findRegions("Idle2"), Animation.PlayMode.LOOP);
        idleGunAnim = new Animation<TextureRegion>(0.07f, heroSpriteAtlas.findRegions("Idle"), Animation.PlayMode.LOOP);
        deadHammerAnim = new Animation<TextureRegion>(0.065f, heroSpriteAtlas.findRegions("Dead2"), Animation.PlayMode.NORMAL);
        deadGunAnim = new Animation<TextureRegion>(0.065f, heroSpriteAtlas.findRegions("Dead"), Animation.PlayMode.NORMAL);
        hitHammerAnim = new Animation<TextureRegion>(0.1f, heroSpriteAtlas.findRegions("GetHit2"), Animation.PlayMode.NORMAL);
        hitGunAnim = new Animation<TextureRegion>(0.1f, heroSpriteAtlas.findRegions("GetHit"), Animation.PlayMode.NORMAL);
        hammerHitAnim = new Animation<TextureRegion>(0.0175f, heroSpriteAtlas.findRegions("HammerHit"), Animation.PlayMode.NORMAL);
        jumpHammerAnim = new Animation<TextureRegion>(0.04f, heroSpriteAtlas.findRegions("Jump2"), Animation.PlayMode.LOOP);
        jumpGunAnim = new Animation<TextureRegion>(0.04f, heroSpriteAtlas.findRegions("Jump"), Animation.PlayMode.LOOP);
        // single still frame taken from the jump animation
        jumpApexAnim =  new Animation<TextureRegion>(1, new TextureRegion[]{jumpGunAnim.getKeyFrames()[17]});
        walkHammerAnim = new Animation<TextureRegion>(0.02f, heroSpriteAtlas.findRegions("Walk2"), Animation.PlayMode.LOOP);
        walkGunAnim = new Animation<TextureRegion>(0.03f, heroSpriteAtlas.findRegions("Walk"), Animation.PlayMode.LOOP);
        // The frame size for every animation comes from this one idle frame, because
        // updateAnimation always resizes bodySprite to frameWidth × frameHeight.
        TextureRegion reg = idleHammerAnim.getKeyFrame(1f);

        // the drawn sprite is scaled relative to the collider height
        float targetHeight = this.getHeight() * scaleMultiplier;
        // Example: a region 200 pixels tall gives scale 306.24 / 200 = 1.5312, and the region
        // width is scaled by the same factor so proportions hold.
        float scale = targetHeight / reg.getRegionHeight();
        this.frameWidth = reg.getRegionWidth() * scale;
        this.frameHeight = reg.getRegionHeight() * scale;
        this.shadowOffset = this.frameHeight * 0.115f;

        // The sprite starts shadowOffset below the collider, the same offset update applies on
        // every frame.
        bodySprite = new Actor(x, y-shadowOffset, screen);
        bodySprite.setVisible(false);
        bodySprite.setAnimation(idleHammerAnim);
        // Only the collider is hidden here; bodySprite is made visible by the asleep branch of
        // update.
        setVisible(false);
        hitboxFront = new Actor(getX(), getY(), screen);
        hitboxFront.setTexture(colorAsset);
        // With a collider 86.4 wide and 176 tall, the front hitbox is 164.16 × 220.
        hitboxFront.setWidth(getWidth() * 1.9f);
        hitboxFront.setHeight(getHeight() * 1.25f);
        hitboxFront.updateBounds();
        hitboxFront.setVisible(false);
        hitboxBack = new Actor(getX(), getY(), screen);
        hitboxBack.setTexture(colorAsset);
        // The back hitbox is a 102.4 × 32 strip that update places directly under the collider's
        // feet.
        hitboxBack.setWidth(getWidth() +16);
        hitboxBack.setHeight( 32);
        hitboxBack.updateBounds();
        hitboxBack.setVisible(false);
        // Worked values: frontHitOffsetRight 41.04, frontHitOffsetLeft 205.2, backHitOffsetLeft
        // 35.2, backHitOffsetRight 67.2.
        frontHitOffsetRight = hitboxFront.getWidth() * 0.25f;
        backHitOffsetLeft = hitboxBack.getWidth()/2 - 16;
        backHitOffsetRight = hitboxBack.getWidth()/2 + 16;
        frontHitOffsetLeft = hitboxFront.getWidth() * 1.25f;

        // It starts in play but asleep, and until woken update() only positions and shows the
        // sprite.
        setActive(false);
        setAwake(false);
        initialize();
    }

    /**
     * Maps state and weapon to an animation. Because playAnimation sets animLocked and this method
     * returns early while it is set, the DEADING, HITTING and hammer FIRE cases run once for each
     * play of their animation.
     */
    private void updateAnimation(boolean gunActive) {
        if (animLocked) return;
        switch (state) {
            case IDLE:
                if(gunActive)
                bodySprite.setAnimation(idleGunAnim);
                else
                bodySprite.setAnimation(idleHammerAnim);
                break;
            case JUMP:
                if(gunActive)
                bodySprite.setAnimation(jumpGunAnim);
                else
                bodySprite.setAnimation(jumpHammerAnim);
                break;
            case DEADING:
                Animation<TextureRegion> selectedAnim = gunActive ? deadGunAnim : deadHammerAnim;
                // After the death animation's full duration, a queued action moves the state from
                // DEADING to DEAD, which handleInput then treats as frozen.
                playAnimation(selectedAnim, true);
                float deathDuration = selectedAnim.getAnimationDuration();
                bodySprite.addAction(Actions.sequence(
                        Actions.delay(deathDuration),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                state = PlayerState.DEAD;
                            }
                        })
                ));
                break;
            case HITTING:
                selectedAnim = gunActive ? hitGunAnim : hitHammerAnim;
                // After the hit animation, the state becomes HIT; handleInput gives HIT no special
                // case, so normal control comes back.
                playAnimation(selectedAnim, true);
                float hitDuration = selectedAnim.getAnimationDuration();
                bodySprite.addAction(Actions.sequence(
                        Actions.delay(hitDuration),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                state = PlayerState.HIT;
                            }
                        })
                ));
                break;
            case WALK:
                if(gunActive)
                bodySprite.setAnimation(walkGunAnim);
                else
                bodySprite.setAnimation(walkHammerAnim);
                break;
            case FIRE:
                if(gunActive)
                bodySprite.setAnimation(jumpApexAnim);
                else
                playAnimation(hammerHitAnim, false);
                break;
            case FALL_DOWN:
                if(gunActive)
                bodySprite.setAnimation(jumpGunAnim);
                else
                bodySprite.setAnimation(jumpHammerAnim);
                break;
        }
        // Resizing after every switch keeps every animation drawn at the same frame size and
        // centered origin.
        bodySprite.setSize(frameWidth, frameHeight);
        bodySprite.setOrigin(frameWidth / 2f, frameHeight / 2f);
    }
    // plays an animation once and blocks other animation changes until it ends
    private void playAnimation(Animation<TextureRegion> animation, boolean forced) {

        // Forcing clears any lock first, so the new animation can replace one still running.
        if (forced) {
            animLocked = false;
        }

        if (!animLocked) {
            animLocked = true;
            bodySprite.forceAnimation(animation);
            // The lock lasts exactly one play of the animation.
            bodySprite.addAction(Actions.sequence(
                    Actions.delay(animation.getAnimationDuration()),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            animLocked = false;
                        }
                    })
            ));
        }
    }
    /**
     * Steers toward targetX at a max speed of 250 and keeps the sprite aligned; once the center is
     * within 32 units, the player is deactivated and the sprite hidden. Example: centerX 500 and
     * targetX 520 give distance 20, below 32.
     */
    public void walkTo(float delta, float targetX) {
        if (!isEnabled()) return;
        centerX = getX() + getWidth() / 2f;
        float distance = Math.abs(centerX - targetX);
        float threshold = 32f;
        if (distance < threshold) {
            setActive(false);
            bodySprite.setVisible(false);
        }
        setMaxSpeed(250);
        super.update(delta);
        bodySprite.update(delta);
        applyPhysics();
        // A target equal to centerX counts as facing right.
        setFacingRight(!(targetX < centerX));
        bodySprite.setX(centerX - frameWidth / 2f + (bodySprite.getScaleX() * hardcodedXOffset));
        bodySprite.setY(getY() - shadowOffset);
        if(velocity.x>0)  bodySprite.setScaleX(1);
        if(velocity.x<0)  bodySprite.setScaleX(-1);
        // This changes the shared walkHammerAnim, so normal walking also uses 0.03 s frames afterwards.
        walkHammerAnim.setFrameDuration(0.03f);
        bodySprite.setAnimation(walkHammerAnim);
        bodySprite.setSize(frameWidth, frameHeight);
        bodySprite.setOrigin(frameWidth / 2f, frameHeight / 2f);
    }

    /**
     * Places the drawn body on the collider as update() does, without physics or input: for the
     * paused and finished states, where the stage does not act.
     */
    public void updateSprite() {
        centerX = getX() + getWidth() / 2f;
        bodySprite.setX(centerX - bodySprite.getWidth() / 2f + (bodySprite.getScaleX() * hardcodedXOffset));
        bodySprite.setY(getY() - shadowOffset);
    }

    /**
     * HITTING counts as not alive, so a knocked-back player is treated like a dying one until the
     * state turns into HIT.
     */
    public boolean isAlive() {
        return !(state == PlayerState.DEAD || state == PlayerState.HITTING || state == PlayerState.DEADING);
    }
    public Actor getBodySprite() {
        return bodySprite;
    }

    public Actor getHitboxBack() {
        return hitboxBack;
    }
    public float getCenterX() {
        return centerX;
    }
    public Actor getHitboxFront() {
        return hitboxFront;
    }
    public int getLives() {
        return lives;
    }
    public PlayerState getState() {
        return state;
    }
    public boolean isInvulnerable() {
        return invulnerable;
    }
    /**
     * DEADING → DEAD and HITTING → HIT are the timed steps queued in updateAnimation.
     */
    public enum PlayerState {
        IDLE,
        DEADING,
        DEAD,
        HITTING,
        HIT,
        FIRE,
        WALK,
        JUMP,
        FALL_DOWN
    }
    private enum JumpState {
        SECOND_JUMP_ALLOWED,
        FIRST_JUMP_ALLOWED,
        FIRST_JUMP_STARTED
    }
    /**
     * Runs once per frame before update. Later steps overwrite earlier state assignments: a held
     * direction sets WALK, any nonzero vertical speed then turns it into FALL_DOWN, and holding
     * attack turns everything into FIRE.
     */
    public void handleInput(ButtonPanel.ButtonState input, CollisionResolver.CollisionResult collision) {
        if (state == PlayerState.DEAD) {
            // A dead player keeps no horizontal speed and ignores every input.
            velocity.x = 0;
            return;
        }
        // This death ignores invulnerability and lives.
        if(collision.isObscurity()&&state!=PlayerState.DEADING){
            state = PlayerState.DEADING;
            // Lives go to 0 at once, whatever their count.
            lives =0;
            GameFeedback.getInstance().playHit();
        }
        // Returning here also skips pickups, so no life can be gained while dying.
        if(state==PlayerState.DEADING){
            updateAnimation(input.isGunActive());
            return;
        }

        // Lives count up to 5, and a life case sets them straight to 5.
        if(collision.isLifeCollected() && lives <5)
            lives++;
        if(collision.isLifeCaseCollected()&& lives <5)
            lives = 5;
        // Pickups still count during knockback, but movement and jump input are ignored.
        if(state==PlayerState.HITTING){
            updateAnimation(input.isGunActive());
            return;
        }
        float jumpSpeedFinal;
        // Gun mode cuts max speed to 780 × 0.65 = 507 and jump speed to 1300 × 0.8 = 1040.
        if(input.isGunActive()){
            setMaxSpeed(walkSpeed * 0.65f);
            jumpSpeedFinal = jumpSpeed * 0.8f;
        }else{
            setMaxSpeed(walkSpeed);
            jumpSpeedFinal = jumpSpeed;
        }
        if(collision.isPlayerHit()&&!invulnerable){
            GameFeedback.getInstance().vibrate(300);
            // with lives to spare the player is knocked back instead of dying
            if(lives >1) {
                state = PlayerState.HITTING;
                // Knockback adds 975 upward with the hammer or 780 with the gun, and 390 sideways
                // against the facing side.
                velocity.y += jumpSpeedFinal * ( 0.75f );
                if(isFacingRight())
                    velocity.x -= 390;
                else
                    velocity.x += 390;
            }else{
                state = PlayerState.DEADING;
            }
            // The flag is cleared after 3 s by a libGDX Timer task run on the game loop; update()
            // blinks the sprite while it is set.
            invulnerable = true;
            GameFeedback.getInstance().playHit();
                    Timer.schedule(new Timer.Task() {
                        public void run() {
                            invulnerable = false;
                        }
                    }, 3);
            // This runs in both branches, so a death at 0 lives leaves it at −1.
            lives--;
            // Starts the HITTING or DEADING animation chosen above; the return skips movement
            // input for this frame.
            updateAnimation(input.isGunActive());
            return;
        }

        // directionHeld marks a held direction this frame; update() only flips the sprite from velocity
        // when it is set.
        directionHeld = false;
        // When both directions are held, left wins.
        if (input.isLeftHeld()) {
            setFacingRight(false);
            // Without collision.isGrounded() a held direction sets JUMP instead of WALK.
            state = collision.isGrounded() ? PlayerState.WALK : PlayerState.JUMP;
            directionHeld = true;
        } else if (input.isRightHeld()) {
            setFacingRight(true);
            state = collision.isGrounded() ? PlayerState.WALK : PlayerState.JUMP;
            directionHeld = true;
        } else {
            // Null means the collision reported no platform velocity on that axis.
            Float velY = collision.getVelocityY();
            Float velX = collision.getVelocityX();
            onMovingPlatform = velY != null || velX != null;
            if (onMovingPlatform) {
                if (velX != null) {
                    velocity.x = velX;
                }
                // Only a downward platform speed is copied, 2 units faster: a platform at −50
                // gives −52.
                if (velY != null && velY < 0) {
                    velocity.y = velY - 2f;
                }
                state = PlayerState.IDLE;
            } else {
                applyDeceleration();
            }
        }

        if (input.isJumpHeld()) {
            if(collision.isGrounded()){
                // A grounded jump restores the full 780 max speed even in gun mode.
                setMaxSpeed(walkSpeed);
                // With a direction held, take-off speed is at least 780 × 0.6 = 468 toward the
                // facing side; a faster speed is kept.
                if(directionHeld){
                    if(isFacingRight())
                        velocity.x =  Math.max(walkSpeed*0.6f, velocity.x);
                    else
                        velocity.x =  Math.min(-walkSpeed*0.6f, velocity.x);
                }
                GameFeedback.getInstance().playJump();
                velocity.y = jumpSpeedFinal;
                jumpStateFlag = JumpState.FIRST_JUMP_STARTED;
                state = PlayerState.JUMP;
                // a second jump becomes possible shortly after the first one
                Timer.schedule(new Timer.Task() {
                    public void run() {
                        jumpStateFlag = JumpState.SECOND_JUMP_ALLOWED;
                    }
                }, 0.1f);
            }else{
                // The second jump adds to the current vertical speed instead of replacing it: 1300
                // × 0.8 = 1040 added with the hammer.
                if(jumpStateFlag == JumpState.SECOND_JUMP_ALLOWED){
                    GameFeedback.getInstance().playJump();
                    velocity.y += jumpSpeedFinal * 0.8f;
                    // Back to FIRST_JUMP_ALLOWED, so no third mid-air jump happens until a
                    // grounded jump starts the cycle again.
                    jumpStateFlag = JumpState.FIRST_JUMP_ALLOWED;
                    state = PlayerState.JUMP;
                }else{
                    state = PlayerState.FALL_DOWN;
                }
            }
        }

        if (velocity.x == 0 && velocity.y == 0 && !onMovingPlatform) {
            state = PlayerState.IDLE;
        }
        // A fresh jump also has nonzero vertical speed, so JUMP set above becomes FALL_DOWN in the
        // same frame; both states pick the same animation.
        if (velocity.y != 0 && !onMovingPlatform) {
            state = PlayerState.FALL_DOWN;
        }
        if(input.isHummerHeld()) {
            state = PlayerState.FIRE;
            if (input.isGunActive()) {
                if (!shakeActive) {
                    shakeActive = true;
                    // The two moves share one xOffset, so the net push is 2 × xOffset away from
                    // the facing side (up to 12 units), while the vertical moves cancel out.
                    float xOffset = isFacingRight() ? MathUtils.random(-6, 0) : MathUtils.random(0, 6);
                    float yShake = MathUtils.random(8, 16);
                    addAction(Actions.sequence(
                            Actions.moveBy(xOffset, yShake, 0.05f),
                            Actions.moveBy(xOffset, -yShake, 0.05f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    shakeActive = false;
                                }
                            })
                    ));
                }
            } else {
                if (collision.isGrounded()) {
                    // Swinging with isGrounded() cuts walk speed to 780 / 4 = 195.
                    setMaxSpeed(walkSpeed / 4f);
                }
                // hitFxActive allows one swing sound and one hitbox window per hammerHitAnim duration.
                if (!hitFxActive) {
                    hitFxActive = true;
                    addAction(Actions.sequence(
                            Actions.delay(hammerHitAnim.getAnimationDuration()),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hitFxActive = false;
                                }
                            })
                    ));
                    GameFeedback.getInstance().playHammerSwing();
                    // the front hitbox is only active during a short window of the swing
                    hitboxFront.addAction(Actions.sequence(
                            Actions.delay(hammerHitAnim.getAnimationDuration() * 0.3f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hitboxFront.setActive(true);
                                }
                            }),
                            Actions.delay(hammerHitAnim.getAnimationDuration() * 0.08f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    hitboxFront.setActive(false);
                                }
                            })
                    ));
                }
            }
        }

        // Runs on every path that reaches the end, so the final state chosen above picks the
        // animation.
        updateAnimation(input.isGunActive());
    }
    public void setLives(int lives) {
        this.lives = lives;
    }
    /**
     * Facing is read from the sprite's horizontal flip, so it follows the flips made in update and
     * walkTo.
     */
    @Override
    public boolean isFacingRight() {
        return bodySprite.getScaleX() ==1 ;
    }
    /**
     * Launches upward at 1300 × 1.8 = 2340 and doubles gravity to 2600 for 0.5 s. No timer is
     * scheduled here, so this bounce alone does not allow a second jump.
     */
    public void bounce() {
        state = PlayerState.JUMP;
        setGravity(gravity * 2f);
        addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the constructor's base gravity, not whatever value was set
                        // before the bounce.
                        setGravity(gravity);                    }
                })
        ));

        jumpStateFlag = JumpState.FIRST_JUMP_STARTED;
        velocity.y = jumpSpeed * 1.8f;
    }
    @Override
    public void update(float delta) {
        // Re-applied every frame so the sprite stays drawn above actors with a lower z-index.
        bodySprite.setZIndex(1000);
        centerX = getX() + getWidth() / 2f;
        // While disabled or asleep, no physics runs; the sprite is only placed on the collider and
        // shown.
        if (!isEnabled() || !isAwake()) {
            bodySprite.setX(centerX - bodySprite.getWidth() / 2f + (bodySprite.getScaleX() * hardcodedXOffset));
            bodySprite.setY(getY() - shadowOffset);
            bodySprite.setVisible(true);
            return;
        }

        super.update(delta);
        applyPhysics();
        // Flipping only with a held direction keeps the sprite facing the same way while knockback
        // pushes it backwards.
        if (state != PlayerState.HITTING && directionHeld) {
            if (velocity.x > 0) bodySprite.setScaleX(1);
            if (velocity.x < 0) bodySprite.setScaleX(-1);
        }

        // Facing right, the front box spans centerX + 41.04 to centerX + 205.2 and the back box
        // spans centerX − 67.2 to centerX + 35.2; facing left mirrors both spans.
        if (isFacingRight()) {
            hitboxFront.setX(centerX + frontHitOffsetRight);
            hitboxBack.setX(centerX - backHitOffsetRight);
        } else {
            hitboxFront.setX(centerX - frontHitOffsetLeft);
            hitboxBack.setX(centerX - backHitOffsetLeft);
        }
        // The back strip sits just below the feet, and the front box starts 5 units below the
        // collider's bottom.
        hitboxBack.setY(getY() - hitboxBack.getHeight());
        hitboxFront.setY(getY() - 5);

        bodySprite.setX(centerX - frameWidth / 2f + (bodySprite.getScaleX() * hardcodedXOffset));
        bodySprite.setY(getY() - shadowOffset);
        alignCamera();
        // blink while invulnerable
        if(invulnerable&& System.currentTimeMillis()/100 %2==0)
            bodySprite.setAlpha(0.8f);
        else
            bodySprite.setAlpha(1f);
    }
}
