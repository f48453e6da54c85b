package game.robot;

import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

/**
 * A robot whose stats and animations depend on whether it is ROBOT_3_FLYING or ROBOT_9_FLYING.
 */
public class FlyingRobot extends RobotBase implements Robot {

	private final Timer timer = new Timer();
	private boolean dodging;

	private Animation<TextureRegion> flyAnim;
	private Animation<TextureRegion> attackAnim;
	private Animation<TextureRegion> deathAnim;

	public FlyingRobot(float x, float y, Stage world, RobotType robotType, com.badlogic.gdx.assets.AssetManager game) {
		super(x, y, world, robotType);
		this.world = game;

		setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));

		float sightRange = MathUtils.random(280, 325);
		float speed = MathUtils.random(350, 400);
		float origin_w, origin_h;

		switch (robotType) {
		case ROBOT_3_FLYING:
			sprite = game.get(AssetPaths.robot3Atlas);
			flyAnim = new Animation<>(0.06f, sprite.findRegions("skeleton-Fly"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.05f, sprite.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(game);

			origin_w = flyAnim.getKeyFrame(0f).getRegionHeight();
			origin_h = flyAnim.getKeyFrame(0f).getRegionWidth();

			health = 1;
			setMaxSpeed(speed * 0.65f);
			setAcceleration(1350f);
			setDeceleration(sightRange);
			setGravity(2000f);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(flyAnim);
			setSize(208, 80);

			height = getHeight() * 1.6f;
			// scale is the larger size over the smaller, so for positive sizes it is at least 1
			// and width never exceeds origin_h. Height 128 with origin_w 64 or 256 both give width
			// = origin_h / 2.
			if(origin_w < height){
				float scale = height / origin_w;
				width = origin_h / scale;
			} else {
				float scale = origin_w / height;
				width = origin_h / scale;
			}
			break;
		case ROBOT_9_FLYING:
			sprite = game.get(AssetPaths.robot9Atlas);
			flyAnim = new Animation<>(0.06f, sprite.findRegions("skeleton-Fly"), Animation.PlayMode.LOOP);
			attackAnim = new Animation<>(0.025f, sprite.findRegions("skeleton-Attack"), Animation.PlayMode.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(game);

			origin_w = flyAnim.getKeyFrame(0f).getRegionHeight();
			origin_h = flyAnim.getKeyFrame(0f).getRegionWidth();

			health = 1;
			setMaxSpeed(speed * 1.25f);
			setAcceleration(1890f);
			setDeceleration(sightRange * 1.25f);
			setGravity(2000f);
			deathDelay = deathAnim.getAnimationDuration();

			body.setAnimation(flyAnim);
			setSize(224, 96);

			height = getHeight() * 1.75f;
			if(origin_w < height){
				float scale = height / origin_w;
				width = origin_h / scale;
			} else {
				float scale = origin_w / height;
				width = origin_h / scale;
			}
			break;
		default:
			// Other types get only a size. No animations, health or speeds are set for them.
			setSize(128, 256);
		}

		setOrigin(getWidth() / 2, getHeight() / 2);
		updateBounds();
		reflection.setSize(getWidth() / 2, getHeight() * 1.25f);
		reflection.setOrigin(reflection.getWidth() / 2, reflection.getHeight() / 2);
		reflection.updateBounds();

		body.setSize(width, height);
		setOrigin(getWidth() / 2, getHeight() / 2);
		body.setOrigin(body.getWidth() / 2, body.getHeight() / 2);
		updateBounds();

		// This centres the body horizontally: x 100, width 208 and body width 50 give 179.
		body.setX(getX() + getWidth() / 2 - body.getWidth() / 2);

		timer.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				if(dodging) return;
				boolean b = MathUtils.randomBoolean();
				// speed is the constructor's local value, scaled as there by the per-type 0.65 or 1.25
				// factor.
				if(b) setMaxSpeed(speed * (robotType == RobotType.ROBOT_3_FLYING ? 0.65f : 1.25f) + MathUtils.random(-50, 50));
				else setHitting(true);
			}
		}, 5f, 4f);

		timer.start();
	}

	/**
	 * The state argument is not read. Each call either turns the robot around or queues
	 * Actions.moveBy(0, 96 or -96, 1f).
	 */
	@Override
	protected void setHitting(boolean state) {
		boolean b = MathUtils.randomBoolean();
		if(b) facingRight = !facingRight;
		else {
			float val = MathUtils.randomBoolean() ? 96 : -96;
			addAction(Actions.moveBy(0, val, 1f));
		}
	}

	@Override
	protected void applyVelocity(float velX, float velY) {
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
	public void reset() {
		if(state == RobotState.HITTING) return;
		if(state == RobotState.DEADING) return;
		// active stays true until the queued runnable clears it, so calls made in between return
		// early.
		if(active) return;

		active = true;
		setHitting(false);

		addAction(Actions.sequence(Actions.delay(1, Actions.run(new Runnable() {
			@Override
			public void run() {
				active = false;
			}
		}))));
	}

	@Override
	public void setMotion(float player_x, float player_y, boolean control) {
		if(state == RobotState.DEADING || state == RobotState.HITTING) return;
		if(control) {
			state = RobotState.ALIVE;
			return;
		}

		float x = getX() + getWidth() / 2;
		float y = getY() + getHeight() / 2;
		// The dodge window is scale times the robot's size, so ROBOT_3_FLYING at 208x80 dodges
		// within 832 by 320 of its centre. dodging blocks a new dodge until the chained runnable
		// clears it.
		float scale = robotType == RobotType.ROBOT_3_FLYING ? 4 : 2;

		float delta_x = player_x - x;
		float delta_y = player_y - y;

		//dodging
		if(Math.abs(delta_x) < getWidth() * scale && Math.abs(delta_y) < getHeight() * scale && !dodging){
			dodging = true;
			facingRight = player_x > x;
			// Parsed as (player_y - getY()) + getHeight() / 2, so with player_y 500, getY() 300
			// and height 80 the offset is 240.
			float val = player_y - getY() + getHeight() / 2;
			addAction(Actions.sequence(Actions.moveBy(0, val, 1f), Actions.run(new Runnable() {
				@Override
				public void run() {
					dodging = false;
				}
			})));
		}

		// This is checked after the dodge test, so one call can start a dodge and also enter
		// ATTACK. At 208x80 the window is 249.6 by 120.
		if(Math.abs(delta_x) < getWidth() * 1.2 && Math.abs(delta_y) < getHeight() * 1.5f){
			state = RobotState.ATTACK;
			boolean b = MathUtils.randomBoolean();
			if(b) {
				facingRight = player_x > x;
				//attack cooldown
				active = true;
				addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable() {
					@Override
					public void run() {
						active = false;
					}
				}))));
			}
		} else {
			state = RobotState.ALIVE;
		}
	}

	@Override
	public void destroy() {
		stop();
		float delta_y = 96;
		addAction(Actions.moveBy(0, delta_y, 1f));
	}

}
