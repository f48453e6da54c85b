/*
 * Builds one flung body piece in its constructor. The animation is set and resized first, and the
 * vertical offset is then read from the resized height. Position and angle are applied next, and
 * two timed sequences are queued. The piece is enabled and launched last.
 */
package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Part of an armed body; its size, launch force and launch angle are rolled per ArmedPartType, then it is
 * timed out by two queued actions.
 */
class ArmedBody extends BodyPart {

	/**
	 * The switch groups these by lift: the HAND_B constants sit one height up, the HAND_F
	 * constants two heights up, and BODY and LEG_F stay at pY.
	 */
	enum ArmedPartType {
		BODY, HAND_B1, HAND_B2, HAND_B3, HAND_F1, HAND_F2, HAND_F3, HAND_F4, LEG_F
	}

	@SuppressWarnings("unused")
	public ArmedBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pAnimation, ArmedPartType pType) {
		super(pX, pY, pWorld);

		setAnimation(pAnimation);
		float offsetY = 0;
		// Every case, default included, must assign this, or Java rejects the read in setLaunchAngle.
		int launchAngle;

		// MathUtils.random(int, int) includes both ends, so BODY rolls its angle from 85 to 100,
		// which gives sixteen possible values. HAND_F1 and HAND_F4 share one case.
		switch (pType) {
		case BODY:
			resizeTo(pAnimation, pSize * 2);
			setLaunchForce(MathUtils.random(800, 900));
			launchAngle = MathUtils.random(85, 100);
			break;
		case HAND_B2:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1400, 1600));
			launchAngle = MathUtils.random(45, 115);
			// This is read after resizeTo, so the offset follows the height that call leaves, not
			// the height before it.
			offsetY = getHeight();
			break;
		case HAND_B1:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1300, 1500));
			launchAngle = MathUtils.random(75, 115);
			offsetY = getHeight();
			break;
		case HAND_B3:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1500, 1600));
			launchAngle = MathUtils.random(75, 155);
			offsetY = getHeight();
			break;
		case HAND_F1:
		case HAND_F4:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(900, 1600));
			launchAngle = MathUtils.random(75, 115);
			offsetY = getHeight() * 2;
			break;
		case HAND_F2:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1000, 1600));
			launchAngle = MathUtils.random(75, 115);
			offsetY = getHeight() * 2;
			break;
		case HAND_F3:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1000, 1600));
			launchAngle = MathUtils.random(75, 125);
			offsetY = getHeight() * 2;
			break;
		case LEG_F:
			resizeTo(pAnimation, pSize * 0.7f);
			setLaunchForce(MathUtils.random(1200, 1700));
			launchAngle = MathUtils.random(75, 115);
			break;
		default:
			resizeTo(pAnimation, 6);
			setLaunchForce(MathUtils.random(1000, 2));
			launchAngle = MathUtils.random(75, 115);
			break;
		}

		setLaunchAngle(launchAngle);

		setPosition(pX, pY + offsetY);

		// flash after two seconds, then hide and detach after three
		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(2),
				ActionBuilder.run(new Runnable() {

					@Override
					public void run() {
						addAction(ActionBuilder.fadeOut(1));
					}
				})));

		// This sequence is separate from the first one, so its three-second delay counts from
		// construction rather than from the fade.
		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(3),
				ActionBuilder.run(new Runnable() {

					@Override
					public void run() {
						setEnabled(false);
						remove();
					}
				})));

		spin = MathUtils.random(4, 6);
		this.setEnabled(true);
		// This is called last, once force, angle, position and spin all hold their rolled values.
		this.launch(3000);
	}

}
