/*
 * Hazard kinds; Hazard sets up only LEFT_1, RIGHT_1, JUMP_1 and HUMMER_HIT specially.
 */
package hazard;

public enum HazardType {
    LEFT_1,
    RIGHT_1,
    JUMP_1_AREA,
    JUMP_2_AREA,
    JUMP_3_AREA,
    JUMP_1,
    JUMP_2,
    JUMP_3,
    HUMMER_HIT
}
