package game.robot;

import app.entities.Actor;

public interface Robot {

    void setMotion(float x, float y, boolean enabled);

    Actor getSight();

    /**
     * RobotBase returns itself here, so the sprite and the robot are one actor.
     */
    Actor asSprite();

    RobotState getState();

    void takeDamage(int damage);

    void reset();

    void destroy();

    void removeRobot();

}
