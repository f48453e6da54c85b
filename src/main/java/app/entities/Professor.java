/*
 * A patrolling character made of an invisible 72×160 rectangle body and a separate animated sprite
 * actor that is re-centred on the body every frame. A libGDX Timer task, first run after 1 s and
 * then every 2 s, flips between waiting and walking and picks a walking direction that keeps the
 * body within 112 units of the starting x. act runs the patrol only while the camera is near, and
 * isReachedBy sets a dodge flag that act uses to cancel horizontal movement. animate is a separate
 * per-frame path that stops the character once the sprite's centre is back near the start. dispose
 * must be called to stop the timer.
 */
package app.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import assets.AssetPaths;
import assets.AssetManager;

public class Professor extends Actor {

    private final Actor sprite;
    private final float startX;
    /**
     * Owned per instance so dispose can stop and clear only this character's task.
     */
    private final Timer timer = new Timer();
    private final Animation<TextureRegion> idleAnim, runAnim;
    private final float spriteWidth, spriteHeight;
    private boolean waiting = true;
    private boolean facingRight;
    private boolean dodging;

    public Professor(float x, float y, Stage world) {
        super(x, y, world);
        this.startX = x;

        setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
        setSize(72.0f, 160.0f);
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        setZIndex(12);
        setMaxSpeed(250.0f);
        setAcceleration(1500.0f);
        setDeceleration(750.0f);
        setGravity(2000.0f);

        TextureAtlas atlas = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
        idleAnim = new Animation<>(0.08f, atlas.findRegions("Idle_"), Animation.PlayMode.LOOP);
        runAnim = new Animation<>(0.03f, atlas.findRegions("Run_"), Animation.PlayMode.LOOP);

        TextureRegion front = idleAnim.getKeyFrame(1.0f);
        // Scales the art so the sprite is 10% taller than the body: for a 200-pixel frame, scale =
        // 160 × 1.1 / 200 = 0.88, giving a sprite 176 tall.
        float scale = getHeight() * 1.1f / front.getRegionHeight();
        spriteWidth = front.getRegionWidth() * scale;
        spriteHeight = front.getRegionHeight() * scale;

        // Drops the sprite slightly below the body's y, about 4.9 units for a 176-tall sprite.
        this.sprite = new Actor(x, y - 0.0276f * spriteHeight, world);
        sprite.setAnimation(idleAnim);
        sprite.setSize(spriteWidth, spriteHeight);

        initialize();
        // Only the body is hidden; what is seen is the sprite.
        setVisible(false);
        setupPhysics();
        // Centres the sprite over the body: with x = 100 and a 120-wide sprite, the sprite's x is
        // 136 − 60 = 76.
        sprite.setX((getX() + getWidth() / 2.0f) - sprite.getWidth() / 2.0f);

        // Periodically decides whether to keep waiting and which way to walk around the start point.
        timer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                if (dodging) return;
                // Leaves waiting for 2 s; the delayed action restores waiting and turns around.
                // Because it runs as an action on this actor, it fires only while the actor is
                // acting.
                if (waiting) {
                    waiting = false;
                    addAction(Actions.sequence(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            waiting = true;
                            facingRight = !facingRight;
                        }
                    }))));
                }
                if (MathUtils.randomBoolean() && waiting) {
                    waiting = false;
                    addAction(Actions.sequence(Actions.delay(2.0f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            waiting = true;
                        }
                    }))));
                }
                // Keeps the patrol within 112 units of startX: with startX 400, any x below 288
                // forces a walk to the right, regardless of the toggle below.
                if (getX() < startX - 112.0f) {
                    facingRight = true;
                    return;
                }
                if (getX() > startX + 112.0f) {
                    facingRight = false;
                    return;
                }
                facingRight = !facingRight;
            }
        }, 1.0f, 2.0f);
        timer.start();
    }

    private void updateSprite() {
        // Zero horizontal velocity means idle, and any other value means running.
        sprite.setAnimation(velocity.x == 0 ? idleAnim : runAnim);
        sprite.setSize(spriteWidth, spriteHeight);
        sprite.setOrigin(spriteWidth / 2.0f, spriteHeight / 2.0f);
    }

    public void animate(float delta) {
        if (!isActive()) return;
        float centerX = sprite.getX() + sprite.getWidth() / 2.0f;
        // Stops the character once the sprite's centre is within 32 units of startX, for example
        // 420 against a startX of 400. The rest of this frame still runs.
        if (Math.abs(centerX - startX) < 32.0f) {
            setActive(false);
            sprite.setVisible(false);
        }
        super.act(delta);
        sprite.act(delta);
        sprite.setX((getX() + getWidth() / 2.0f) - sprite.getWidth() / 2.0f);
        updateBounds();
        if (velocity.x > 0) {
            sprite.setScaleX(1.0f);
        }
        if (velocity.x < 0) {
            sprite.setScaleX(-1.0f);
        }
        // Faces towards startX: a centre to the right of the start gives false, so the character
        // faces left.
        setFacingRight(!(startX < centerX));
        updateSprite();
    }

    public float getEntryX() {
        return startX;
    }

    public float getTopY() {
        return sprite.getY() + spriteHeight;
    }

    /**
     * Returns true when a point is within 320 units vertically and within 256 units horizontally
     * of the body's centre. It then turns the character to face that point and sets dodging. With
     * the centre at 500, a point at x 300 counts, because 244 < 300. A point exactly at the centre
     * does not count, and any miss clears dodging.
     */
    public boolean isReachedBy(float fromX, float fromY) {
        if (!isActive()) return false;
        float center = getX() + getWidth() / 2.0f;
        if ((fromY > getY() ? fromY - 320.0f < getY() : fromY + 320.0f > getY())) {
            if (fromX < center && center - 256.0f < fromX) {
                dodging = true;
                sprite.setScaleX(-1.0f);
                facingRight = false;
                return true;
            }
            if (fromX > center && center + 256.0f > fromX) {
                dodging = true;
                sprite.setScaleX(1.0f);
                facingRight = true;
                return true;
            }
        }
        dodging = false;
        return false;
    }

    public void dispose() {
        timer.stop();
        timer.clear();
    }

    @Override
    public void act(float delta) {
        if (!isEnabled()) {
            // Raises the sprite's z-order before the early return.
            sprite.setZIndex(1000);
            return;
        }
        if (getStage() == null) return;

        float screenW = getStage().getViewport().getWorldWidth();
        float screenH = getStage().getViewport().getWorldHeight();
        // Counts as in view within 1.2 world widths horizontally and 2 world heights vertically of
        // the camera. Off-screen characters skip all movement.
        boolean inViewX = Math.abs(getStage().getCamera().position.x - getX()) < screenW * 1.2;
        boolean inViewY = Math.abs((getStage().getCamera().position.y - getY()) - 10.0f) < screenH * 2;
        setActive(inViewX && inViewY);
        if (!isActive()) return;

        super.act(delta);
        sprite.setX((getX() + getWidth() / 2.0f) - sprite.getWidth() / 2.0f);
        updateBounds();
        if (velocity.x > 0) {
            sprite.setScaleX(1.0f);
        }
        if (velocity.x < 0) {
            sprite.setScaleX(-1.0f);
        }
        // While waiting, applyDeceleration() slows it; otherwise the timer's chosen direction is
        // applied.
        if (waiting) {
            applyDeceleration();
        } else {
            setFacingRight(facingRight);
        }
        // Runs after that, so a dodge overrides this frame's horizontal movement. The zero
        // velocity also makes updateSprite pick the idle animation.
        if (dodging) {
            waiting = true;
            velocity.x = 0.0f;
        }
        updateSprite();
    }
}
