/*
 * Builds one of six pieces of a destroyed first-type robot. The constructor sizes the piece from
 * robotSize, draws a random launch force and angle, stacks the hands and mouth above y, and puts
 * its left edge half a robot left of x. It fades the piece from 2 and removes it at 3, then sets a
 * spin of 4 to 10 and launches.
 */
package combat.limb;

import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.MathUtils;

class RobotOnePart extends BodyPart
{
    enum PartType
    {
        ANTENA,
        BODY,
        HAND_F,
        HAND_B,
        LEG_B,
        MOUTH
    }

	public RobotOnePart(float x, float y, float robotSize, Stage world, Animation<TextureRegion> animation, final PartType type)
	{
		// The same x as leftX, which setPosition applies again later.
		super(x - robotSize / 2, y, world);

        float halfRobotSize = robotSize / 2;
        // Centres the piece on x; for example, x 300 and robotSize 100 give a left edge at 250.
        float leftX = x - halfRobotSize;
        setAnimation(animation);

        switch (type)
        {
            case ANTENA:
                // The antenna is the narrowest piece, at a quarter of robotSize, and has the
                // widest angle range, 50 to 120.
                resizeTo(animation, robotSize/4);
                setLaunchForce(MathUtils.random(1300, 1600));
                setLaunchAngle(MathUtils.random(50, 120));
                // Must follow resizeTo, since getHeight then returns the new height and the
                // antenna starts one of its own heights up; before resizing it would use the
                // actor's earlier height.
                y += getHeight();
                break;
            case BODY:
                resizeTo(animation, robotSize * .75f);
                setLaunchForce(MathUtils.random(600, 800));
                setLaunchAngle(MathUtils.random(75, 100));
                break;
            case HAND_F:
                resizeTo(animation, halfRobotSize);
                setLaunchForce(MathUtils.random(1000, 1400));
                setLaunchAngle(MathUtils.random(55, 135));
                y += getHeight() * 2;
                break;
            case HAND_B:
                resizeTo(animation, halfRobotSize);
                setLaunchForce(MathUtils.random(1000, 1400));
                setLaunchAngle(MathUtils.random(55, 135));
                y += getHeight();
                break;
            case LEG_B:
                resizeTo(animation, halfRobotSize);
                setLaunchForce(MathUtils.random(1000, 1400));
                setLaunchAngle(MathUtils.random(55, 135));
                break;
            case MOUTH:
                resizeTo(animation, robotSize * .65f);
                setLaunchForce(MathUtils.random(800, 1100));
                setLaunchAngle(MathUtils.random(65, 115));
                // The mouth starts two of its own heights up, like the front hand.
                y += getHeight() * 2;
                break;
            default:
                resizeTo(animation, 6);
                setLaunchForce(MathUtils.random(1000, 2));
                setLaunchAngle(MathUtils.random(80, 95));
                break;
        }

        // Uses leftX rather than x; y carries whatever offset the case added.
        setPosition(leftX, y);

        addAction(ActionBuilder.sequence(ActionBuilder.delay(2), ActionBuilder.run(new Runnable() {
            @Override
            public void run() {
                addAction(ActionBuilder.fadeOut(1));
            }
        })));



        addAction(ActionBuilder.sequence(ActionBuilder.delay(3), ActionBuilder.run(new Runnable() {
            @Override
            public void run() {
                setActive(false);
                remove();
            }
        })));

        // The range 4 to 10 is inclusive and wider than the 4 to 6 of robots 2 and 4;
        // BodyPart.update applies it each update while vertical speed is nonzero.
        spin = MathUtils.random(4, 10);
        setActive(true);
        launch(3000);
	}
}
