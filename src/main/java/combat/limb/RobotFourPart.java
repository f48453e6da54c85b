/*
 * Builds one piece of a fourth-type robot and sends it flying. The constructor sizes the piece
 * from robotSize by type, draws a random launch force and angle, lifts the hands above the start
 * point and places it at x. It then schedules a fade from 2 and removal at 3, draws a spin of 4 to
 * 6 and launches. Rotation and physics then run in BodyPart.update.
 */
package combat.limb;

import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.MathUtils;

class RobotFourPart extends BodyPart
{
    enum PartType
    {
        BODY,
        HAND_B,
        HAND_F,
        LEG_B
    }

    public RobotFourPart(float x, float y, float robotSize, Stage world, Animation<TextureRegion> animation, final PartType type)
    {
        super(x, y, world);

        setAnimation(animation);

        switch (type)
        {
            case BODY:
                // Factor 2 requests double the robot size, which may exceed the frame width.
                resizeTo(animation, robotSize * 2f);
                // MathUtils.random(int, int) includes both ends, so the force is 900 to 1000.
                setLaunchForce(MathUtils.random(900, 1000));
                setLaunchAngle(MathUtils.random(85, 100));
                break;
            case HAND_B:
                resizeTo(animation, robotSize * .7f);
                setLaunchForce(MathUtils.random(1000, 1300));
                setLaunchAngle(MathUtils.random(75, 115));
                // getHeight is the height resizeTo just set. For example, robotSize 100 gives
                // width 70; a 35 by 50 frame scales by 2 to height 100, so the back hand starts
                // 100 higher and the front hand 200.
                y += getHeight();
                break;
            case HAND_F:
                resizeTo(animation, robotSize * .7f);
                setLaunchForce(MathUtils.random(900, 1600));
                setLaunchAngle(MathUtils.random(75, 115));
                y += getHeight() * 2;
                break;
            case LEG_B:
                resizeTo(animation, robotSize * .7f);
                setLaunchForce(MathUtils.random(1400, 1700));
                setLaunchAngle(MathUtils.random(75, 115));
                break;
            default:
                resizeTo(animation, 6);
                setLaunchForce(MathUtils.random(1000, 2));
                setLaunchAngle(MathUtils.random(75, 115));
                break;
        }

        // Placed after the switch so the hand offsets in y count; x is used as given, without
        // RobotOnePart's half-robot shift.
        setPosition(x, y);

        addAction(ActionBuilder.sequence(ActionBuilder.delay(2), ActionBuilder.run(new Runnable()
        {
            @Override
            public void run()
            {
                addAction(ActionBuilder.fadeOut(1));
            }
        })));



        // The fade starts at 2 and lasts 1, ending exactly when this removal fires at 3.
        addAction(ActionBuilder.sequence(ActionBuilder.delay(3), ActionBuilder.run(new Runnable()
        {
            @Override
            public void run()
            {
                setActive(false);
                remove();
            }
        })));

        spin = MathUtils.random(4, 6);
        setActive(true);
        launch(3000);
    }
}
