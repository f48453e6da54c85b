/*
 * Resolves one frame of contacts between the entities in a PlayerHub: the player, robots, bullets,
 * crates, crate parts, blocks, city and desert obstacles, plungers, moving platforms, pickups and
 * traps. resolveAll clears the shared result, marks every crate movable, then runs each resolver
 * in a fixed order. Earlier steps leave state that later steps read, such as crate movability,
 * velocities zeroed on a blocked axis, and flags in the result. Many resolvers share one overlap
 * rule: when |overlap.x| exceeds |overlap.y| the x velocity is zeroed, when it is smaller the y
 * velocity is zeroed, and equal magnitudes zero neither. Delayed effects go through the libGDX
 * Timer, and hazard spawning goes through HazardManager.instance.
 */
package app.collision;

import app.entities.Actor;
import app.entities.Bullet;
import app.entities.Crate;
import app.entities.Crate2;
import app.entities.Pickup;
import app.entities.Player;
import app.entities.PlayerHub;
import app.entities.Professor;
import app.obstacle.CityObstacle;
import app.obstacle.DesertObstacle;
import app.obstacle.MovingPlatform;
import app.obstacle.ObstacleBlock;
import app.obstacle.Plunger;
import game.robot.Robot;
import game.robot.RobotState;
import hazard.HazardManager;
import hazard.Trap;

import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import util.ListenerList;
import com.badlogic.gdx.utils.Timer;

/**
 * Holds no per-instance state. Every method is static and writes into the single shared result.
 */
public class CollisionResolver {

    /**
     * One instance is shared by every call and returned by resolveAll. Each resolveAll clears it
     * first, so a caller that keeps the reference sees the next pass's values. resolveAfterWin
     * never clears it, so flags it sets stay until the next resolveAll.
     */
    private static final CollisionResult result = new CollisionResult();

    /**
     * Lets each active bullet hurt each active robot that is not DEADING, for one point per
     * overlap. The bullet's active flag is checked only before the inner loop, so after a hit the
     * bullet is still tested against the remaining robots in the same pass. For example, one
     * bullet touching two robots deals one damage to each.
     */
    private static void damageOverlapping(ListenerList<Robot> robots, ListenerList<Bullet> bullets) {
        for (Bullet bullet : new ListenerList.Snapshot<>(bullets)) {
            if (!bullet.isActive()) {
                continue;
            }
            for (Robot enemy : new ListenerList.Snapshot<>(robots)) {
                if (!enemy.asSprite().isActive()) {
                    continue;
                }
                if (enemy.getState() == RobotState.DEADING) {
                    continue;
                }
                if (bullet.collidesWith(enemy.asSprite())) {
                    bullet.scheduleDeactivate();
                    enemy.takeDamage(1);
                }
            }
        }
    }

    /**
     * Stops player bullets at world geometry and lets them damage breakables. flying becomes false
     * only on a non-passable block or a desert obstacle, and while it is false the later loops are
     * skipped. City obstacle and crate hits do not clear it, so a bullet overlapping a shakable
     * obstacle and a crate in the same pass hits both. The hit direction passed on is the player's
     * centre x, not the bullet's.
     */
    private static void resolveBulletCollisions(PlayerHub hub) {
        for (Bullet bullet : new ListenerList.Snapshot<>(hub.getBullets())) {
            if (!bullet.isActive()) {
                continue;
            }

            boolean flying = true;
            for (ObstacleBlock block : new ListenerList.Snapshot<>(hub.getBlocks())) {
                // Passable blocks let bullets fly through.
                if (block.getPassable()) {
                    continue;
                }
                if (bullet.collidesWith(block)) {
                    bullet.scheduleDeactivate();
                    flying = false;
                }
            }
            // Desert obstacles are tested only if no block already stopped the bullet.
            if (flying) {
                for (DesertObstacle obstacle : new ListenerList.Snapshot<>(hub.getDesertObstacles())) {
                    if (bullet.collidesWith(obstacle)) {
                        bullet.scheduleDeactivate();
                        flying = false;
                    }
                }
            }
            if (flying) {
                for (CityObstacle obstacle : new ListenerList.Snapshot<>(hub.getCityObstacles())) {
                    // Only active, unbroken obstacles whose type is in SHAKABLE_TYPES react to
                    // bullets. Other city obstacles neither stop the bullet nor take a hit.
                    if (!obstacle.isActive() ||
                            obstacle.getBroken() ||
                            !CityObstacle.CityObstacleType.SHAKABLE_TYPES.contains(obstacle.getType())) {
                        continue;
                    }
                    if (bullet.collidesWith(obstacle)) {
                        bullet.scheduleDeactivate();
                        obstacle.hit(1, hub.getPlayer().getCenterX());
                    }
                }
            }
            if (flying) {
                for (Crate crate : new ListenerList.Snapshot<>(hub.getCrates())) {
                    if (!crate.isActive()) {
                        continue;
                    }
                    if (bullet.collidesWith(crate)) {
                        bullet.scheduleDeactivate();
                        // The crate breaks with strength 1 from the player's side, with false as
                        // the last argument. resolveBlockCollisions passes true for breaks caused
                        // by a broken obstacle.
                        crate.breakApart(1, hub.getPlayer().getCenterX(), hub.getCrateParts(), false);
                    }
                }
            }
        }
    }

    /**
     * Chains destruction between overlapping city obstacles. For each active obstacle whose type
     * is in DESTRUCTIBLE_TYPES, any other active obstacle it overlaps is paired with it when at
     * least one of the two is broken. The intact one is then scheduled to take a 10-point hit from
     * the broken one's centre x. If both are broken, the first branch wins and the inner obstacle
     * is the one hit.
     */
    private static void bumpAdjacentBlocks(ListenerList<CityObstacle> obstacles) {
        // The delay grows with each scheduled task across the whole call, so hits ripple outward.
        // The first task runs after 0.2 s, the second after 0.25 s and the third after 0.3 s.
        float delay = 0.2f;
        for (CityObstacle obstacle : new ListenerList.Snapshot<>(obstacles)) {
            if (!obstacle.isActive()) {
                continue;
            }
            if (!CityObstacle.CityObstacleType.DESTRUCTIBLE_TYPES.contains(obstacle.getType())) {
                continue;
            }
            for (CityObstacle other : new ListenerList.Snapshot<>(obstacles)) {
                if (obstacle.hasSameId(other)) {
                    continue;
                }
                if (!other.isActive()) {
                    continue;
                }
                // Pairs where neither side is broken have nothing to spread.
                if (!obstacle.getBroken() && !other.getBroken()) {
                    continue;
                }

                if (obstacle.collidesWith(other)) {
                    Timer.Task task;
                    if (obstacle.getBroken()) {
                        // The task runs later on the Timer, so it acts on the obstacles as they
                        // are at that time, not as they were when it was scheduled.
                        task = new Timer.Task() {
                            @Override
                            public void run() {
                                other.hit(10, obstacle.getX() + obstacle.getWidth() / 2f);
                            }
                        };
                    } else if (other.getBroken()) {
                        task = new Timer.Task() {
                            @Override
                            public void run() {
                                obstacle.hit(10, other.getX() + other.getWidth() / 2f);
                            }
                        };
                    } else {
                        continue; // Safety check, should not happen
                    }
                    // Timer.schedule runs the task once, after delay seconds.
                    Timer.schedule(task, delay);
                    delay += 0.05f;
                }
            }
        }
    }

    /**
     * For each active city obstacle, settles what rests on or against it. Bins and food stands are
     * stopped by non-passable blocks. Crates and crate parts are stopped by the obstacle's own
     * blocks. A broken obstacle smashes any crate it overlaps.
     */
    private static void resolveBlockCollisions(ListenerList<ObstacleBlock> blocks, ListenerList<CityObstacle> obstacles, ListenerList<Crate> crates, ListenerList<Crate2> parts) {
        for (CityObstacle obstacle : new ListenerList.Snapshot<>(obstacles)) {
            if (!obstacle.isActive()) {
                continue;
            }

            if (obstacle.getType() == CityObstacle.CityObstacleType.BIN || obstacle.getType() == CityObstacle.CityObstacleType.CITY_FOOD_STAND) {
                // A disabled bin or food stand continues the outer loop, so its crate and part
                // checks are skipped as well, not only the block check.
                if (obstacle.isDisabled()) {
                    continue;
                }
                for (ObstacleBlock block : new ListenerList.Live<>(blocks)) {
                    if (!block.isActive() || block.getPassable()) {
                        continue;
                    }
                    if (obstacle.collidesWith(block)) {
                        Vector2 overlap = obstacle.getOverlap(block);
                        if (overlap != null) {
                            if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                                obstacle.velocity.x = 0;
                            }
                            if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                                obstacle.velocity.y = 0;
                            }
                        }
                    }
                }
            }

            for (Crate crate : new ListenerList.Live<>(crates)) {
                if (!crate.isActive()) {
                    continue;
                }
                // A broken obstacle breaks an overlapping crate with strength 10 from its own
                // centre x. The continue then skips blocking that crate against the same obstacle.
                if (obstacle.getBroken()) {
                    if (obstacle.collidesWith(crate)) {
                        crate.breakApart(10, obstacle.getX() + obstacle.getWidth() / 2f, parts, true);
                        continue;
                    }
                }

                // A disabled crate can still be smashed above but is not blocked.
                if (crate.isDisabled()) {
                    continue;
                }

                // Crates are stopped on the blocked axis by each block that makes up the obstacle.
                for (ObstacleBlock block : obstacle.getBlocks()) {
                    Vector2 overlap = crate.getOverlap(block);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            crate.velocity.x = 0;
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            crate.velocity.y = 0;
                        }
                    }
                }
            }

            for (Crate2 part : new ListenerList.Live<>(parts)) {
                if (!part.isActive()) {
                    continue;
                }
                if (part.isDisabled()) {
                    continue;
                }

                for (ObstacleBlock block : obstacle.getBlocks()) {
                    Vector2 overlap = part.getOverlap(block);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            part.velocity.x = 0;
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            part.velocity.y = 0;
                            // Only a vertical stop settles a part. A sideways stop just zeroes x.
                            part.settle();
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps crates from moving through one another. Every ordered pair is visited, so each
     * overlapping pair is handled once from each side, and the changes are the same either way.
     */
    private static void separateOverlaps(ListenerList<Crate> crates) {
        for (Crate crate : new ListenerList.Snapshot<>(crates)) {
            if (!crate.isActive()) {
                continue;
            }
            for (Crate other : new ListenerList.Snapshot<>(crates)) {
                if (!other.isActive()) {
                    continue;
                }
                if (crate.isSameAs(other)) {
                    continue;
                }
                // A disabled crate skips every pairing where it is the outer crate, but it can
                // still be handled as other.
                if (crate.isDisabled()) {
                    continue;
                }
                // Touching shadows alone pin both crates, even when their bodies report no
                // overlap.
                if (crate.getShadow().collidesWith(other.getShadow())) {
                    crate.setMovable(false);
                    other.setMovable(false);
                }
                Vector2 overlap = other.getOverlap(crate);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        other.velocity.x = 0;
                        crate.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        crate.velocity.y = 0;
                        other.velocity.y = 0;
                    }
                }
            }
        }
    }

    /**
     * Stops active, enabled crate parts against every active block, passable or not. A part is
     * settled when the stop is vertical.
     */
    private static void separateFromSolids(ListenerList<ObstacleBlock> blocks, ListenerList<Crate2> parts) {
        for (Crate2 part : new ListenerList.Snapshot<>(parts)) {
            if (!part.isActive()) {
                continue;
            }
            if (part.isDisabled()) {
                continue;
            }

            for (ObstacleBlock block : new ListenerList.Live<>(blocks)) {
                if (!block.isActive()) {
                    continue;
                }

                Vector2 overlap = part.getOverlap(block);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        part.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        part.velocity.y = 0;
                        part.settle();
                    }
                }
            }
        }
    }

    /**
     * Stops active crates on the blocked axis against any block they collide with. The
     * collidesWith test runs before getOverlap is asked.
     */
    private static void separateFromWalls(ListenerList<ObstacleBlock> blocks, ListenerList<Crate> crates) {
        for (Crate crate : new ListenerList.Snapshot<>(crates)) {
            if (!crate.isActive()) {
                continue;
            }
            for (ObstacleBlock block : new ListenerList.Live<>(blocks)) {
                if (!crate.collidesWith(block)) {
                    continue;
                }

                Vector2 overlap = crate.getOverlap(block);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        crate.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        crate.velocity.y = 0;
                    }
                }
            }
        }
    }

    /**
     * Handles active robots that are not DEADING. A broken city obstacle deals 3 damage on contact
     * instead of blocking. Otherwise, enabled robots are stopped by the obstacle's blocks. The
     * damage repeats on every pass while the overlap lasts.
     */
    private static void resolveHitBlocks(ListenerList<CityObstacle> obstacles, ListenerList<Robot> robots) {
        for (CityObstacle obstacle : new ListenerList.Snapshot<>(obstacles)) {
            if (!obstacle.isActive()) {
                continue;
            }
            for (Robot robot : new ListenerList.Snapshot<>(robots)) {
                if (!robot.asSprite().isActive()) {
                    continue;
                }
                if (robot.getState() == RobotState.DEADING) {
                    continue;
                }
                // Contact with a broken obstacle skips blocking for that robot against this
                // obstacle.
                if (obstacle.getBroken()) {
                    if (obstacle.collidesWith(robot.asSprite())) {
                        robot.takeDamage(3);
                        continue;
                    }
                }
                if (robot.asSprite().isDisabled()) {
                    continue;
                }
                for (Actor block : obstacle.getBlocks()) {
                    Vector2 overlap = robot.asSprite().getOverlap(block);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            robot.asSprite().velocity.x = 0;
                            // Sideways contact also makes the robot avoid the obstacle, as in the other robot-block
                            // checks.
                            robot.avoidObstacle();
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            robot.asSprite().velocity.y = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves contact between robots and crates. Side contact stops both horizontally, makes the
     * robot avoid the crate, and marks the crate immovable for the rest of this resolveAll, since
     * movability is reset only at its start. Vertical contact stops only the robot.
     */
    private static void resolveEntityPushes(ListenerList<Crate> crates, ListenerList<Robot> robots) {
        for (Crate crate : new ListenerList.Snapshot<>(crates)) {
            if (!crate.isActive()) {
                continue;
            }
            for (Robot enemy : new ListenerList.Snapshot<>(robots)) {
                if (!enemy.asSprite().isActive()) {
                    continue;
                }
                if (enemy.asSprite().isDisabled()) {
                    continue;
                }
                Vector2 overlap = enemy.asSprite().getOverlap(crate);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        enemy.asSprite().velocity.x = 0;
                        enemy.avoidObstacle();

                        crate.velocity.x = 0;
                        crate.setMovable(false);
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        enemy.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    /**
     * Moving platform sprites act as walls and floors for active, enabled robots that are not
     * DEADING. Sideways contact also makes the robot avoid the platform.
     */
    private static void resolveBlockPushes(ListenerList<MovingPlatform> platforms, ListenerList<Robot> robots) {
        for (MovingPlatform platform : new ListenerList.Snapshot<>(platforms)) {
            Actor sprite = platform.getSprite();
            if (!sprite.isActive()) {
                continue;
            }
            for (Robot robot : new ListenerList.Snapshot<>(robots)) {
                if (!robot.asSprite().isActive()) {
                    continue;
                }
                if (robot.getState() == RobotState.DEADING) {
                    continue;
                }
                if (robot.asSprite().isDisabled()) {
                    continue;
                }
                Vector2 overlap = robot.asSprite().getOverlap(sprite);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        robot.asSprite().velocity.x = 0;
                        robot.avoidObstacle();
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        robot.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    /**
     * Active, enabled robots that are not DEADING are stopped by every block in the list. Unlike
     * the player's block loop, passability is not consulted here.
     */
    private static void resolveRobotPushes(ListenerList<ObstacleBlock> blocks, ListenerList<Robot> robots) {
        for (Robot robot : new ListenerList.Snapshot<>(robots)) {
            if (!robot.asSprite().isActive()) {
                continue;
            }
            if (robot.getState() == RobotState.DEADING) {
                continue;
            }
            if (robot.asSprite().isDisabled()) {
                continue;
            }

            for (ObstacleBlock block : new ListenerList.Snapshot<>(blocks)) {
                Vector2 overlap = robot.asSprite().getOverlap(block);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        robot.asSprite().velocity.x = 0;
                        robot.avoidObstacle();
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        robot.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    /**
     * Desert obstacles act on every active robot, DEADING ones included. An OBSCURITY obstacle
     * deals 100 damage on each pass of contact. Other kinds block the robot like a wall.
     */
    private static void resolveObscurityBlocks(ListenerList<DesertObstacle> obstacles, ListenerList<Robot> robots) {
        for (DesertObstacle obstacle : new ListenerList.Snapshot<>(obstacles)) {
            for (Robot robot : new ListenerList.Snapshot<>(robots)) {
                if (!robot.asSprite().isActive()) {
                    continue;
                }

                if (obstacle.collidesWith(robot.asSprite())) {
                    if (obstacle.getObstacleType() == DesertObstacle.DesertObstacleType.OBSCURITY) {
                        robot.takeDamage(100);
                    } else {
                        Vector2 overlap = robot.asSprite().getOverlap(obstacle);
                        if (overlap != null) {
                            if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                                robot.asSprite().velocity.x = 0;
                                robot.avoidObstacle();
                            }
                            if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                                robot.asSprite().velocity.y = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles active, enabled robots meeting active plungers. The sight box overlapping the
     * plunger can trigger avoidance. The body touching the plunger's sprite launches a ready
     * plunger. Sight is tested against the plunger itself, while the touch is tested against its
     * sprite.
     */
    private static void resolvePlungerContacts(ListenerList<Plunger> plungers, ListenerList<Robot> robots) {
        for (Robot robot : new ListenerList.Snapshot<>(robots)) {
            if (!robot.asSprite().isActive()) {
                continue;
            }
            if (robot.asSprite().isDisabled()) {
                continue;
            }

            for (Plunger plunger : new ListenerList.Snapshot<>(plungers)) {
                if (!plunger.isActive()) {
                    continue;
                }

                if (robot.getSight().collidesWith(plunger)) {
                    // The avoidObstacle chance is rolled again on every pass while the sight
                    // overlaps, 50% each time.
                    if (MathUtils.randomBoolean()) {
                        robot.avoidObstacle();
                    }
                }

                if (robot.asSprite().collidesWith(plunger.getSprite())) {
                    // A robot touching a ready plunger bounces, and the plunger fires.
                    if (plunger.isReady()) {
                        robot.bounce();
                        plunger.launch();
                    }
                }
            }
        }
    }

    /**
     * Settles combat between the player and active robots. playerHit is only ever set to true
     * here, so one touching robot is enough and later robots cannot clear it.
     */
    private static void applyHitToPlayer(Player player, ListenerList<Robot> robots) {
        for (Robot enemy : new ListenerList.Snapshot<>(robots)) {
            if (!enemy.asSprite().isActive()) {
                continue;
            }
            RobotState state = enemy.getState();
            // HITTING robots neither take front-hitbox damage nor hit the player this pass.
            if (state == RobotState.HITTING) {
                continue;
            }
            if (state == RobotState.DEADING) {
                continue;
            }
            // Damage is dealt once per pass while the front hitbox overlaps the robot, with no
            // cooldown in this method.
            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(enemy.asSprite())) {
                enemy.takeDamage(1);
            }

            // Touching a robot's sight hits the player and stops that robot horizontally.
            if (enemy.getSight().collidesWith(player)) {
                result.playerHit = true;
                enemy.asSprite().velocity.x = 0;
            }
        }
    }

    /**
     * Stops the player against an active goal on the blocked axis. Equal overlap magnitudes change
     * nothing.
     */
    private static void resolveGoalCollision(Player player, Professor goal) {
        if (goal.isActive()) {
            if (player.collidesWith(goal)) {
                Vector2 overlap = player.getOverlap(goal);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        player.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        player.velocity.y = 0;
                        // Only landing on the goal marks the result grounded. Side contact just
                        // stops the player.
                        result.grounded = true;
                    }
                }
            }
        }
    }

    /**
     * Resolves the player against crates, city obstacles, blocks, plungers and desert obstacles,
     * in that order, and writes grounded, playerHit and obscurity into the shared result. The
     * order matters: if the player is found disabled in the block loop, the method returns before
     * plungers and desert obstacles are checked.
     */
    private static void resolvePlayerCollisions(PlayerHub hub) {
        Player player = hub.getPlayer();

        for (Crate obstacle : new ListenerList.Snapshot<>(hub.getCrates())) {
            if (!obstacle.isActive()) {
                continue;
            }
            // A front-hitbox strike breaks the crate with strength 1 from the player's centre x.
            // It also fires the hummer through HazardManager, once for each crate struck in the
            // pass.
            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(obstacle)) {
                obstacle.breakApart(1, player.getCenterX(), hub.getCrateParts(), false);
                HazardManager.instance.triggerHummer();
            }
            // A disabled player still strikes crates above but is not blocked by them.
            if (player.isDisabled()) {
                continue;
            }

            Vector2 overlap = player.getOverlap(obstacle);
            if (overlap != null) {
                // Here equal magnitudes fall into the else branch. A corner hit with overlap (3,
                // 3) therefore counts as side contact, unlike most other overlap checks in this
                // class.
                if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                    result.grounded = true;
                    player.velocity.y = 0;
                } else {
                    // Movability is set true at the start of resolveAll. separateOverlaps and
                    // resolveEntityPushes clear it before this runs, so a crate pressed against
                    // another crate or a robot is not nudged and stops the player instead. In
                    // resolveAfterWin the last value is kept.
                    if (obstacle.isMovable()) {
                        obstacle.nudge(player.getCenterX(), 5);
                    } else {
                        player.velocity.x = 0;
                    }
                }
            }
        }

        for (CityObstacle obstacle : new ListenerList.Snapshot<>(hub.getCityObstacles())) {
            if (!obstacle.isActive()) {
                continue;
            }

            // Touching a shakable obstacle shakes it unless the back hitbox also touches it.
            // Walking into it shakes it; standing on top does not.
            if (CityObstacle.CityObstacleType.SHAKABLE_TYPES.contains(obstacle.getType())) {
                if (obstacle.collidesWith(player)) {
                    obstacle.getOverlap(player);

                    if (!player.getHitboxBack().collidesWith(obstacle)) {
                        obstacle.shake(false);
                    }
                }
            }

            if (obstacle.getBroken()) {
                if (player.collidesWith(obstacle)) {
                    result.playerHit = true;
                }
            }

            // Once playerHit is set, this obstacle and every later one skip the front-hitbox hit
            // and the blocking below. In resolveAll the flag can only have been set by this loop,
            // since it was just cleared. resolveAfterWin may carry it over from the last
            // resolveAll.
            if (result.playerHit) {
                continue;
            }

            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(obstacle)) {
                obstacle.hit(1, player.getCenterX());
            }

            for (ObstacleBlock block : obstacle.getBlocks()) {
                if (player.isDisabled()) {
                    continue;
                }
                // Obstacles whose type is in SOLID_TYPES take the landing-only path of
                // resolveAndCheckSolid, which stops the player only when falling onto them. The
                // others block on both axes.
                resolveAndCheckSolid(block, player, CityObstacle.CityObstacleType.SOLID_TYPES.contains(obstacle.getType()), false);
            }
        }
        for (ObstacleBlock block : new ListenerList.Snapshot<>(hub.getBlocks())) {
            // Passable blocks take the landing-only path, so the player can pass through them from
            // below or from the side and still stand on them. Other blocks stop the player on both
            // axes.
            resolveAndCheckSolid(block, player, block.getPassable(), false);
            // Returning here also skips plungers and desert obstacles for this pass.
            if (player.isDisabled()) {
                return;
            }
        }
        if (!player.isDisabled()) {
            for (Plunger plunger : new ListenerList.Snapshot<>(hub.getPlungers())) {
                if (!plunger.isActive()) {
                    continue;
                }
                // Plunger sprites block on both axes.
                resolveAndCheckSolid(plunger.getSprite(), player, false, false);
                if (plunger.isReady()) {
                    // The back hitbox touching a ready plunger launches it and bounces the player.
                    // This happens after the sprite has already stopped the player's fall.
                    if (player.getHitboxBack().collidesWith(plunger)) {
                        plunger.launch();
                        player.bounce();
                    }
                }
            }
        }
        for (DesertObstacle block : new ListenerList.Snapshot<>(hub.getDesertObstacles())) {
            if (!block.isActive()) {
                continue;
            }
            boolean obscurity = block.getObstacleType() == DesertObstacle.DesertObstacleType.OBSCURITY;
            // force is true only when a dead player touches an obscurity obstacle. In that case
            // resolveAndCheckSolid reports the hit without stopping the player.
            boolean hit = resolveAndCheckSolid(block, player, false, obscurity && player.getState() == Player.PlayerState.DEAD);
            if (hit) {
                if (obscurity) {
                    result.obscurity = true;
                    // Once obscurity is found, break leaves the remaining desert obstacles
                    // unchecked.
                    break;
                } else if (!player.isInvulnerable()) {
                    // Any other desert obstacle hits the player on contact unless the player is
                    // invulnerable.
                    result.playerHit = true;
                }
            }
        }
    }

    /**
     * Returns whether the player touches the actor. As a side effect it stops the player on the
     * blocking axis, and standing on it sets grounded.
     */
    private static boolean resolveAndCheckSolid(Actor other, Player player, boolean solid, boolean force) {
        // Inactive actors are never hit and change nothing.
        if (!other.isActive()) {
            return false;
        }

        boolean hit = player.collidesWith(other);
        if (hit) {
            boolean steppedOn = player.getHitboxBack().collidesWith(other);
            if (steppedOn) {
                result.grounded = true;
            }

            // The solid path only lands the player. It returns false while the player is rising or
            // when the back hitbox is off the actor, even if they touch. Example: with velocity.y
            // of -2 and the actor stepped on, overlap (1, 4) stops the fall and returns true,
            // while overlap (4, 1) returns true without stopping anything.
            if (solid) {
                if (!(player.velocity.y <= 0) || !steppedOn) {
                    return false;
                }
                Vector2 overlap = player.getOverlap(other);
                if (overlap == null || !(Math.abs(overlap.x) < Math.abs(overlap.y))) {
                    return hit;
                }
                if (player.velocity.y > 0) {
                    return hit;
                }
                player.velocity.y = 0;
                player.getBodySprite().velocity.y = 0;
            } else {
                // With force the contact is reported but the player is not stopped.
                if (force) {
                    return hit;
                }
                // Non-solid actors block on the axis the overlap rule picks. A vertical stop
                // zeroes the body sprite's y velocity together with the player's.
                Vector2 overlap = player.getOverlap(other);
                if (overlap == null) {
                    return hit;
                }
                if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                    player.velocity.x = 0;
                }
                if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                    player.velocity.y = 0;
                    player.getBodySprite().velocity.y = 0;
                }
            }
        }
        return hit;
    }

    /**
     * Fires the first listed hazard trap the player touches. Every case returns, so at most one
     * such trap is processed per pass, even when it does nothing, such as LEFT_1 before
     * leftSpawned or a JUMP trap before its area has spawned. The HazardManager flags limit each
     * spawn and each trigger to a single run.
     */
    private static void applyTraps(PlayerHub hub, Player player) {
        for (Trap trap : new ListenerList.Snapshot<>(hub.getTraps())) {
            if (!trap.isActive()) {
                continue;
            }

            if (player.collidesWith(trap)) {
                switch (trap.getType()) {
                    case RIGHT_1 -> {
                        // RIGHT_1 spawns the left hazard, disables and consumes the trap, and sets
                        // leftSpawned so that LEFT_1 can act later.
                        HazardManager.instance.spawnLeft();
                        trap.setEnabled(false);
                        trap.consume();
                        HazardManager.instance.leftSpawned = true;
                        return;
                    }
                    // Acts only after RIGHT_1 has set leftSpawned.
                    case LEFT_1 -> {
                        if (HazardManager.instance.leftSpawned) {
                            HazardManager.instance.triggerLeft();
                            trap.setEnabled(false);
                            trap.consume();
                        }
                        return;
                    }
                    case JUMP_1_AREA -> {
                        if (!HazardManager.instance.jumpSpawned) {
                            // The hazard spawns at the trap's centre, on the trap's stage.
                            HazardManager.instance.spawnJump(
                                    trap.getX() + trap.getWidth() / 2,
                                    trap.getY() + trap.getHeight() / 2,
                                    trap.getStage());
                            HazardManager.instance.jumpSpawned = true;
                            trap.setEnabled(false);
                            trap.consume();
                        }
                        return;
                    }
                    case JUMP_2_AREA -> {
                        if (!HazardManager.instance.jump2Spawned) {
                            // JUMP_2 spawns three quarters of the way across the trap's width
                            // instead of at its centre. For example, x 100 with width 40 gives
                            // 130.
                            HazardManager.instance.spawnJump2(
                                    trap.getX() + trap.getWidth() * 0.75f,
                                    trap.getY() + trap.getHeight() / 2,
                                    trap.getStage());
                            HazardManager.instance.jump2Spawned = true;
                            trap.setEnabled(false);
                            trap.consume();
                        }
                        return;
                    }
                    case JUMP_3_AREA -> {
                        if (!HazardManager.instance.jump3Spawned) {
                            HazardManager.instance.spawnJump3(
                                    trap.getX() + trap.getWidth() / 2,
                                    trap.getY() + trap.getHeight() / 2,
                                    trap.getStage());
                            HazardManager.instance.jump3Spawned = true;
                            trap.setEnabled(false);
                            trap.consume();
                        }
                        return;
                    }
                    // Needs JUMP_1_AREA to have run first (jumpSpawned). jumpTriggered keeps it to
                    // one trigger.
                    case JUMP_1 -> {
                        if (HazardManager.instance.jumpSpawned) {
                            if (!HazardManager.instance.jumpTriggered) {
                                HazardManager.instance.triggerJump();
                                trap.setEnabled(false);
                                trap.consume();
                                HazardManager.instance.jumpTriggered = true;
                            }
                        }
                        return;
                    }
                    // Needs JUMP_2_AREA to have run first. jump2Triggered keeps it to one trigger.
                    case JUMP_2 -> {
                        if (HazardManager.instance.jump2Spawned) {
                            if (!HazardManager.instance.jump2Triggered) {
                                HazardManager.instance.triggerJump2();
                                trap.setEnabled(false);
                                trap.consume();
                                HazardManager.instance.jump2Triggered = true;
                            }
                        }
                        return;
                    }
                    // Needs JUMP_3_AREA to have run first (jump3Spawned). jump3Triggered keeps it
                    // to one trigger.
                    case JUMP_3 -> {
                        if (HazardManager.instance.jump3Spawned) {
                            if (!HazardManager.instance.jump3Triggered) {
                                HazardManager.instance.triggerJump3();
                                trap.setEnabled(false);
                                trap.consume();
                                HazardManager.instance.jump3Triggered = true;
                            }
                        }
                        return;
                    }
                    // Runs once. It is skipped after hummerShown or hummerTriggered is set.
                    case HUMMER_HIT -> {
                        if (HazardManager.instance.hummerShown) {
                            return;
                        }
                        if (HazardManager.instance.hummerTriggered) {
                            return;
                        }
                        HazardManager.instance.animateHummer();
                        trap.setEnabled(false);
                        trap.consume();
                        HazardManager.instance.hummerShown = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Collects pickups that are passed, active and touching the player, and raises result flags or
     * the pill counter. LIVE and LIVE_CASE are taken only while the player has fewer than 5 lives.
     * At 5 lives they stay in place and can be taken on a later pass.
     */
    private static void collectItems(ListenerList<Pickup> pickups, Player player, AtomicInteger pills) {
        for (Pickup pickup : new ListenerList.Snapshot<>(pickups)) {
            if (!pickup.isPassed()) {
                continue;
            }
            if (!pickup.isActive()) {
                continue;
            }

            if (!pickup.collidesWith(player)) {
                continue;
            }

            switch (pickup.getKind()) {
                case PILLS -> {
                    // Each PILLS pickup adds one to the shared pill counter.
                    pills.getAndIncrement();
                    pickup.collect();
                    GameFeedback.getInstance().playPillPickup();
                    continue;
                }
                case BULLETS -> {
                    result.ammoCollected = true;
                    pickup.collect();
                    GameFeedback.getInstance().playBulletPickup();
                    continue;
                }
                // LIVE_CASE and LIVE leave the switch without continue, so they reach
                // pickup.collect() after it. PILLS and BULLETS collect inside their own cases.
                case LIVE_CASE -> {
                    if (player.getLives() < 5) {
                        GameFeedback.getInstance().playLivePickup();
                        result.lifeCaseCollected = true;
                    } else {
                        continue;
                    }
                }
                case LIVE -> {
                    if (player.getLives() < 5) {
                        GameFeedback.getInstance().playLivePickup();
                        result.lifeCollected = true;
                    } else {
                        continue;
                    }
                }
                // Any other kind is ignored and left uncollected.
                default -> {
                    continue;
                }
            }
            pickup.collect();
        }
    }

    /**
     * Records the velocity of any moving platform the player lands on, using the landing-only
     * path, and marks grounded. When several platforms qualify, the last one in the list wins.
     */
    private static void captureVelocity(ListenerList<MovingPlatform> platforms, Player player) {
        for (MovingPlatform movingPlatform : new ListenerList.Snapshot<>(platforms)) {
            Actor platform = movingPlatform.getSprite();
            if (!platform.isActive()) {
                continue;
            }
            if (resolveAndCheckSolid(platform, player, true, false)) {
                // After resolveAll these stay null unless a platform was landed on, which tells
                // the caller whether a platform carried the player.
                result.velocityX = platform.velocity.x;
                result.velocityY = platform.velocity.y;
                result.grounded = true;
            }
        }
    }

    /**
     * Runs one full pass and returns the shared result. The order carries state. Crates are made
     * movable first, and separateOverlaps and resolveEntityPushes may pin them before the player
     * pushes. The player's own collisions come before platform velocity is captured, robot
     * reactions follow, and traps run last. pillCount is incremented in place for each pill
     * collected.
     */
    public static CollisionResult resolveAll(PlayerHub hub, AtomicInteger pillCount) {
        // Clearing every flag and both platform velocities first makes the result describe only
        // this pass.
        result.grounded = false;
        result.playerHit = false;
        result.obscurity = false;
        result.ammoCollected = false;
        result.lifeCollected = false;
        result.lifeCaseCollected = false;
        result.velocityX = null;
        result.velocityY = null;
        // Movability starts true each pass and can only be cleared by later steps.
        for (Crate crate : new ListenerList.Snapshot<>(hub.getCrates())) {
            crate.setMovable(true);
        }

        separateOverlaps(hub.getCrates());
        resolveEntityPushes(hub.getCrates(), hub.getRobots());
        resolvePlayerCollisions(hub);
        resolveGoalCollision(hub.getPlayer(), hub.getProfessor());
        separateFromSolids(hub.getBlocks(), hub.getCrateParts());
        separateFromWalls(hub.getBlocks(), hub.getCrates());
        resolveBlockCollisions(hub.getBlocks(), hub.getCityObstacles(), hub.getCrates(),
                hub.getCrateParts());
        captureVelocity(hub.getMovingPlatforms(), hub.getPlayer());
        resolveBulletCollisions(hub);
        collectItems(hub.getPickups(), hub.getPlayer(), pillCount);
        resolveRobotPushes(hub.getBlocks(), hub.getRobots());
        resolvePlungerContacts(hub.getPlungers(), hub.getRobots());
        resolveHitBlocks(hub.getCityObstacles(), hub.getRobots());
        resolveBlockPushes(hub.getMovingPlatforms(), hub.getRobots());
        damageOverlapping(hub.getRobots(), hub.getBullets());
        applyHitToPlayer(hub.getPlayer(), hub.getRobots());
        resolveObscurityBlocks(hub.getDesertObstacles(), hub.getRobots());
        bumpAdjacentBlocks(hub.getCityObstacles());
        applyTraps(hub, hub.getPlayer());
        return result;
    }

    /**
     * Runs a reduced pass after the level is won. The player, city obstacles, moving platforms and
     * robot movement are still resolved. Bullets, pickups, traps, combat between robots and the
     * player, and crate-to-crate separation are skipped. Result flags are not reset and crates are
     * not re-marked movable, so both keep their last values. No result is returned.
     */
    public static void resolveAfterWin(PlayerHub hub) {
        resolvePlayerCollisions(hub);
        resolveBlockCollisions(hub.getBlocks(), hub.getCityObstacles(), hub.getCrates(),
                hub.getCrateParts());
        captureVelocity(hub.getMovingPlatforms(), hub.getPlayer());
        resolveRobotPushes(hub.getBlocks(), hub.getRobots());
        resolveObscurityBlocks(hub.getDesertObstacles(), hub.getRobots());
        bumpAdjacentBlocks(hub.getCityObstacles());
    }
    
    /**
     * Holds the per-pass outcome read by the caller. The private constructor keeps creation inside
     * CollisionResolver, which writes the private fields directly as the enclosing class.
     */
    public static class CollisionResult {
        private boolean grounded;
        private boolean playerHit;
        private boolean ammoCollected;
        private boolean lifeCollected;
        private boolean lifeCaseCollected;
        private boolean obscurity;

        /**
         * These are boxed so that null can mean no moving platform was landed on in the pass.
         */
        private Float velocityX;
        private Float velocityY;

        private CollisionResult() {
        }

        public Float getVelocityX() {
            return velocityX;
        }

        public Float getVelocityY() {
            return velocityY;
        }

        public boolean isAmmoCollected() {
            return ammoCollected;
        }

        public boolean isLifeCollected() {
            return lifeCollected;
        }

        public boolean isLifeCaseCollected() {
            return lifeCaseCollected;
        }

        public boolean isPlayerHit() {
            return playerHit;
        }

        public boolean isObscurity() {
            return obscurity;
        }

        public boolean isGrounded() {
            return grounded;
        }
    }
}
