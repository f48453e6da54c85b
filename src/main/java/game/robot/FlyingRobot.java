/*
 * Builds and drives a flying enemy for ROBOT_3_FLYING and ROBOT_9_FLYING. The constructor loads
 * per-type animations, health and movement tuning, sizes the actor, its sight and its drawn body,
 * then starts a timer that either rerolls max speed or calls turnOrJump. trackPlayer sets ATTACK
 * or ALIVE from the player position and may start a vertical dodge, and updateAnimation maps that
 * state to the death, attack or fly animation. The dodging and coolingDown flags are raised here
 * and cleared by delayed scene2d actions, so repeat dodges, timer moves and obstacle turns wait
 * until those actions finish.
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

public class FlyingRobot extends RobotBase implements Robot {

	private final Timer timer = new Timer();
	/**
	 * True from the start of a dodge in trackPlayer until its 1-second move ends; while set, the
	 * timer task does nothing and no new dodge starts.
	 */
	private boolean dodging;

	private Animation<TextureRegion> flyAnim;
	private Animation<TextureRegion> attackAnim;
	private Animation<TextureRegion> deathAnim;

	public FlyingRobot(float x, float y, Stage world, RobotType robotType, com.badlogic.gdx.assets.AssetManager assetManager) {
		super(x, y, world, robotType);
		this.assetManager = assetManager;

		setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));

		// Both are rolled once per robot as whole numbers, 280 to 325 and 350 to 400 inclusive;
		// only ROBOT_9_FLYING scales deceleration.
		float deceleration = MathUtils.random(280, 325);
		float speed = MathUtils.random(350, 400);
		float frameHeight, frameWidth;

		switch (robotType) {
		case ROBOT_3_FLYING:
			atlas = assetManager.get(AssetPaths.robot3Atlas);
			flyAnim = new Animation<>(0.06f, atlas.findRegions("skeleton-Fly"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.05f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);

			frameHeight = flyAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = flyAnim.getKeyFrame(0f).getRegionWidth();

			health = 1;
			// With speed 350 to 400 this gives a max speed of 227.5 to 260; ROBOT_9_FLYING's 1.25
			// factor gives 437.5 to 500.
			setMaxSpeed(speed * 0.65f);
			setAcceleration(1350f);
			setDeceleration(deceleration);
			setGravity(2000f);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(flyAnim);
			// setSize has to come first because bodyHeight reads getHeight: 80 * 1.6 gives 128.
			setSize(208, 80);

			bodyHeight = getHeight() * 1.6f;
			// scale is the larger size over the smaller, so for positive sizes it is at least 1
			// and bodyWidth never exceeds frameWidth. bodyHeight 128 with frameHeight 64 or 256 both give bodyWidth
			// = frameWidth / 2.
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth / scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth / scale;
			}
			break;
		case ROBOT_9_FLYING:
			atlas = assetManager.get(AssetPaths.robot9Atlas);
			flyAnim = new Animation<>(0.06f, atlas.findRegions("skeleton-Fly"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.025f, atlas.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(assetManager);

			frameHeight = flyAnim.getKeyFrame(0f).getRegionHeight();
			frameWidth = flyAnim.getKeyFrame(0f).getRegionWidth();

			health = 1;
			setMaxSpeed(speed * 1.25f);
			setAcceleration(1890f);
			setDeceleration(deceleration * 1.25f);
			setGravity(2000f);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(flyAnim);
			setSize(224, 96);

			// 96 * 1.75 gives 168, and bodyWidth is again frameWidth divided by scale, so it never
			// exceeds frameWidth.
			bodyHeight = getHeight() * 1.75f;
			if(frameHeight < bodyHeight){
				float scale = bodyHeight / frameHeight;
				bodyWidth = frameWidth / scale;
			} else {
				float scale = frameHeight / bodyHeight;
				bodyWidth = frameWidth / scale;
			}
			break;
		default:
			setSize(128, 256);
		}

		setOrigin(getWidth() / 2, getHeight() / 2);
		updateBounds();
		// The sight is half as wide and 1.25 times as tall as the actor, so 104 by 100 for
		// ROBOT_3_FLYING's 208 by 80.
		sight.setSize(getWidth() / 2, getHeight() * 1.25f);
		sight.setOrigin(sight.getWidth() / 2, sight.getHeight() / 2);
		sight.updateBounds();

		body.setSize(bodyWidth, bodyHeight);
		setOrigin(getWidth() / 2, getHeight() / 2);
		body.setOrigin(body.getWidth() / 2, body.getHeight() / 2);
		updateBounds();

		// Centres the body horizontally on the actor: width 208 with a body width of 100 puts the
		// body at getX() + 104 - 50.
		body.setX(getX() + getWidth() / 2 - body.getWidth() / 2);

		// The task first runs 5 seconds after construction and then every 4 seconds until
		// removeRobot stops the timer.
		timer.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				if(dodging) return;
				// speed is the constructor's local value, scaled as there by the per-type 0.65 or 1.25
				// factor.
				if(MathUtils.randomBoolean()) setMaxSpeed(speed * (robotType == RobotType.ROBOT_3_FLYING ? 0.65f : 1.25f) + MathUtils.random(-50, 50));
				else turnOrJump(true);
			}
		}, 5f, 4f);

		timer.start();
	}

	/**
	 * The wasHit argument is not read. Each call either turns the robot around or queues
	 * Actions.moveBy(0, 96 or -96, 1f).
	 */
	@Override
	protected void turnOrJump(boolean wasHit) {
		if(MathUtils.randomBoolean()) facingRight = !facingRight;
		else {
			float offsetY = MathUtils.randomBoolean() ? 96 : -96;
			addAction(Actions.moveBy(0, offsetY, 1f));
		}
	}

	@Override
	protected void updateAnimation(float velX, float velY) {
		switch (state) {
		case DEADING:
			setAnimationScaled(deathAnim, 1.5f, true);
			break;
		case ATTACK:
			setBodyAnimation(attackAnim);
			break;
		default:
			setBodyAnimation(flyAnim);
		}
	}

	@Override
	public void removeRobot() {
		timer.stop();
		super.removeRobot();
	}

	@Override
	public void avoidObstacle() {
		if(state == RobotState.HITTING) return;
		if(state == RobotState.DEADING) return;
		// coolingDown stays true until the queued runnable clears it, so calls made in between return
		// early.
		if(coolingDown) return;

		coolingDown = true;
		turnOrJump(false);

		addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
			@Override
			public void run() {
				coolingDown = false;
			}
		}))));
	}

	@Override
	public void trackPlayer(float playerX, float playerY, boolean playerDead) {
		if(state == RobotState.DEADING || state == RobotState.HITTING) return;
		if(playerDead) {
			state = RobotState.ALIVE;
			return;
		}

		float x = getX() + getWidth() / 2;
		float y = getY() + getHeight() / 2;
		// Dodge zone multiplier: for ROBOT_3_FLYING at 208 by 80 the dodge starts when the player
		// is within 832 horizontally and 320 vertically of the centre.
		float scale = robotType == RobotType.ROBOT_3_FLYING ? 4 : 2;

		float deltaX = playerX - x;
		float deltaY = playerY - y;

		//dodging
		if(Math.abs(deltaX) < getWidth() * scale && Math.abs(deltaY) < getHeight() * scale && !dodging){
			dodging = true;
			// Faces the player, then moves vertically over 1 second; dodging is cleared only when
			// the move finishes, so at most one dodge runs at a time.
			facingRight = playerX > x;
			// Parsed as (playerY - getY()) + getHeight() / 2, so with playerY 500, getY() 300
			// and height 80 the offset is 240.
			float offsetY = playerY - getY() + getHeight() / 2;
			addAction(Actions.sequence(Actions.moveBy(0, offsetY, 1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					dodging = false;
				}
			})));
		}

		// Attack zone of 1.2 widths by 1.5 heights, 249.6 by 120 for a 208 by 80 robot. Every call
		// inside it sets ATTACK, but facing and the 0.5-second coolingDown are set only on a
		// random half of calls.
		if(Math.abs(deltaX) < getWidth() * 1.2 && Math.abs(deltaY) < getHeight() * 1.5f){
			state = RobotState.ATTACK;
			if(MathUtils.randomBoolean()) {
				facingRight = playerX > x;
				//attack cooldown
				coolingDown = true;
				addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable() {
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
		// Calls stop(), then queues a 96-unit upward move over 1 second.
		stop();
		addAction(Actions.moveBy(0, 96, 1f));
	}

}
