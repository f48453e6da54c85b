/*
 * Builds and drives ground enemies for seven robot types. The constructor fills in per-type
 * animations, health, jump speed, movement tuning, attack range, sight and body size, adds an
 * initially faded health bar for types in RobotType.vulnerableTypes, and starts a timer that
 * repeatedly calls turnOrJump. trackPlayer sets ATTACK or ALIVE from the player position, and for
 * ROBOT_2, ROBOT_4 and ROBOT_6 also raises max speed and may jump inside a wider approach zone.
 * updateAnimation turns state and velocity into the death, attack, jump, run, walk or idle
 * animation. The shared coolingDown flag is set by avoidObstacle, trackPlayer and bounce and
 * cleared by a delayed scene2d action; while set it blocks avoidObstacle, the approach jumps and
 * the turn in turnOrJump.
 */
package game.robot;

import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

public class GroundRobot extends RobotBase implements Robot {

	/**
	 * Owns the repeating turnOrJump task scheduled in the constructor; removeRobot stops it.
	 */
	private final Timer timer = new Timer();

	/**
	 * Counts consecutive avoidObstacle calls that took the turnOrJump branch; the turn branch
	 * resets it to 0.
	 */
	private int hitCount;
	/**
	 * Rolled once per robot from the type's range. trackPlayer resets max speed to it outside the
	 * approach zone or multiplies it inside, and updateAnimation shows runAnim only when velX is
	 * beyond plus or minus baseSpeed.
	 */
	float baseSpeed;

	private Animation<TextureRegion> idleAnim;
	private Animation<TextureRegion> walkAnim;
	private Animation<TextureRegion> runAnim;
	private Animation<TextureRegion> attackAnim;
	private Animation<TextureRegion> jumpAnim;
	private Animation<TextureRegion> deathAnim;

	/**
	 * Half-width of the attack zone in multiples of the actor width: ROBOT_1's 1.6 at width 102.4
	 * attacks when the player is within 163.84 horizontally.
	 */
	private float attackRange;

	public GroundRobot(float x, float y, Stage world, RobotType robotType, com.badlogic.gdx.assets.AssetManager assetManager) {
		super(x, y, world, robotType);
		this.assetManager = assetManager;

		// Rolled once as a whole number from 280 to 325; ROBOT_2 and ROBOT_4 scale it by 0.75 and
		// 0.85.
		float deceleration = MathUtils.random(280, 325);
		float frameHeight, frameWidth;

		switch(robotType){
		case ROBOT_1:
			atlas = assetManager.get(AssetPaths.robot1Atlas);
			health = 2;
			jumpSpeed = 1300;
			baseSpeed = MathUtils.random(400, 550);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration);
			setGravity(2000f);

			idleAnim = new Animation<>(0.06f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			// The first idle frame's size is used only to derive bodyWidth below.
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			// runAnim and walkAnim use the same Walk regions and differ only by frame duration,
			// which for ROBOT_1, ROBOT_7 and ROBOT_8 is equal.
			runAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.02f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.03f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			// deathDelay is the full length of the death animation.
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			setSize(128 * 0.8f, 128 * 0.8f );

			// From the 102.4 size just set, bodyHeight is 163.84. This bodyWidth divides by scale, so it
			// never exceeds frameWidth.
			bodyHeight = getHeight() * 1.6f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth / scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth / scale;
			}

			attackRange = 1.6f;

			// The sight is sized per type. Its origin and bounds are set after the switch, and
			// the default type keeps its existing sight size.
			sight.setSize(getWidth() * 0.75f, getHeight() * 0.85f);

			// Only ROBOT_1, ROBOT_7 and ROBOT_8 set hitRecoverTime; other types keep whatever
			// value the base holds.
			hitRecoverTime = 0.35f;
			break;
		case ROBOT_2:
			atlas = assetManager.get(AssetPaths.robot2Atlas);
			health = 5;
			baseSpeed = MathUtils.random(80, 150);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration * 0.75f);
			setGravity(2000f);

			idleAnim = new Animation<>(0.1f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.03f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.02f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.05f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			setSize(96, 256);

			bodyHeight = getHeight() * 1.15f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				// Unlike ROBOT_1, 7 and 8, these types multiply by scale. scale is at least 1 for
				// positive sizes, so bodyWidth is at least frameWidth. bodyHeight 294.4 with frameHeight 147.2
				// gives bodyWidth = frameWidth * 2.
				bodyWidth = frameWidth * scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth * scale;
			}

			jumpSpeed = 1400;
			// With width 96 this attack zone reaches 235.2 horizontally.
			attackRange = 2.45f;

			// For 96 by 256 this sight is 129.6 by 243.2.
			sight.setSize(getWidth() * 1.35f, getHeight() * 0.95f);
			break;
		case ROBOT_4:
			atlas = assetManager.get(AssetPaths.robot4Atlas);
			health = 6;
			baseSpeed = MathUtils.random(100, 120);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration * 0.85f);
			setGravity(2000f);

			idleAnim = new Animation<>(0.1f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.025f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.02f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.017f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.05f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			setSize(96, 224);

			// 224 * 1.35 gives a bodyHeight of 302.4.
			bodyHeight = getHeight() * 1.35f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth * scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth * scale;
			}

			jumpSpeed = 1000;
			attackRange = 2.5f;

			sight.setSize(getWidth() * 1.7f, getHeight() * 0.8f);
			break;
		case ROBOT_5:
			atlas = assetManager.get(AssetPaths.robot5Atlas);
			health = 10;
			baseSpeed = MathUtils.random(80, 100);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration);
			setGravity(2000f);

			idleAnim = new Animation<>(0.1f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.03f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.025f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.017f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.05f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			setSize(96, 192);

			bodyHeight = getHeight() * 1.35f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth * scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth * scale;
			}

			// With turnOrJump's grounded re-jump, each timer tick that finds velocity.y at 0 makes
			// ROBOT_5 hop at 750 instead of turning.
			jumpSpeed = 750;
			attackRange = 3f;
			sight.setSize(getWidth() * 1.8f, getHeight() * 0.75f);
			break;
		case ROBOT_6:
			atlas = assetManager.get(AssetPaths.robot6Atlas);
			health = 8;
			baseSpeed = MathUtils.random(70, 80);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration);
			setGravity(2000f);

			idleAnim = new Animation<>(0.1f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.035f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.02f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.025f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.05f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			setSize(96, 288);

			bodyHeight = getHeight() * 1.75f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth * scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth * scale;
			}

			jumpSpeed = 1200;
			attackRange = 4.5f;
			// The sight is 3.4 widths by one height, 326.4 by 288, the widest of these types.
			sight.setSize(getWidth() * 3.4f, getHeight());
			break;
		case ROBOT_7:
			atlas = assetManager.get(AssetPaths.robot7Atlas);
			health = 3;
			jumpSpeed = 1400;
			baseSpeed = MathUtils.random(300, 340);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration);
			setGravity(2000f);

			idleAnim = new Animation<>(0.06f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.013f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.013f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.03f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			// 107.2 * 2.25 gives a bodyHeight of 241.2, and bodyWidth divides by scale as for
			// ROBOT_1.
			setSize(107.2f, 107.2f);

			bodyHeight = getHeight() * 2.25f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth / scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth / scale;
			}

			attackRange = 2;

			sight.setSize(getWidth() * 0.75f, getHeight() * 0.95f);

			hitRecoverTime = 0.3f;
			break;
		case ROBOT_8:
			atlas = assetManager.get(AssetPaths.robot8Atlas);
			health = 1;
			jumpSpeed = 1100;
			baseSpeed = MathUtils.random(400, 500);
			setMaxSpeed(baseSpeed);
			setAcceleration(3000f);
			setDeceleration(deceleration);
			setGravity(2000f);

			idleAnim = new Animation<>(0.06f, atlas.findRegions("skeleton-Idle"), Animation.PlayMode.LOOP);
			frameHeight = idleAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = idleAnim.getKeyFrame(0f).getRegionWidth();
			walkAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			runAnim = new Animation<>(0.015f, atlas.findRegions("skeleton-Walk"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.02f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			jumpAnim = new Animation<>(0.03f, atlas.findRegions("skeleton-Jump"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(idleAnim);
			// 64 * 1.625 gives 104 by 104, so bodyHeight is 176.8.
			setSize(64 * 1.625f, 64 * 1.625f);

			bodyHeight = getHeight() * 1.7f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth / scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth / scale;
			}

			attackRange = 1.65f;

			sight.setSize(getWidth() * 0.95f, getHeight() * 0.55f);

			hitRecoverTime = 0.3f;
			break;
		// Other types only get a 128 by 256 size; animations, attackRange and the sight size are
		// not assigned here.
		default:
			setSize(128, 256);
		}

		// The bar is as wide as the actor truncated to int, 16 tall and given the current health;
		// the 0.01-second fade makes it invisible almost at once.
		if(RobotType.vulnerableTypes.contains(robotType)) {
			world.addActor(healthBar = new HealthBar((int) getWidth(), 16, health));
			healthBar.addAction(Actions.fadeOut(0.01f));
		}

		// Body sizing and placement happen after the switch for every type: the body is centred
		// horizontally on the actor, so width 96 with a body width of 150 puts it at getX() + 48 -
		// 75.
		body.setSize(bodyWidth, bodyHeight);
		setOrigin(getWidth() / 2, getHeight() / 2);
		body.setOrigin(body.getWidth() / 2, body.getHeight() / 2);
		body.setX(getX() + getWidth() / 2 - body.getWidth() / 2);

		// Bounds and the sight origin are updated last so they use the sizes set above.
		updateBounds();
		sight.setOrigin(sight.getWidth() / 2, sight.getHeight() / 2);
		sight.updateBounds();

		// First run after 3 to 6 seconds, then every 2 to 6 seconds, both whole numbers rolled
		// once per robot.
		timer.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				turnOrJump(false);
			}
		}, MathUtils.random(3, 6), MathUtils.random(2, 6));

		timer.start();
	}

	@Override
	protected void turnOrJump(boolean wasHit) {
		// A dying robot neither turns nor jumps.
		if(state == RobotState.DEADING) return;
		if(robotType == RobotType.ROBOT_5 || robotType == RobotType.ROBOT_6){
			// ROBOT_5 and ROBOT_6 never turn here. They only set velocity.y back to jumpSpeed when
			// it is 0.
			if(velocity.y == 0){
				velocity.y = jumpSpeed;
			}
			return;
		}

		if(MathUtils.randomBoolean()) {
			// While coolingDown, facing is left as trackPlayer or avoidObstacle set it.
			if(!coolingDown) facingRight = !facingRight;
		}
		else {
			// When wasHit is true the push is halved, so jumpSpeed 1300 gives 650. When it is
			// false, jumpSpeed is set only if velocity.y is 0, and a non-zero value is left alone.
			if(wasHit) velocity.y = jumpSpeed / 2;
			else {
				if(velocity.y == 0) velocity.y = jumpSpeed;
				else return;
			}
		}
	}

	@Override
	protected void updateAnimation(float velX, float velY) {
		switch(state){
		case DEADING:
			// ROBOT_1's death animation is drawn at 1.5 times scale, every other type at 1.
			float scale = robotType == RobotType.ROBOT_1 ? 1.5f : 1;
			setAnimationScaled(deathAnim, scale, true);
			break;
		case ATTACK:
			setBodyAnimation(attackAnim);
			break;
		default:
			// Any vertical velocity shows the jump animation before horizontal speed is checked.
			if(velY != 0){
				setBodyAnimation(jumpAnim);
			} else {
				// With baseSpeed 100, velX 250 or -250 picks runAnim, 50 picks walkAnim and
				// exactly 0 picks idleAnim.
				if(velX > baseSpeed || velX < -baseSpeed) setBodyAnimation(runAnim);
				else if (velX != 0) setBodyAnimation(walkAnim);
				else setBodyAnimation(idleAnim);
			}
		}
	}

	@Override
	public void removeRobot() {
		// The timer is stopped before the base removal so its turnOrJump task stops firing.
		timer.stop();
		super.removeRobot();
	}

	@Override
	public void avoidObstacle() {
		// coolingDown stays true until the queued runnable clears it, so calls made in between return
		// early.
		if(coolingDown) return;

		coolingDown = true;
		// hitCount allows this branch at most twice in a row. The third call, or any false
		// MathUtils.randomBoolean(), resets the count and turns the robot around.
		if(hitCount < 2 && MathUtils.randomBoolean()){
			// coolingDown was set just above, so turnOrJump cannot flip facing here; it can only
			// jump when grounded or return when airborne, or for ROBOT_5 and ROBOT_6 re-jump when
			// grounded.
			turnOrJump(false);
			hitCount++;
		} else {
			hitCount = 0;
			facingRight = !facingRight;
		}

		// This cooldown lasts 0.5 seconds, half of the 1-second cooldowns used elsewhere in this
		// class.
		addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				coolingDown = false;
			}
		}))));
	}

	@Override
	public void trackPlayer(float playerX, float playerY, boolean playerDead) {
		if(state == RobotState.DEADING || state == RobotState.HITTING) return;
		// playerDead forces ALIVE and skips all tracking. DEADING and HITTING are never changed here.
		if(playerDead) {
			state = RobotState.ALIVE;
			return;
		}

		float x = getX() + getWidth() / 2;
		float y = getY() + getHeight() / 2;

		// Approach zone of 6 widths by 3 heights: for ROBOT_2 at 96 by 256 that is 576
		// horizontally and 768 vertically. Inside it max speed is 5 times baseSpeed, and at most
		// once per 1-second cooldown the robot faces the player and may jump.
		if(robotType == RobotType.ROBOT_2 || robotType == RobotType.ROBOT_6){
			float scale = 6;
			//approaching state
			if(Math.abs(playerX - x) < getWidth() * scale && Math.abs(playerY - y) < getHeight() * (scale / 2)){
				if(!coolingDown){
					coolingDown = true;
					facingRight = playerX > x;
					// On a random half of those calls velocity.y is set to jumpSpeed, with no
					// check that the robot is grounded.
					if(MathUtils.randomBoolean()) velocity.y = jumpSpeed;
					addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
						@Override
						public void run() {
							coolingDown = false;
						}
					}))));
				}
				setMaxSpeed(baseSpeed * 5);
			} else {
				setMaxSpeed(baseSpeed);
				// Leaving the zone restores baseSpeed and sets ALIVE, but the attack check below
				// still runs and may set ATTACK.
				state = RobotState.ALIVE;
			}
		}

		if(robotType == RobotType.ROBOT_4){
			// ROBOT_4 at 96x224 approaches within 384 by 1120. Inside that zone it gets double
			// speed and velocity.y of 1.5 times jumpSpeed, which is 1500.
			float scale = 4;
			//approaching state
			if(Math.abs(playerX - x) < getWidth() * scale && Math.abs(playerY - y) < getHeight() * (scale + 1)){
				if(!coolingDown){
					coolingDown = true;
					facingRight = playerX > x;
					velocity.y = jumpSpeed * 1.5f;
					addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
						@Override
						public void run() {
							coolingDown = false;
						}
					}))));
				}
				setMaxSpeed(baseSpeed * 2);
			} else {
				setMaxSpeed(baseSpeed);
				state = RobotState.ALIVE;
			}
		}

		//attacking
		if(Math.abs(playerX - x) < getWidth() * attackRange && Math.abs(playerY - y) < getHeight() * 1.5f){
			state = RobotState.ATTACK;
			stop();
			coolingDown = true;
			// ROBOT_2 keeps its facing while attacking. Other types turn toward the player only
			// when MathUtils.randomBoolean() is true.
			if(robotType != RobotType.ROBOT_2){
				if(MathUtils.randomBoolean()) facingRight = playerX > x;
			}
			if(coolingDown){
				addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
					@Override
					public void run() {
						coolingDown = false;
					}
				}))));
			}
		} else {
			state = RobotState.ALIVE;
		}
	}

	@Override
	public void bounce() {
		// Uses the same coolingDown guard as avoidObstacle. velocity.y becomes 1.5 times jumpSpeed, so 1950 for
		// ROBOT_1's 1300.
		coolingDown = true;
		velocity.y = jumpSpeed * 1.5f;
		addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
			@Override
			public void run() {
				coolingDown = false;
			}
		}))));
	}
}
