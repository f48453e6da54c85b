package game.robot;

import java.util.Arrays;
import java.util.List;

/**
 * RobotBase.act calls updateFlying only for the two FLYING types; every other type uses
 * updateGround.
 */
public enum RobotType {
    ROBOT_1,
    ROBOT_2,
    ROBOT_3_FLYING,
    ROBOT_4,
    ROBOT_5,
    ROBOT_6,
    ROBOT_7,
    ROBOT_8,
    ROBOT_9_FLYING;

    /**
     * The list has a fixed size: set works, but add and remove throw.
     */
    public static List<RobotType> vulnerableTypes = Arrays.asList(new RobotType[]{ROBOT_2, ROBOT_4, ROBOT_5, ROBOT_6});
}
