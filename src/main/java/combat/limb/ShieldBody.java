/*
 * Builds one flung piece of a shield-carrying body, centred on pX. The type picks a scale and a
 * force, and every type except BODY also sets launch angle bounds; the back hand and the shield
 * also get a height-based lift. One angle is rolled from the final bounds. The piece is then
 * placed, given two timed sequences and a spin, and launched last.
 */
package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

class ShieldBody extends BodyPart {

	enum ShieldPartType{
		BODY, HAND_B, LEG_F, SHIELD
	}

	@SuppressWarnings("unused")
	public ShieldBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pAnimation, ShieldPartType pType){
		super(pX - pSize / 2, pY, pWorld);

		// centred horizontally on pX
		float newX = pX - pSize / 2;
		setAnimation(pAnimation);
		float offsetY = 0;
		// These are the defaults that BODY uses, since it only sets scale and force; its angle
		// therefore comes from 75 to 100 inclusive.
		int minLaunchAngle = 75;
		int maxLaunchAngle = 100;

		switch (pType) {
		case BODY:
			resizeTo(pAnimation, pSize * 0.85f);
			setLaunchForce(MathUtils.random(800, 850));
			break;
		case LEG_F:
			resizeTo(pAnimation, pSize * 0.6f);
			setLaunchForce(MathUtils.random(1400, 1450));
			minLaunchAngle = 55;
			maxLaunchAngle = 135;
			break;
		case HAND_B:
			resizeTo(pAnimation, pSize * 0.85f);
			setLaunchForce(MathUtils.random(1700, 1800));
			minLaunchAngle = 55;
			maxLaunchAngle = 135;
			offsetY = getHeight();
			break;
		case SHIELD:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1800, 1850));
			minLaunchAngle = 85;
			maxLaunchAngle = 105;
			// The shield is lifted two resized heights, read after resizeTo. With a height of 30,
			// it starts at pY + 60.
			offsetY = getHeight() * 2;
			break;
		default:
			resizeTo(pAnimation, 6);
			setLaunchForce(MathUtils.random(1000, 2));
			minLaunchAngle = 80;
			maxLaunchAngle = 95;
			break;
		}

		setLaunchAngle(MathUtils.random(minLaunchAngle, maxLaunchAngle));

		// This uses newX, so the piece is centred on pX. With pX 300 and pSize 100, its x is 250.
		setPosition(newX, pY + offsetY);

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

		spin = MathUtils.random(4, 10);
		this.setEnabled(true);
		this.launch(3000);
	}

}
