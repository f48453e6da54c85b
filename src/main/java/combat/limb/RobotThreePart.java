/*
 * Builds one of three pieces of a flying robot. Unlike the ground pieces, each case sets its own
 * position and spin, and speed is capped at 1500. The fade from 2 ends at 3, but removal waits
 * until 4, and launch gets 2000 instead of 3000.
 */
package combat.limb;

import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.math.MathUtils;

class RobotThreePart extends BodyPart
{
    enum PartType
    {
        PART_1,
        PART_2,
        BODY
    }

    public RobotThreePart(float x, float y, float robotSize, Stage world, Animation<TextureRegion> animation, final PartType type)
    {
        // Starts half a robot left of x, matching leftX.
        super(x - robotSize / 2, y, world);

        float halfRobotSize = robotSize / 2;
        float leftX = x - halfRobotSize;
        setAnimation(animation);

        switch (type)
        {
            case PART_1:
                resizeTo(animation, robotSize * .3f);
                setLaunchForce(MathUtils.random(1300, 1500));
                setLaunchAngle(MathUtils.random(30, 120));
                y += getHeight();
                // Position is set inside each case, after the offset; no setPosition follows the
                // switch, so a new case must call it itself.
                setPosition(leftX, y);
                // Small parts spin 10 to 15 per step, faster than the body's 4 to 8.
                spin = MathUtils.random(10, 15);
                break;
            case PART_2:
                resizeTo(animation, robotSize * .3f);
                setLaunchForce(MathUtils.random(1000, 1200));
                setLaunchAngle(MathUtils.random(30, 100));
                setPosition(leftX, y);
                spin = MathUtils.random(10, 15);
                break;
            case BODY:
                resizeTo(animation, robotSize * .55f);
                setLaunchForce(MathUtils.random(600, 700));
                setLaunchAngle(MathUtils.random(70, 115));
                // Rises by half its height. For example, robotSize 100 gives width 55; a 110 by 80
                // frame scales by 0.5 to height 40, so y rises by 20.
                y += getHeight() / 2;
                setPosition(leftX, y);
                spin = MathUtils.random(4, 8);
                break;
            default:
                resizeTo(animation, halfRobotSize);
                setLaunchForce(MathUtils.random(500, 600));
                setLaunchAngle(MathUtils.random(40, 135));
                setPosition(leftX, y);
                spin = MathUtils.random(4, 8);
                break;
        }

        setMaxSpeed(1500);

        addAction(ActionBuilder.sequence(ActionBuilder.delay(2), ActionBuilder.run(new Runnable() {
            @Override
            public void run()
            {
                addAction(ActionBuilder.fadeOut(1));
            }
        })));

        // After the fade from 2 to 3 ends, the piece stays one more unit before this removal at 4.
        addAction(ActionBuilder.sequence(ActionBuilder.delay(4), ActionBuilder.run(new Runnable()
        {
            @Override
            public void run()
            {
                setActive(false);
                remove();
            }
        })));



        setActive(true);
        launch(2000);
    }
}
