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
 * Holds one listener list per entity type plus the current level and player; reset() empties all
 * of them.
 */
public class PlayerHub {
    private final ListenerList<ObstacleBlock> initListeners = new ListenerList<>();
    private final ListenerList<Plunger> deathListeners = new ListenerList<>();
    private final ListenerList<Crate> projectileListeners = new ListenerList<>();
    private final ListenerList<Trap> pickupListeners = new ListenerList<>();
    private final ListenerList<CityObstacle> damageListeners = new ListenerList<>();
    private final ListenerList<Crate2> enemyListeners = new ListenerList<>();
    private final ListenerList<Bullet> sceneListeners = new ListenerList<>();
    private final ListenerList<Pickup> effectListeners = new ListenerList<>();
    private final ListenerList<DesertObstacle> hitListeners = new ListenerList<>();
    private final ListenerList<MovingPlatform> eventListeners = new ListenerList<>();
    private final ListenerList<CityWall> tickListeners = new ListenerList<>();
    private final ListenerList<Robot> timerListeners = new ListenerList<>();
    /**
     * Owned here: reset() disposes it.
     */
    private Professor level;
    private Player player;
    /**
     * Replaces the reference without disposing a previous level.
     */
    public void setLevel(Professor level) {
        this.level = level;
    }

    public void addTickListener(CityWall listener) {
        tickListeners.add(listener);
    }

    public void addInitListener(Bullet listener) {
        sceneListeners.add(listener);
    }

    public void addDamageListener(CityObstacle listener) {
        damageListeners.add(listener);
    }

    public void addProjectileListener(Crate listener) {
        projectileListeners.add(listener);
    }

    public void addTimerListener(Robot listener) {
        timerListeners.add(listener);
    }

    public void addEffectListener(Pickup listener) {
        effectListeners.add(listener);
    }

    public void addEventListener(MovingPlatform listener) {
        eventListeners.add(listener);
    }

    public void addSceneListener(ObstacleBlock listener) {
        initListeners.add(listener);
    }

    public void addHitListener(DesertObstacle listener) {
        hitListeners.add(listener);
    }

    public void addDeathListener(Plunger listener) {
        deathListeners.add(listener);
    }

    public void addPickupListener(Trap listener) {
        pickupListeners.add(listener);
    }
    public void reset() {
        // The level is disposed before it is dropped, and the null check lets reset() run again
        // without a second dispose.
        if(level!=null) { level.dispose(); level=null; }
        // The final lists are cleared in place, so references taken from the getters see them
        // empty.
        initListeners.clear();
        enemyListeners.clear();
        damageListeners.clear();
        projectileListeners.clear();
        eventListeners.clear();
        sceneListeners.clear();
        effectListeners.clear();
        hitListeners.clear();
        deathListeners.clear();
        pickupListeners.clear();
        if(player!=null) player =null;
        tickListeners.clear();
        timerListeners.clear();
    }
    /**
     * Getters return the live lists, not copies, so changes made through them affect the hub.
     */
    public ListenerList<Bullet> getSceneListeners() {
        return sceneListeners;
    }

    public ListenerList<CityObstacle> getDamageListeners() {
        return damageListeners;
    }

    public ListenerList<Crate2> getEnemyListeners() {
        return enemyListeners;
    }

    public ListenerList<Crate> getProjectileListeners() {
        return projectileListeners;
    }

    public ListenerList<Robot> getTimerListeners() {
        return timerListeners;
    }

    /** The robots: the timer-listener list under the name CollisionResolver uses. */
    public ListenerList<Robot> getRobots() {
        return getTimerListeners();
    }

    public ListenerList<Pickup> getEffectListeners() {
        return effectListeners;
    }

    public Player getPlayer() {
        return player;
    }

    public ListenerList<MovingPlatform> getEventListeners() {
        return eventListeners;
    }

    public Professor getLevel() {
        return level;
    }

    public ListenerList<DesertObstacle> getHitListeners() {
        return hitListeners;
    }

    public ListenerList<ObstacleBlock> getInitListeners() {
        return initListeners;
    }

    public ListenerList<Plunger> getDeathListeners() {
        return deathListeners;
    }

    public ListenerList<Trap> getPickupListeners() {
        return pickupListeners;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
