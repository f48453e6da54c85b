/*
 * Shared base for enemy robots. This rectangle actor holds position and velocity. A separate body
 * actor shows the animation, and a hidden sight actor is placed on the side the robot moves
 * toward. takeDamage drives the state machine: ALIVE becomes HITTING, then returns to ALIVE after
 * hitRecoverTime, or becomes DEADING when health reaches zero, with removeRobot after deathDelay.
 * Each frame, act sets visibility by camera distance. While enabled, it repositions the bar, body
 * and sight, runs flying or ground movement, and flickers the body while hit.
 */
package game.robot;

import app.collision.GameFeedback;
import app.entities.Actor;
import assets.AssetManager;
import assets.AssetPaths;
import combat.limb.BodyBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public  abstract class RobotBase extends Actor {

    /**
     * bodyWidth and bodyHeight are the unscaled body size read by setAnimationScaled; they are not
     * assigned here.
     */
    protected float bodyWidth;
    protected float bodyHeight;
    protected float jumpSpeed;
    /**
     * Starting as ALIVE means the first takeDamage call is accepted.
     */
    protected RobotState state = RobotState.ALIVE;
    protected  boolean coolingDown;
    /**
     * The visible animated actor, centred on this one every frame and mirrored through scaleX.
     */
    protected Actor body;
    /**
     * Returned by getSight and moved beside the robot on its moving side.
     */
    protected Actor sight;
    protected final RobotType robotType;
    protected HealthBar healthBar;
    /**
     * Seconds between the killing hit and removeRobot; if left at 0, removal happens on the next
     * action update.
     */
    protected float deathDelay;
    protected float hitRecoverTime;
    protected TextureAtlas atlas;
    /**
     * Chosen at random in the constructor and reapplied by setFlipped on frames where the robot
     * may turn; nothing here changes it.
     */
    protected boolean flipped;
    protected int health;
    /**
     * The libGDX manager handed to DebrisBurst, separate from the assets.AssetManager singleton
     * used in the constructor.
     */
    protected com.badlogic.gdx.assets.AssetManager assetManager;

    public RobotBase(float x, float y, com.badlogic.gdx.scenes.scene2d.Stage world, RobotType robotType) {
        super(x, y, world);
        this.robotType = robotType;
        // This texture is shared by this actor and sight.
        Texture texture = AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture);
        setTexture(texture);
        this.flipped = MathUtils.randomBoolean();
        // initialize readies this collider only; body is assigned after it.
        this.initialize();
        body = new Actor(x, y, world);

        sight = new Actor(x, y, world);
        sight.setTexture(texture);
        // The sight stays hidden, since act only changes the visibility of this actor. This actor
        // stays hidden until act finds it in camera range.
        sight.setVisible(false);
        setVisible(false);
        this.hitRecoverTime = 0.5F;
    }

    protected void setBodyAnimation(Animation<TextureRegion> animation) {
        setAnimationScaled(animation, 1.0F, false);
    }

    /**
     * The origin uses the unscaled size: bodyWidth 40 and bodyHeight 60 give origin 20, 30 at any
     * scale.
     */
    protected void setAnimationScaled(Animation<TextureRegion> animation, float scale, boolean square) {
        body.setAnimation(animation);
        if (square) {
            // Square mode uses bodyWidth for both sides. For example, bodyWidth 40 and scale 1.5 give 60
            // by 60.
            body.setSize(bodyWidth * scale, bodyWidth * scale);
        } else {
            body.setSize(bodyWidth * scale, bodyHeight * scale);
        }

        body.setOrigin(bodyWidth / 2.0F, bodyHeight / 2.0F);
    }
    protected abstract void turnOrJump(boolean wasHit);
    protected abstract void updateAnimation(float velX, float velY);

    /**
     * asSprite is overridable, so its result is hidden as well as this actor.
     */
    public void removeRobot() {
        setEnabled(false);
        setVisible(false);
        (this.asSprite()).setVisible(false);
        body.remove();
        sight.remove();
        this.remove();
    }

    public Actor getSight() {
        return this.sight;
    }

    /**
     * Hits that arrive while HITTING or DEADING are ignored. For example, health 3 and damage 2
     * leave 1 and the robot recovers after hitRecoverTime. A later hit of 2 brings health to -1,
     * and the robot dies.
     */
    public void takeDamage(int damage) {
        if (this.state != RobotState.HITTING && this.state != RobotState.DEADING) {
            this.state = RobotState.HITTING;
            this.health -= damage;
            if (this.healthBar != null) {
                // Clearing the bar's actions restarts the fade on each accepted hit: the bar fades
                // in over 0.1 seconds, then fades out over 1.65 seconds.
                this.healthBar.clearActions();
                healthBar.addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(1.65F)));
                this.healthBar.setValue(this.health);
            }
            //HERE SPAWN THE PARTICLE EFFECT ()
            new DebrisBurst(this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F, this.getStage(), assetManager);
            com.badlogic.gdx.scenes.scene2d.Action action;
            // The check is <= so that damage which overshoots below zero also kills.
            if (this.health <= 0) {
                if (this.healthBar != null) {
                    healthBar.clearActions();
                    this.healthBar.remove();
                    // Clearing the bar stops act from repositioning it.
                    this.healthBar = null;
                }
                this.state = RobotState.DEADING;
                BodyBuilder.buildParts(this.getX() + this.getWidth() / 2.0F, this.getY(), this.getWidth(), this.getStage(), this.atlas, robotType);
                com.badlogic.gdx.scenes.scene2d.Action removeCall = Actions.run(new Runnable() {
                    public void run() {
                        RobotBase.this.removeRobot();
                    }
                });
                action = Actions.sequence(Actions.delay(this.deathDelay, removeCall));
            } else {
                GameFeedback.getInstance().playHit();
                // The subclass reacts to the hit, for example by turning or jumping.
                turnOrJump(true);
                // turnOrJump(true) is not undone here; only the state returns to ALIVE.
                action = Actions.delay(this.hitRecoverTime, Actions.run(new Runnable() {
                    public void run() {
                        RobotBase.this.state = RobotState.ALIVE;
                    }
                }));
            }

            // The action only advances when act reaches super.act. So recovery or removal is held
            // while the robot is inactive, off stage or disabled.
            this.addAction(action);
        } else {
            return;
        }
    }


    public Actor asSprite() {
        return this;
    }

    public RobotState getState() {
        return this.state;
    }

    @Override
    public void act(float delta){
        if(!isActive()) return;
       if(getStage() == null) return;
       // The robot is visible only near getStage().getCamera().position: horizontally within 1.1 × getViewport().getWorldWidth(), and
       // vertically within 1.5 × getViewport().getWorldHeight() of getY() + 10.
       boolean inRangeX = Math.abs(getStage().getCamera().position.x - this.getX()) < getStage().getViewport().getWorldWidth() * 1.1D;
       boolean inRangeY = Math.abs(getStage().getCamera().position.y - this.getY() - 10.0F) < getStage().getViewport().getWorldHeight() * 1.5D;
       this.setVisible(inRangeX && inRangeY);
       this.asSprite().setVisible(inRangeX && inRangeY);
       if (this.isEnabled()) {
           super.act(delta);
           if (this.healthBar != null) {
               float barX;
               float barY;
               // ROBOT_5 draws its bar higher, at 1.4 × getHeight() above getY().
               if (this.robotType == RobotType.ROBOT_5) {
                   barX = this.getX();
                   barY = this.getY() + this.getHeight() * 1.4F;
               } else {
                   barX = this.getX();
                   barY = this.getY() + this.getHeight();
               }

               this.healthBar.setPosition(barX, barY);
           }

           // Animation is chosen from the current velocity before the body is moved to match this
           // actor.
           this.updateAnimation(this.velocity.x, this.velocity.y);
           // Centres the body on the robot. For example, getX() 100, getWidth() 40 and body width 60 give x 90.
           this.body.setX(this.getX() + this.getWidth() / 2.0F - this.body.getWidth() / 2.0F);
           this.body.setY(this.getY());
           if (this.robotType == RobotType.ROBOT_3_FLYING || this.robotType == RobotType.ROBOT_9_FLYING) {
               updateFlying();
           } else {
               updateGround();
           }

           // While hit or dying, robots other than ROBOT_5 and ROBOT_6 stop horizontally. Their
           // facing and sight are left as they were.
           if ((this.state == RobotState.HITTING || this.state == RobotState.DEADING) && this.robotType != RobotType.ROBOT_5 && this.robotType != RobotType.ROBOT_6) {
               this.velocity.x = 0.0F;
           } else {
               if (this.velocity.x > 0.0F) {
                   // When moving right the body is mirrored with scale -1 and the sight
                   // starts at the centre. When moving left the sight ends at the centre.
                   // Zero velocity leaves facing unchanged.
                   this.body.setScaleX(-1.0F);
                   this.sight.setPosition(this.getX() + this.getWidth() / 2.0F, this.getY());
               }

               if (this.velocity.x < 0.0F) {
                   this.body.setScaleX(1.0F);
                   this.sight.setPosition(this.getX() + this.getWidth() / 2.0F - this.sight.getWidth(), this.getY());
               }

               this.setFlipped(this.flipped);
           }

           // Vertical velocity is zeroed after this frame's movement update.
           if (this.state == RobotState.DEADING) {
               this.velocity.y = 0.0F;
           }

           if (this.state == RobotState.HITTING) {
               // The alpha alternates every 10 ms: at 1230 ms the quotient 123 is odd, giving
               // alpha 1.0, and at 1240 ms it gives 0.8.
               if ((System.currentTimeMillis() / 10L) % 2L == 0L) {
                   this.body.setAlpha(0.8F);
               } else {
                   this.body.setAlpha(1.0F);
               }
           }

           // Returning to ALIVE resets full alpha, which ends the flicker. ATTACK leaves the alpha
           // untouched.
           if (this.state == RobotState.ALIVE) {
               this.body.setAlpha(1.0F);
           }

       }
    }
}
