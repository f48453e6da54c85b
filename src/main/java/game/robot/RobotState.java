/*
 * takeDamage moves a robot from ALIVE to HITTING, then back to ALIVE or on to DEADING.
 */
package game.robot;

public enum RobotState {
    DEADING,
    HITTING,
    ALIVE,
    ATTACK
}
