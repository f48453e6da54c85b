/*
 * Shared registry of the level's live entities, kept by type. Each add method appends to one list,
 * and each getter returns that list object itself, so any holder sees later adds and the clears
 * done by reset. Lists are emptied but never replaced, so references handed out before a reset
 * stay valid and simply become empty.
 */
package app.entities;

import app.obstacle.CityObstacle;
import app.obstacle.CityWall;
import app.obstacle.DesertObstacle;
import app.obstacle.MovingPlatform;
import app.obstacle.ObstacleBlock;
import app.obstacle.Plunger;
import game.robot.Robot;
import hazard.Trap;
import util.ListenerList;

/**
 * Holds one list per entity type plus the current professor and player; reset() empties all
 * of them.
 */
public class PlayerHub {
    /**
     * Final fields, so reset can clear these lists but never swap them for new ones.
     */
    private final ListenerList<ObstacleBlock> blocks = new ListenerList<>();
    private final ListenerList<Plunger> plungers = new ListenerList<>();
    private final ListenerList<Crate> crates = new ListenerList<>();
    private final ListenerList<Trap> traps = new ListenerList<>();
    private final ListenerList<CityObstacle> cityObstacles = new ListenerList<>();
    private final ListenerList<Crate2> crateParts = new ListenerList<>();
    private final ListenerList<Bullet> bullets = new ListenerList<>();
    private final ListenerList<Pickup> pickups = new ListenerList<>();
    private final ListenerList<DesertObstacle> desertObstacles = new ListenerList<>();
    private final ListenerList<MovingPlatform> movingPlatforms = new ListenerList<>();
    private final ListenerList<CityWall> cityWalls = new ListenerList<>();
    private final ListenerList<Robot> robots = new ListenerList<>();
    private Professor professor;
    private Player player;
    /**
     * Replaces the reference without disposing a previous professor.
     */
    public void setProfessor(Professor professor) {
        this.professor = professor;
    }

    public void addCityWall(CityWall wall) {
        cityWalls.add(wall);
    }

    public void addBullet(Bullet bullet) {
        bullets.add(bullet);
    }

    public void addCityObstacle(CityObstacle obstacle) {
        cityObstacles.add(obstacle);
    }

    public void addCrate(Crate crate) {
        crates.add(crate);
    }

    public void addRobot(Robot robot) {
        robots.add(robot);
    }

    public void addPickup(Pickup pickup) {
        pickups.add(pickup);
    }

    public void addMovingPlatform(MovingPlatform platform) {
        movingPlatforms.add(platform);
    }

    public void addBlock(ObstacleBlock block) {
        blocks.add(block);
    }

    public void addDesertObstacle(DesertObstacle obstacle) {
        desertObstacles.add(obstacle);
    }

    public void addPlunger(Plunger plunger) {
        plungers.add(plunger);
    }

    public void addTrap(Trap trap) {
        traps.add(trap);
    }
    /**
     * The professor is the only entity disposed here; the player reference and every list entry
     * are only dropped, and nothing else is disposed.
     */
    public void reset() {
        // The professor is disposed before it is dropped, and the null check lets reset() run again
        // without a second dispose.
        if(professor!=null) { professor.dispose(); professor=null; }
        blocks.clear();
        crateParts.clear();
        cityObstacles.clear();
        crates.clear();
        movingPlatforms.clear();
        bullets.clear();
        pickups.clear();
        desertObstacles.clear();
        plungers.clear();
        traps.clear();
        if(player!=null) player =null;
        cityWalls.clear();
        robots.clear();
    }
    public ListenerList<Bullet> getBullets() {
        return bullets;
    }

    public ListenerList<CityObstacle> getCityObstacles() {
        return cityObstacles;
    }

    /**
     * crateParts has no add method here, so it only gains entries through the list this getter
     * returns.
     */
    public ListenerList<Crate2> getCrateParts() {
        return crateParts;
    }

    public ListenerList<Crate> getCrates() {
        return crates;
    }

    public ListenerList<Robot> getRobots() {
        return robots;
    }

    public ListenerList<Pickup> getPickups() {
        return pickups;
    }

    public Player getPlayer() {
        return player;
    }

    public ListenerList<MovingPlatform> getMovingPlatforms() {
        return movingPlatforms;
    }

    public Professor getProfessor() {
        return professor;
    }

    public ListenerList<DesertObstacle> getDesertObstacles() {
        return desertObstacles;
    }

    public ListenerList<ObstacleBlock> getBlocks() {
        return blocks;
    }

    public ListenerList<Plunger> getPlungers() {
        return plungers;
    }

    public ListenerList<Trap> getTraps() {
        return traps;
    }

    /**
     * The previous player is neither disposed nor reset.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
