package game.robot;

import assets.AssetManager;
import assets.AssetPaths;
import k0.e_2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import v1.y0_2;

/**
 * A robot whose stats and animations depend on whether it is ROBOT_3_FLYING or ROBOT_9_FLYING.
 */
public class FlyingRobot extends RobotBase implements Robot {

	private final y0_2 timer = new y0_2();
	private boolean dodging;

	private t0.a_2<TextureRegion> flyAnim;
	private t0.a_2<TextureRegion> attackAnim;
	private t0.a_2<TextureRegion> deathAnim;

	public FlyingRobot(float x, float y, Stage world, RobotType robotType, e_2 game) {
		super(x, y, world, robotType);
		this.world = game;

		setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));

		float sightRange = n1.h_2.m(280, 325);
		float speed = n1.h_2.m(350, 400);
		float origin_w, origin_h;

		switch (robotType) {
		case ROBOT_3_FLYING:
			sprite = new t0.o_2(game.get(AssetPaths.robot3Atlas));
			flyAnim = new t0.a_2<>(0.06f, sprite.q("skeleton-Fly"), t0.a_2.b_2.LOOP);
			attackAnim = new t0.a_2<>(0.05f, sprite.q("skeleton-Attack"), t0.a_2.b_2.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(game);

			origin_w = flyAnim.b(0f).getRegionHeight();
			origin_h = flyAnim.b(0f).getRegionWidth();

			health = 1;
			setSpeed(speed * 0.65f);
			setAttackTime(1350f);
			setSightRange(sightRange);
			setRespawnTime(2000f);
			deathDelay = deathAnim.a();

			body.o1(flyAnim);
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
			sprite = new t0.o_2(game.get(AssetPaths.robot9Atlas));
			flyAnim = new t0.a_2<>(0.06f, sprite.q("skeleton-Fly"), t0.a_2.b_2.LOOP);
			attackAnim = new t0.a_2<>(0.025f, sprite.q("skeleton-Attack"), t0.a_2.b_2.LOOP);
			deathAnim = AssetManager.getInstance().createSkeletonAnimation(game);

			origin_w = flyAnim.b(0f).getRegionHeight();
			origin_h = flyAnim.b(0f).getRegionWidth();

			health = 1;
			setSpeed(speed * 1.25f);
			setAttackTime(1890f);
			setSightRange(sightRange * 1.25f);
			setRespawnTime(2000f);
			deathDelay = deathAnim.a();

			body.o1(flyAnim);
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

		timer.f(new y0_2.a_2() {
			@Override
			public void run() {
				if(dodging) return;
				boolean b = n1.h_2.n();
				// speed is the constructor's local value, scaled as there by the per-type 0.65 or 1.25
				// factor.
				if(b) setSpeed(speed * (robotType == RobotType.ROBOT_3_FLYING ? 0.65f : 1.25f) + n1.h_2.m(-50, 50));
				else setHitting(true);
			}
		}, 5f, 4f);

		timer.h();
	}

	/**
	 * The state argument is not read. Each call either turns the robot around or queues
	 * s1.a_2.k(0, 96 or -96, 1f).
	 */
	@Override
	protected void setHitting(boolean state) {
		boolean b = n1.h_2.n();
		if(b) facingRight = !facingRight;
		else {
			float val = n1.h_2.n() ? 96 : -96;
			addAction(s1.a_2.k(0, val, 1f));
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
		timer.i();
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

		addAction(s1.a_2.x(s1.a_2.f(1, s1.a_2.u(new Runnable() {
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
			addAction(s1.a_2.y(s1.a_2.k(0, val, 1f), s1.a_2.u(new Runnable() {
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
			boolean b = n1.h_2.n();
			if(b) {
				facingRight = player_x > x;
				//attack cooldown
				active = true;
				addAction(s1.a_2.x(s1.a_2.f(0.5f, s1.a_2.u(new Runnable() {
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
		addAction(s1.a_2.k(0, delta_y, 1f));
	}

}
