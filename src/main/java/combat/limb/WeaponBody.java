/*
 * Builds one flung piece of a weapon-carrying body. The type picks a scale, a launch force, one
 * inclusive angle roll and a lift measured in resized heights. The position uses pX unchanged. Two
 * timed sequences then disable and detach the piece, and launch(3000) runs after spin is rolled.
 */
package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

class WeaponBody extends BodyPart {

	enum WeaponPartType {
		BODY, HAND_B, HAND_F, HEAD, LEG_B, WEAPON
	}

	public WeaponBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pAnimation, WeaponPartType pType) {
		super(pX, pY, pWorld);

		setAnimation(pAnimation);
		float offsetY = 0;
		// Assigned in every case, default included, so the read in setLaunchAngle compiles.
		int launchAngle;

		switch (pType) {
		case BODY:
			resizeTo(pAnimation, pSize * 2);
			setLaunchForce(MathUtils.random(800, 900));
			launchAngle = MathUtils.random(85, 100);
			break;
		case HAND_F:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(900, 1300));
			launchAngle = MathUtils.random(75, 99);
			offsetY = getHeight() * 2;
			break;
		case HAND_B:
			resizeTo(pAnimation, pSize * 0.65f);
			setLaunchForce(MathUtils.random(1700, 1800));
			// This is the widest range in the switch: 65 to 155 inclusive, which gives 91 possible
			// angles.
			launchAngle = MathUtils.random(65, 155);
			offsetY = getHeight();
			break;
		case LEG_B:
			resizeTo(pAnimation, pSize * 0.6f);
			setLaunchForce(MathUtils.random(1200, 1700));
			launchAngle = MathUtils.random(75, 115);
			break;
		case HEAD:
			resizeTo(pAnimation, pSize);
			setLaunchForce(MathUtils.random(1500, 1600));
			launchAngle = MathUtils.random(85, 100);
			// HEAD rises 1.8 resized heights. If getHeight reads 40 after resizeTo, offsetY is 72.
			offsetY = getHeight() * 1.8f;
			break;
		case WEAPON:
			// WEAPON is scaled to 1.5 times pSize and, like LEG_B, keeps offsetY at 0.
			resizeTo(pAnimation, pSize * 1.5f);
			setLaunchForce(MathUtils.random(1600, 1700));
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

		// This sequence is independent of the first one, so its three seconds count from
		// construction.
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
		this.launch(3000);
	}

}
