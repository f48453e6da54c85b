/*
 * Builds one of four pieces of a broken second-type robot, matching RobotFourPart step for step
 * except for size: the body is 1.8 times robotSize and the other parts 0.65. The piece starts at x
 * as given, with the hands raised by their own heights. It fades from 2, is removed at 3, spins 4
 * to 6 and launches with 3000.
 */
package combat.limb;

import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.MathUtils;

class RobotTwoPart extends BodyPart
{
    enum PartType
    {
        BODY,
        HAND_F,
        HAND_B,
        LEG_B
    }

    public RobotTwoPart(float x, float y, float robotSize, Stage world, Animation<TextureRegion> animation, final PartType type)
    {
        super(x, y, world);

        setAnimation(animation);

        switch (type)
        {
            case BODY:
                // A factor above 1 is passed, and resizeTo's factor follows the request, so this can
                // exceed the frame width.
                resizeTo(animation, robotSize * 1.8f);
                setLaunchForce(MathUtils.random(900, 1000));
                setLaunchAngle(MathUtils.random(85, 100));
                break;
            case HAND_B:
                resizeTo(animation, robotSize * .65f);
                setLaunchForce(MathUtils.random(1000, 1300));
                setLaunchAngle(MathUtils.random(75, 115));
                // One resized height up. For example, robotSize 200 gives width 130; a 65 by 40
                // frame scales by 2 to height 80, so y rises by 80, and by 160 for the front hand.
                y += getHeight();
                break;
            case HAND_F:
                resizeTo(animation, robotSize * .65f);
                setLaunchForce(MathUtils.random(900, 1600));
                setLaunchAngle(MathUtils.random(75, 115));
                y += getHeight() * 2;
                break;
            case LEG_B:
                resizeTo(animation, robotSize * .65f);
                // The leg gets the strongest force, 1400 to 1700, and stays at y.
                setLaunchForce(MathUtils.random(1400, 1700));
                setLaunchAngle(MathUtils.random(75, 115));
                break;
            default:
                resizeTo(animation, 6);
                setLaunchForce(MathUtils.random(1000, 2));
                setLaunchAngle(MathUtils.random(75, 115));
                break;
        }

        // After the switch, so the hand offsets reach the position.
        setPosition(x, y);

        addAction(ActionBuilder.sequence(ActionBuilder.delay(2), ActionBuilder.run(new Runnable()
        {
            @Override
            public void run()
            {
                addAction(ActionBuilder.fadeOut(1));
            }
        })));



        addAction(ActionBuilder.sequence(ActionBuilder.delay(3), ActionBuilder.run(new Runnable()
        {
            @Override
            public void run()
            {
                // Deactivates before remove(), at the moment the fade started at 2 completes.
                setActive(false);
                remove();
            }
        })));

        spin = MathUtils.random(4, 6);
        setActive(true);
        launch(3000);
    }
}
