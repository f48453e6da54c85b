package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Part of a fist body; launch angle bounds start at 85..100, and each type may override them before a
 * single roll.
 */
class FistBody extends BodyPart {

	enum FistPartType {
		BODY, HAND_B, HAND_F, LEG_F
	}

	public FistBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pAnimation, FistPartType pType) {
		super(pX, pY, pWorld);

		setAnimation(pAnimation);
		float offsetY = 0;
		int minLaunchAngle = 85;
		int maxLaunchAngle = 100;
		switch (pType) {
		case BODY:
			resizeTo(pAnimation, pSize * 0.85f);
			setLaunchForce(MathUtils.random(800, 900));
			break;
		case LEG_F:
			resizeTo(pAnimation, pSize * 0.6f);
			setLaunchForce(MathUtils.random(1200, 1800));
			minLaunchAngle = 75;
			maxLaunchAngle = 115;
			break;
		case HAND_F:
			resizeTo(pAnimation, pSize * 0.5f);
			setLaunchForce(MathUtils.random(1400, 1700));
			minLaunchAngle = 75;
			maxLaunchAngle = 99;
			offsetY = getHeight() * 2;
			break;
		case HAND_B:
			resizeTo(pAnimation, pSize * 1.1f);
			setLaunchForce(MathUtils.random(1500, 1550));
			// Only the maximum is set here, so HAND_B keeps the minimum of 85 and rolls 85..100.
			maxLaunchAngle = 100;
			offsetY = getHeight();
			break;
		default:
			resizeTo(pAnimation, 6);
			setLaunchForce(MathUtils.random(1000, 2));
			minLaunchAngle = 75;
			maxLaunchAngle = 115;
			break;
		}

		// The launch angle is rolled once, after the switch, from whatever bounds the case left; BODY uses
		// the 85..100 defaults.
		setLaunchAngle(MathUtils.random(minLaunchAngle, maxLaunchAngle));

		setPosition(pX, pY + offsetY);

		// flash after two seconds, then hide and detach after three
		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(2),
				ActionBuilder.run(new Runnable() {

					@Override
					public void run() {
						addAction(ActionBuilder.fadeOut(1));
					}
				})));

		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(3),
				ActionBuilder.run(new Runnable() {

					@Override
					public void run() {
						setEnabled(false);
						remove();
					}
				})));

		spin = MathUtils.random(4, 7);
		this.setEnabled(true);
		this.launch(3000);
	}

}
