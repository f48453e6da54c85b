/*
 * Breaks a destroyed robot into separate flying part actors. buildParts picks one builder per
 * robot type. Each builder reports one GameFeedback event, then walks every constant of its part
 * enum in declaration order. For each constant it turns that part's named regions from the given
 * atlas into an Animation, and constructs the part at the same x and y with the same robotSize and
 * stage. Nothing is kept or returned. ROBOT_1, 7 and 8 report onRobotDestroyed, ROBOT_2, 4, 5 and
 * 6 report onRobotBroken, and both flying types report onFlyingRobotDestroyed.
 */
package combat.limb;

import app.collision.GameFeedback;
import game.robot.RobotType;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class BodyBuilder
{

	/**
	 * Only dispatches: the other five arguments reach the chosen builder unchanged. A null type
	 * throws NullPointerException at the switch, and with no default branch a type not listed here
	 * builds nothing and reports no event.
	 */
	public static void buildParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas, RobotType type)
	{
		switch (type)
		{
            case ROBOT_1:
                buildRobotOneParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_2:
                buildRobotTwoParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_3_FLYING:
                buildRobotThreeParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_4:
                buildRobotFourParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_5:
                buildRobotFiveParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_6:
                buildRobotSixParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_7:
                buildRobotSevenParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_8:
                buildRobotEightParts(x, y, robotSize, world, atlas);
                break;
            case ROBOT_9_FLYING:
                buildRobotNineParts(x, y, robotSize, world, atlas);
                break;
		}
	}


    /**
     * Frame names such as "Body" and "Hand_F" are shared across robot types, so the atlas
     * argument alone decides which robot's art a part shows.
     */
    private static void buildRobotOneParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Reported before any part exists, so the event still fires if a part constructor later
        // throws; moving it after the loop would change that.
        GameFeedback.getInstance().onRobotDestroyed();

        // values() runs in declaration order, so the six parts are built as ANTENA, BODY, HAND_F,
        // HAND_B, LEG_B, MOUTH for each robot.
        for (RobotOnePart.PartType type : RobotOnePart.PartType.values())
        {
            // Each part gets an animation of its own rather than sharing one between parts.
            Animation<TextureRegion> animation;
            // Every RobotOnePart constant has a case, so the default and its skeleton-Fly region
            // are reached only if a constant is added to the enum without one.
            switch(type)
            {
                case ANTENA:
                    // Frame duration 1 with NORMAL play mode: getKeyFrame(t) returns frame
                    // floor(t) and then holds the last, so a three-frame region shows frame 2 from
                    // t = 2 on, and a one-frame region shows its only frame throughout.
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Antena"), Animation.PlayMode.NORMAL);
                    break;
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_B"), Animation.PlayMode.NORMAL);
                    break;
                case MOUTH:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Mouth"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("skeleton-Fly"), Animation.PlayMode.NORMAL);
                    break;
            }

            // The constant goes along so the part class can choose its own size, launch force,
            // angle and offset; the animation only supplies frames.
            new RobotOnePart(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotTwoParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Robots 2, 4, 5 and 6 share this event, while robots 1, 7 and 8 report onRobotDestroyed.
        GameFeedback.getInstance().onRobotBroken();


        // Four constants, each with its own case below, so the Body fallback in the default is
        // unreachable while the enum stays as declared.
        for (RobotTwoPart.PartType type : RobotTwoPart.PartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_B"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            // The part is not kept. The constructor starts the part's motion and schedules its own
            // removal.
            new RobotTwoPart(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotThreeParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Shared with ROBOT_9_FLYING, while the ground robots report other events.
        GameFeedback.getInstance().onFlyingRobotDestroyed();

        // Three constants, PART_1, PART_2 and BODY, so each robot of this type breaks into three
        // parts.
        for (RobotThreePart.PartType type : RobotThreePart.PartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case PART_1:
                    // Region names "1" and "4" are looked up literally. A name missing from the
                    // atlas gives an empty frame list, and the part's resizeTo then has no first
                    // frame to measure.
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("1"), Animation.PlayMode.NORMAL);
                    break;
                case PART_2:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("4"), Animation.PlayMode.NORMAL);
                    break;
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    // Every RobotThreePart constant has a case above, so this fallback is not
                    // reached with the enum as declared.
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            // The part launches from inside its constructor, so it is already in motion when this
            // call returns.
            new RobotThreePart(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotFourParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Same event as ROBOT_2, whose builder this one mirrors.
        GameFeedback.getInstance().onRobotBroken();


        // Same four constants and frame names as RobotTwoPart; only the part class's sizes differ.
        // BODY is 2 times robotSize here against 1.8 for robot 2, and hands and leg are 0.7
        // against 0.65.
        for (RobotFourPart.PartType type : RobotFourPart.PartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_B"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            new RobotFourPart(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotFiveParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Counted as broken, not destroyed, along with robots 2, 4 and 6.
        GameFeedback.getInstance().onRobotBroken();

        // Nine constants have cases; any other ArmedPartType constant falls to the default and
        // shows the Body frames.
        for (ArmedBody.ArmedPartType type : ArmedBody.ArmedPartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F1:
                    // Numbered hand regions map one-to-one to constants of the same name: four
                    // front (Hand_F1 to Hand_F4) and three back (Hand_B1 to Hand_B3).
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F1"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F2:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F2"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B1:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B1"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B2:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B2"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B3:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B3"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F3:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F3"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F4:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F4"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_F:
                    // This robot's leg region is Leg_F, not the Leg_B used by robots 1, 2, 4 and
                    // 6.
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_F"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            // ArmedBody takes the same arguments as the other part classes, so layout and motion
            // for each part are decided there.
            new ArmedBody(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotSixParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Same broken event as robots 2, 4 and 5.
        GameFeedback.getInstance().onRobotBroken();

        // The four-part set plus HEAD and WEAPON, six cases in all; any other WeaponPartType
        // constant gets Body frames.
        for (WeaponBody.WeaponPartType type : WeaponBody.WeaponPartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_B"), Animation.PlayMode.NORMAL);
                    break;
                case HEAD:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Head"), Animation.PlayMode.NORMAL);
                    break;
                case WEAPON:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Weapon"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            // Built with no reference kept, like every other part here.
            new WeaponBody(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotSevenParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Robot 7 counts as destroyed, like robots 1 and 8.
        GameFeedback.getInstance().onRobotDestroyed();

        // Four cases, with a front leg; other FistPartType constants fall back to Body frames.
        for (FistBody.FistPartType type : FistBody.FistPartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_F"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            new FistBody(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotEightParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Destroyed event, as for robots 1 and 7.
        GameFeedback.getInstance().onRobotDestroyed();

        // Besides BODY, only the back hand, the front leg and Shield have cases; Shield is looked
        // up for this type alone.
        for (ShieldBody.ShieldPartType type : ShieldBody.ShieldPartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case LEG_F:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Leg_F"), Animation.PlayMode.NORMAL);
                    break;
                case SHIELD:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Shield"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            new ShieldBody(x, y, robotSize, world, animation, type);
        }
    }

    private static void buildRobotNineParts(float x, float y, float robotSize, Stage world, TextureAtlas atlas)
    {
        // Second flying type, so it reports the same event as ROBOT_3_FLYING.
        GameFeedback.getInstance().onFlyingRobotDestroyed();

        // Five cases. Gear is this type's own region, while Hand_F1 and Hand_F2 reuse names also
        // looked up for ROBOT_5 and resolve in whatever atlas is passed.
        for (GearBody.GearPartType type : GearBody.GearPartType.values())
        {
            Animation<TextureRegion> animation;
            switch (type)
            {
                case BODY:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_B:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_B"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F1:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F1"), Animation.PlayMode.NORMAL);
                    break;
                case HAND_F2:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Hand_F2"), Animation.PlayMode.NORMAL);
                    break;
                case GEAR:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Gear"), Animation.PlayMode.NORMAL);
                    break;
                default:
                    animation = new Animation<TextureRegion>(1, atlas.findRegions("Body"), Animation.PlayMode.NORMAL);
                    break;
            }

            // GearBody gets the same x and y as every other part; any spread between parts comes
            // from the part class.
            new GearBody(x, y, robotSize, world, animation, type);
        }
    }
}
