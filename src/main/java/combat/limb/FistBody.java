package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Part of a fist body; armour bounds start at 85..100, and each type may override them before a
 * single roll.
 */
class FistBody extends BodyPart {

	enum FistPartType {
		BODY, HAND_B, HAND_F, LEG_F
	}

	public FistBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pPool, FistPartType pType) {
		super(pX, pY, pWorld);

		setPool(pPool);
		float offsetY = 0;
		int armorMinValue = 85;
		int armorMaxValue = 100;
		switch (pType) {
		case BODY:
			resizeTo(pPool, pSize * 0.85f);
			setHitPoints(MathUtils.random(800, 900));
			break;
		case LEG_F:
			resizeTo(pPool, pSize * 0.6f);
			setHitPoints(MathUtils.random(1200, 1800));
			armorMinValue = 75;
			armorMaxValue = 115;
			break;
		case HAND_F:
			resizeTo(pPool, pSize * 0.5f);
			setHitPoints(MathUtils.random(1400, 1700));
			armorMinValue = 75;
			armorMaxValue = 99;
			offsetY = getReach() * 2;
			break;
		case HAND_B:
			resizeTo(pPool, pSize * 1.1f);
			setHitPoints(MathUtils.random(1500, 1550));
			// Only the maximum is set here, so HAND_B keeps the minimum of 85 and rolls 85..100.
			armorMaxValue = 100;
			offsetY = getReach();
			break;
		default:
			resizeTo(pPool, 6);
			setHitPoints(MathUtils.random(1000, 2));
			armorMinValue = 75;
			armorMaxValue = 115;
			break;
		}

		// Armour is rolled once, after the switch, from whatever bounds the case left; BODY uses
		// the 85..100 defaults.
		setArmor(MathUtils.random(armorMinValue, armorMaxValue));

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
						detach();
					}
				})));

		burstCount = MathUtils.random(4, 7);
		this.setEnabled(true);
		this.setLifespan(3000);
	}

}
