/*
 * Builds one flung piece of a gear-carrying body, centred on pX. Scale, force, angle, vertical
 * placement and spin are all picked inside one case per part type, and each case calls setPosition
 * itself. After the switch, the speed cap is set, two timed sequences are queued, and launch(2000)
 * runs last.
 */
package combat.limb;

import com.badlogic.gdx.scenes.scene2d.Stage;
import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

class GearBody extends BodyPart{

	enum GearPartType{
		GEAR, HAND_B, HAND_F1, HAND_F2, BODY
	}

	@SuppressWarnings("unused")
	public GearBody(float pX, float pY, float pSize, Stage pWorld, Animation<TextureRegion> pAnimation, GearPartType pType){
		// The superclass gets the already-shifted x, and newX repeats the same value for the
		// setPosition calls. With pX 500 and pSize 200, both are 400.
		super(pX - pSize / 2, pY, pWorld);

		// centred horizontally on pX
		float newX = pX - pSize / 2;
		setAnimation(pAnimation);

		switch(pType){
		case GEAR: // for gear
			resizeTo(pAnimation, pSize * 0.25f);
			setLaunchForce(MathUtils.random(1300, 1500));
			setLaunchAngle(MathUtils.random(30, 120));
			// getHeight is read after resizeTo, so GEAR starts one resized height above pY. If the
			// height reads 50, it starts at pY + 50.
			setPosition(newX, pY + getHeight());
			spin = MathUtils.random(15, 18);
			break;
		case HAND_B: // behind hand
			resizeTo(pAnimation, pSize * 0.3f);
			setLaunchForce(MathUtils.random(1000, 1200));
			setLaunchAngle(MathUtils.random(30, 100));
			setPosition(newX, pY);
			spin = MathUtils.random(8, 10);
			break;
		case HAND_F1: // front hand 1
			resizeTo(pAnimation, pSize * 0.25f);
			setLaunchForce(MathUtils.random(1000, 1200));
			setLaunchAngle(MathUtils.random(30, 100));
			setPosition(newX, pY);
			spin = MathUtils.random(10, 15);
			break;
		case HAND_F2: // front hand 2
			resizeTo(pAnimation, pSize * 0.3f);
			setLaunchForce(MathUtils.random(1000, 1200));
			setLaunchAngle(MathUtils.random(30, 100));
			setPosition(newX, pY);
			spin = MathUtils.random(10, 15);
			break;
		case BODY:
			resizeTo(pAnimation, pSize * 0.45f);
			setLaunchForce(MathUtils.random(600, 700));
			setLaunchAngle(MathUtils.random(70, 115));
			// BODY sits half a resized height up.
			setPosition(newX, pY + getHeight() / 2);
			spin = MathUtils.random(4, 8);
			break;
		// No spin is set here, so it keeps the value it held before.
		default:
			resizeTo(pAnimation, pSize / 2);
			setLaunchForce(MathUtils.random(500, 600));
			setLaunchAngle(MathUtils.random(40, 135));
			setPosition(newX, pY);
		}



		setMaxSpeed(1500);
		// flash after two seconds, then hide and detach after four
		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(2),
				ActionBuilder.run(new Runnable(){
					@Override
					public void run(){
						addAction(ActionBuilder.fadeOut(1));
					}
				})));
		// Removal here waits four seconds, counted from construction, because this sequence is
		// separate from the fade sequence.
		this.addAction(ActionBuilder.sequence(ActionBuilder.delay(4),
				ActionBuilder.run(new Runnable(){
					@Override
					public void run(){
						setEnabled(false);
						remove();
						}
				})));

		this.setEnabled(true);
		this.launch(2000);
	}

}
