/*
 * Operations the game calls on an enemy robot: tracking, sight and sprite access, damage, movement
 * reactions, removal.
 */
package game.robot;

import app.entities.Actor;

public interface Robot {

    void trackPlayer(float playerX, float playerY, boolean playerDead);

    Actor getSight();

    Actor asSprite();

    RobotState getState();

    void takeDamage(int damage);

    void avoidObstacle();

    void bounce();

    void removeRobot();

}
