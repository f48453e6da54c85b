package game.robot;

import app.collision.GameFeedback;
import app.entities.Actor;
import assets.AssetManager;
import assets.AssetPaths;
import combat.limb.BodyBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

public  abstract class RobotBase extends Actor {

    protected float width;
    protected float height;
    protected float moveSpeed;
    protected RobotState state = RobotState.ALIVE;
    protected  boolean active;
    protected Actor body;
    protected Actor reflection;
    protected final RobotType robotType;
    protected HealthBar healthBar;
    protected float deathDelay;
    protected float hitRecoverTime;
    protected t0.o_2 sprite;
    protected boolean flipped;
    protected int health;
    protected k0.e_2 world;

    public RobotBase(float x, float y, com.badlogic.gdx.scenes.scene2d.Stage world2, RobotType robotType) {
        super(x, y, world2);
        this.robotType = robotType;
        Texture texture = AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture);
        setTexture(texture);
        this.flipped = n1.h_2.n();
        // initialize readies this collider only; body is assigned after it.
        this.initialize();
        body = new Actor(x, y, world2);

        reflection = new Actor(x, y, world2);
        reflection.setTexture(texture);
        reflection.v0(false);
        v0(false);
        this.hitRecoverTime = 0.5F;
    }

    protected void setBodyAnimation(t0.a_2<TextureRegion> particleParams) {
        setAnimationScaled(particleParams, 1.0F, false);
    }

    protected void setAnimationScaled(t0.a_2<TextureRegion> animation, float scale, boolean square) {
        body.setAnimation(animation);
        if (square) {
            // Square mode uses width for both sides. For example, width 40 and scale 1.5 give 60
            // by 60.
            body.s0(width * scale, width * scale);
        } else {
            body.s0(width * scale, height * scale);
        }

        // The origin comes from the unscaled robot size, not the scaled body size.
        body.j0(width / 2.0F, height / 2.0F);
    }
    protected abstract void setHitting(boolean hitting);
    protected abstract void applyVelocity(float x, float y);

    public void removeRobot() {
        setEnabled(false);
        setVisible(false);
        (this.asSprite()).setVisible(false);
        body.b0();
        reflection.b0();
        this.b0();
    }

    public Actor getReflection() {
        return this.reflection;
    }

    public void takeDamage(int damage) {
        // Hits are ignored while HITTING or DEADING. This gives invulnerability until the delayed
        // action puts the state back to ALIVE.
        if (this.state != RobotState.HITTING && this.state != RobotState.DEADING) {
            this.state = RobotState.HITTING;
            // Health can go below zero; any value at or below zero counts as death.
            this.health -= damage;
            if (this.healthBar != null) {
                this.healthBar.u();
                healthBar.r(s1.a_2.y(s1.a_2.g(0.1F), s1.a_2.h(1.65F)));
                this.healthBar.S0(this.health);
            }
            //HERE SPAWN THE PARTICLE EFFECT ()
            new DebrisBurst(this.P() + this.O() / 2.0F, this.R() + this.E() / 2.0F, this.M(), world);
            com.badlogic.gdx.scenes.scene2d.Action action;
            if (this.health <= 0) {
                if (this.healthBar != null) {
                    healthBar.u();
                    this.healthBar.b0();
                    // Clearing the bar stops q from repositioning it.
                    this.healthBar = null;
                }
                this.state = RobotState.DEADING;
                BodyBuilder.buildParts(this.P() + this.O() / 2.0F, this.R(), this.O(), this.M(), this.sprite, robotType);
                com.badlogic.gdx.scenes.scene2d.Action removeCall = s1.a_2.u(new Runnable() {
                    public void run() {
                        RobotBase.this.removeRobot();
                    }
                });
                // Removal runs only after deathDelay, so the death animation can play.
                action = s1.a_2.x(s1.a_2.f(this.deathDelay, removeCall));
            } else {
                GameFeedback.getInstance().playHit();
                setHitting(true);
                // setHitting(true) is not undone here; only the state returns to ALIVE.
                action = s1.a_2.f(this.hitRecoverTime, s1.a_2.u(new Runnable() {
                    public void run() {
                        RobotBase.this.state = RobotState.ALIVE;
                    }
                }));
            }

            this.r(action);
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
    public void q(float delta){
        if(!isActive()) return;
       if(M() == null) return;
       // The robot is visible only near M().f0().position: horizontally within 1.1 × k0().f(), and
       // vertically within 1.5 × k0().e() of R() + 10.
       boolean inRangeX = Math.abs(M().f0().position.x - this.P()) < M().k0().f() * 1.1D;
       boolean inRangeY = Math.abs(M().f0().position.y - this.R() - 10.0F) < M().k0().e() * 1.5D;
       this.setVisible(inRangeX && inRangeY);
       this.asSprite().setVisible(inRangeX && inRangeY);
       if (this.isEnabled()) {
           super.q(delta);
           if (this.healthBar != null) {
               float barX;
               float barY;
               // ROBOT_5 draws its bar higher, at 1.4 × E() above R().
               if (this.robotType == RobotType.ROBOT_5) {
                   barX = this.P();
                   barY = this.R() + this.E() * 1.4F;
               } else {
                   barX = this.P();
                   barY = this.R() + this.E();
               }

               this.healthBar.n0(barX, barY);
           }

           this.applyVelocity(this.velocity.x, this.velocity.y);
           // Centres the body on the robot. For example, P 100, O 40 and body width 60 give x 90.
           this.body.x0(this.P() + this.O() / 2.0F - this.body.O() / 2.0F);
           this.body.y0(this.R());
           if (this.robotType == RobotType.ROBOT_3_FLYING || this.robotType == RobotType.ROBOT_9_FLYING) {
               updateFlying();
           } else {
               updateGround();
           }

           // Hit or dying robots stop moving horizontally and keep their facing, except ROBOT_5
           // and ROBOT_6, which keep moving and turning.
           if ((this.state == RobotState.HITTING || this.state == RobotState.DEADING) && this.robotType != RobotType.ROBOT_5 && this.robotType != RobotType.ROBOT_6) {
               this.velocity.x = 0.0F;
           } else {
               if (this.velocity.x > 0.0F) {
                   // When moving right the body is mirrored with scale -1 and the reflection
                   // starts at the centre. When moving left the reflection ends at the centre.
                   // Zero velocity leaves facing unchanged.
                   this.body.r0(-1.0F);
                   this.reflection.n0(this.P() + this.O() / 2.0F, this.R());
               }

               if (this.velocity.x < 0.0F) {
                   this.body.r0(1.0F);
                   this.reflection.n0(this.P() + this.O() / 2.0F - this.reflection.O(), this.R());
               }

               this.setFlipped(this.flipped);
           }

           if (this.state == RobotState.DEADING) {
               // Vertical motion also stops while dying.
               this.velocity.y = 0.0F;
           }

           if (this.state == RobotState.HITTING) {
               // Alpha alternates every 10 ms, based on the parity of currentTimeMillis / 10.
               if ((System.currentTimeMillis() / 10L) % 2L == 0L) {
                   this.body.setAlpha(0.8F);
               } else {
                   this.body.setAlpha(1.0F);
               }
           }

           // ATTACK leaves alpha as it was; only ALIVE restores full opacity.
           if (this.state == RobotState.ALIVE) {
               this.body.setAlpha(1.0F);
           }

       }
    }
}
