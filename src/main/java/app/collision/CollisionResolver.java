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

public class CollisionResolver {

    /**
     * One instance is shared by every call and returned by resolveAll. Each resolveAll clears it
     * first, so a caller that keeps the reference sees the next pass's values. resolveAfterWin
     * never clears it, so flags it sets stay until the next resolveAll.
     */
    private static final CollisionResult result = new CollisionResult();

    private static void damageOverlapping(ListenerList<Robot> rows, ListenerList<Bullet> columns) {
        for (Bullet tile : new ListenerList.Snapshot<>(columns)) {
            if (!tile.isActive()) {
                continue;
            }
            for (Robot enemy : new ListenerList.Snapshot<>(rows)) {
                if (!enemy.asSprite().isActive()) {
                    continue;
                }
                if (enemy.getState() == RobotState.DEADING) {
                    continue;
                }
                if (tile.collidesWith(enemy.asSprite())) {
                    // Deactivation is only scheduled, so the bullet stays active for the rest of
                    // this pass. It can damage every robot it overlaps, 1 each.
                    tile.scheduleDeactivate();
                    enemy.takeDamage(1);
                }
            }
        }
    }

    private static void resolveSolidCollisions(PlayerHub hub) {
        for (Bullet tile : new ListenerList.Snapshot<>(hub.getSceneListeners())) {
            if (!tile.isActive()) {
                continue;
            }

            // Stays true while no wall or desert obstacle has stopped the bullet. A bullet stopped
            // by one cannot also damage a city obstacle or crate behind it.
            boolean hit = true;
            for (ObstacleBlock tile2 : new ListenerList.Snapshot<>(hub.getInitListeners())) {
                if (tile2.getPassable()) {
                    continue;
                }
                if (tile.collidesWith(tile2)) {
                    tile.scheduleDeactivate();
                    hit = false;
                }
            }
            if (hit) {
                for (DesertObstacle tile2 : new ListenerList.Snapshot<>(hub.getHitListeners())) {
                    if (tile.collidesWith(tile2)) {
                        tile.scheduleDeactivate();
                        hit = false;
                    }
                }
            }
            if (hit) {
                // City obstacles and crates do not clear the flag, so one bullet can damage
                // several of them in the same pass.
                for (CityObstacle tile2 : new ListenerList.Snapshot<>(hub.getDamageListeners())) {
                    if (!tile2.isActive() ||
                            tile2.getBroken() ||
                            !CityObstacle.CityObstacleType.SHOOTABLE_TYPES.contains(tile2.getType())) {
                        continue;
                    }
                    if (tile.collidesWith(tile2)) {
                        tile.scheduleDeactivate();
                        // The hit direction comes from the player's center, not from the bullet.
                        tile2.hit(1, hub.getPlayer().getCenterX());
                    }
                }
            }
            if (hit) {
                for (Crate tile2 : new ListenerList.Snapshot<>(hub.getProjectileListeners())) {
                    if (!tile2.isActive()) {
                        continue;
                    }
                    if (tile.collidesWith(tile2)) {
                        tile.scheduleDeactivate();
                        tile2.breakApart(1, hub.getPlayer().getCenterX(), hub.getEnemyListeners(), false);
                    }
                }
            }
        }
    }

    /**
     * Chain reaction: a broken destructible obstacle hits whatever active obstacle it touches for
     * 10, from its own center. Only the outer obstacle must be a destructible type.
     */
    private static void bumpAdjacentBlocks(ListenerList<CityObstacle> obstacles) {
        // Delays stagger across the whole pass, not per obstacle. The first scheduled hit lands
        // after 0.2s, the second after 0.25s, the third after 0.3s.
        float delay = 0.2f;
        for (CityObstacle obstacle : new ListenerList.Snapshot<>(obstacles)) {
            if (!obstacle.isActive()) {
                continue;
            }
            if (!CityObstacle.CityObstacleType.DESTRUCTIBLE_TYPES.contains(obstacle.getType())) {
                continue;
            }
            // When both obstacles are destructible, the pair is visited from each side. The
            // unbroken one can then be scheduled to be hit twice.
            for (CityObstacle other : new ListenerList.Snapshot<>(obstacles)) {
                if (obstacle.hasSameId(other)) {
                    continue;
                }
                if (!other.isActive()) {
                    continue;
                }
                if (!obstacle.getBroken() && !other.getBroken()) {
                    continue;
                }

                if (obstacle.collidesWith(other)) {
                    Timer.Task task;
                    if (obstacle.getBroken()) {
                        task = new Timer.Task() {
                            @Override
                            public void run() {
                                // Positions are read when the task runs, not when it is scheduled.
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
                    Timer.schedule(task, delay);
                    delay += 0.05f;
                }
            }
        }
    }

    private static void resolveBlockCollisions(ListenerList<ObstacleBlock> layer0, ListenerList<CityObstacle> layer1, ListenerList<Crate> layer2, ListenerList<Crate2> layer3) {
        for (CityObstacle tile1 : new ListenerList.Snapshot<>(layer1)) {
            if (!tile1.isActive()) {
                continue;
            }

            // Only bins and food stands are themselves stopped by impassable blocks.
            if (tile1.getType() == CityObstacle.CityObstacleType.BIN || tile1.getType() == CityObstacle.CityObstacleType.CITY_FOOD_STAND) {
                if (tile1.isDisabled()) {
                    continue;
                }
                for (ObstacleBlock tile2 : new ListenerList.Live<>(layer0)) {
                    if (!tile2.isActive() || tile2.getPassable()) {
                        continue;
                    }
                    if (tile1.collidesWith(tile2)) {
                        Vector2 overlap = tile1.getOverlap(tile2);
                        if (overlap != null) {
                            // Overlap rule used throughout: the axis with the larger overlap has
                            // its velocity zeroed. For example, (4, 1) zeroes velocity.x, (1, 4)
                            // zeroes velocity.y, and (2, 2) changes neither.
                            if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                                tile1.velocity.x = 0;
                            }
                            if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                                tile1.velocity.y = 0;
                            }
                        }
                    }
                }
            }

            for (Crate tile2 : new ListenerList.Live<>(layer2)) {
                if (!tile2.isActive()) {
                    continue;
                }
                // A broken obstacle breaks any crate it touches for 10 and spills into the Crate2
                // list. That crate is then not blocked by the obstacle this pass.
                if (tile1.getBroken()) {
                    if (tile1.collidesWith(tile2)) {
                        tile2.breakApart(10, tile1.getX() + tile1.getWidth() / 2f, layer3, true);
                        continue;
                    }
                }

                if (tile2.isDisabled()) {
                    continue;
                }

                for (ObstacleBlock tile3 : tile1.getBlocks()) {
                    Vector2 overlap = tile2.getOverlap(tile3);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            tile2.velocity.x = 0;
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            tile2.velocity.y = 0;
                        }
                    }
                }
            }

            for (Crate2 tile2 : new ListenerList.Live<>(layer3)) {
                if (!tile2.isActive()) {
                    continue;
                }
                if (tile2.isDisabled()) {
                    continue;
                }

                for (ObstacleBlock tile3 : tile1.getBlocks()) {
                    Vector2 overlap = tile2.getOverlap(tile3);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            tile2.velocity.x = 0;
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            tile2.velocity.y = 0;
                            // Crate2 settles only on vertical-dominant contact, that is, when
                            // landing on or hitting a block.
                            tile2.settle();
                        }
                    }
                }
            }
        }
    }

    private static void separateOverlaps(ListenerList<Crate> layer0) {
        for (Crate tile1 : new ListenerList.Snapshot<>(layer0)) {
            if (!tile1.isActive()) {
                continue;
            }
            for (Crate tile2 : new ListenerList.Snapshot<>(layer0)) {
                if (!tile2.isActive()) {
                    continue;
                }
                if (tile1.isSameAs(tile2)) {
                    continue;
                }
                if (tile1.isDisabled()) {
                    continue;
                }
                // Touching shadows pin both crates for the rest of the pass. Each pair is visited
                // in both orders.
                if (tile1.getShadow().collidesWith(tile2.getShadow())) {
                    tile1.setMovable(false);
                    tile2.setMovable(false);
                }
                Vector2 overlap = tile2.getOverlap(tile1);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        tile2.velocity.x = 0;
                        tile1.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        tile1.velocity.y = 0;
                        tile2.velocity.y = 0;
                    }
                }
            }
        }
    }

    private static void separateFromSolids(ListenerList<ObstacleBlock> rows, ListenerList<Crate2> columns) {
        for (Crate2 sprite : new ListenerList.Snapshot<>(columns)) {
            if (!sprite.isActive()) {
                continue;
            }
            if (sprite.isDisabled()) {
                continue;
            }

            // Passable blocks are not skipped here, so they also stop Crate2.
            for (ObstacleBlock block : new ListenerList.Live<>(rows)) {
                if (!block.isActive()) {
                    continue;
                }

                Vector2 overlap = sprite.getOverlap(block);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        sprite.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        sprite.velocity.y = 0;
                        sprite.settle();
                    }
                }
            }
        }
    }

    private static void separateFromWalls(ListenerList<ObstacleBlock> rows, ListenerList<Crate> columns) {
        for (Crate tile : new ListenerList.Snapshot<>(columns)) {
            if (!tile.isActive()) {
                continue;
            }
            for (ObstacleBlock tile2 : new ListenerList.Live<>(rows)) {
                if (!tile.collidesWith(tile2)) {
                    continue;
                }

                Vector2 overlap = tile.getOverlap(tile2);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        tile.velocity.x = 0;
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        tile.velocity.y = 0;
                    }
                }
            }
        }
    }

    private static void resolveHitBlocks(ListenerList<CityObstacle> rows, ListenerList<Robot> columns) {
        for (CityObstacle tile1 : new ListenerList.Snapshot<>(rows)) {
            if (!tile1.isActive()) {
                continue;
            }
            for (Robot tile2 : new ListenerList.Snapshot<>(columns)) {
                if (!tile2.asSprite().isActive()) {
                    continue;
                }
                if (tile2.getState() == RobotState.DEADING) {
                    continue;
                }
                // A broken obstacle deals 3 damage to each touching, non-dying robot on every pass
                // while they overlap. Such a robot is not blocked by it.
                if (tile1.getBroken()) {
                    if (tile1.collidesWith(tile2.asSprite())) {
                        tile2.takeDamage(3);
                        continue;
                    }
                }
                if (tile2.asSprite().isDisabled()) {
                    continue;
                }
                for (Actor tile3 : tile1.getBlocks()) {
                    Vector2 overlap = tile2.asSprite().getOverlap(tile3);
                    if (overlap != null) {
                        if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                            tile2.asSprite().velocity.x = 0;
                            // Sideways contact also resets the robot, as in the other robot-block
                            // checks.
                            tile2.reset();
                        }
                        if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                            tile2.asSprite().velocity.y = 0;
                        }
                    }
                }
            }
        }
    }

    private static void resolveEntityPushes(ListenerList<Crate> rows, ListenerList<Robot> columns) {
        for (Crate obstacle : new ListenerList.Snapshot<>(rows)) {
            if (!obstacle.isActive()) {
                continue;
            }
            for (Robot enemy : new ListenerList.Snapshot<>(columns)) {
                if (!enemy.asSprite().isActive()) {
                    continue;
                }
                if (enemy.asSprite().isDisabled()) {
                    continue;
                }
                // A robot blocked sideways by a crate also stops and pins the crate. In resolveAll
                // this happens before the player can nudge it.
                Vector2 overlap = enemy.asSprite().getOverlap(obstacle);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        enemy.asSprite().velocity.x = 0;
                        enemy.reset();

                        obstacle.velocity.x = 0;
                        obstacle.setMovable(false);
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        enemy.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    private static void resolveBlockPushes(ListenerList<MovingPlatform> rows, ListenerList<Robot> columns) {
        for (MovingPlatform tile1 : new ListenerList.Snapshot<>(rows)) {
            Actor tile2 = tile1.getSprite();
            if (!tile2.isActive()) {
                continue;
            }
            for (Robot tile3 : new ListenerList.Snapshot<>(columns)) {
                if (!tile3.asSprite().isActive()) {
                    continue;
                }
                if (tile3.getState() == RobotState.DEADING) {
                    continue;
                }
                if (tile3.asSprite().isDisabled()) {
                    continue;
                }
                Vector2 overlap = tile3.asSprite().getOverlap(tile2);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        tile3.asSprite().velocity.x = 0;
                        tile3.reset();
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        tile3.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    private static void resolvePlayerPushes(ListenerList<ObstacleBlock> rows, ListenerList<Robot> columns) {
        for (Robot sprite : new ListenerList.Snapshot<>(columns)) {
            if (!sprite.asSprite().isActive()) {
                continue;
            }
            if (sprite.getState() == RobotState.DEADING) {
                continue;
            }
            if (sprite.asSprite().isDisabled()) {
                continue;
            }

            for (ObstacleBlock block : new ListenerList.Snapshot<>(rows)) {
                Vector2 overlap = sprite.asSprite().getOverlap(block);
                if (overlap != null) {
                    if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                        sprite.asSprite().velocity.x = 0;
                        sprite.reset();
                    }
                    if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                        sprite.asSprite().velocity.y = 0;
                    }
                }
            }
        }
    }

    private static void resolveObscurityBlocks(ListenerList<DesertObstacle> rows, ListenerList<Robot> columns) {
        for (DesertObstacle obstacle : new ListenerList.Snapshot<>(rows)) {
            for (Robot sprite : new ListenerList.Snapshot<>(columns)) {
                if (!sprite.asSprite().isActive()) {
                    continue;
                }

                if (obstacle.collidesWith(sprite.asSprite())) {
                    // Obscurity deals 100 damage to any active robot touching it, with no check
                    // for dying or disabled state.
                    if (obstacle.getObstacleType() == DesertObstacle.DesertObstacleType.OBSCURITY) {
                        sprite.takeDamage(100);
                    } else {
                        Vector2 overlap = sprite.asSprite().getOverlap(obstacle);
                        if (overlap != null) {
                            if (Math.abs(overlap.x) > Math.abs(overlap.y)) {
                                sprite.asSprite().velocity.x = 0;
                                sprite.reset();
                            }
                            if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                                sprite.asSprite().velocity.y = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    private static void collectPickups(ListenerList<Plunger> rows, ListenerList<Robot> columns) {
        for (Robot sprite : new ListenerList.Snapshot<>(columns)) {
            if (!sprite.asSprite().isActive()) {
                continue;
            }
            if (sprite.asSprite().isDisabled()) {
                continue;
            }

            for (Plunger glare : new ListenerList.Snapshot<>(rows)) {
                if (!glare.isActive()) {
                    continue;
                }

                if (sprite.getReflection().collidesWith(glare)) {
                    // The reset chance is rolled again on every pass while the reflection
                    // overlaps, 50% each time.
                    if (MathUtils.randomBoolean()) {
                        sprite.reset();
                    }
                }

                if (sprite.asSprite().collidesWith(glare.getSprite())) {
                    // A robot touching a ready plunger is destroyed, and the plunger fires.
                    if (glare.isReady()) {
                        sprite.destroy();
                        glare.launch();
                    }
                }
            }
        }
    }

    private static void applyHitToPlayer(Player player, ListenerList<Robot> columns) {
        for (Robot enemy : new ListenerList.Snapshot<>(columns)) {
            if (!enemy.asSprite().isActive()) {
                continue;
            }
            RobotState state = enemy.getState();
            // HITTING robots neither take front-hitbox damage nor end the run this pass.
            if (state == RobotState.HITTING) {
                continue;
            }
            if (state == RobotState.DEADING) {
                continue;
            }
            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(enemy.asSprite())) {
                enemy.takeDamage(1);
            }

            // Touching a robot's reflection ends the run and stops that robot horizontally.
            if (enemy.getReflection().collidesWith(player)) {
                result.endRequested = true;
                enemy.asSprite().velocity.x = 0;
            }
        }
    }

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
                        // Only landing on the goal marks the result changed. Side contact just
                        // stops the player.
                        result.changed = true;
                    }
                }
            }
        }
    }

    private static void resolvePlayerCollisions(PlayerHub hub) {
        Player player = hub.getPlayer();

        for (Crate obstacle : new ListenerList.Snapshot<>(hub.getProjectileListeners())) {
            if (!obstacle.isActive()) {
                continue;
            }
            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(obstacle)) {
                obstacle.breakApart(1, player.getCenterX(), hub.getEnemyListeners(), false);
                // Breaking a crate with the front hitbox also triggers the hummer, which a bullet
                // breaking it does not.
                HazardManager.instance.triggerHummer();
            }
            if (player.isDisabled()) {
                continue;
            }

            Vector2 overlap = player.getOverlap(obstacle);
            if (overlap != null) {
                // Vertical-dominant overlap means the player is on top of or under the crate.
                // Everything else, including an exact tie, counts as sideways.
                if (Math.abs(overlap.x) < Math.abs(overlap.y)) {
                    result.changed = true;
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

        for (CityObstacle obstacle : new ListenerList.Snapshot<>(hub.getDamageListeners())) {
            if (!obstacle.isActive()) {
                continue;
            }

            if (CityObstacle.CityObstacleType.SHAKABLE_TYPES.contains(obstacle.getType())) {
                if (obstacle.collidesWith(player)) {
                    obstacle.getOverlap(player);

                    // A shakable obstacle shakes when the player brushes against it, but not while
                    // the player stands on it with the back hitbox.
                    if (!player.getHitboxBack().collidesWith(obstacle)) {
                        obstacle.shake(false);
                    }
                }
            }

            if (obstacle.getBroken()) {
                if (player.collidesWith(obstacle)) {
                    result.endRequested = true;
                }
            }

            // Once a broken obstacle has touched the player, later city obstacles in this loop
            // neither take front-hitbox hits nor block the player.
            if (result.endRequested) {
                continue;
            }

            if (player.getHitboxFront().isActive() && player.getHitboxFront().collidesWith(obstacle)) {
                obstacle.hit(1, player.getCenterX());
            }

            for (ObstacleBlock block : obstacle.getBlocks()) {
                if (player.isDisabled()) {
                    continue;
                }
                // Only SOLID_TYPES use the one-way solid rule; every other type blocks on both
                // axes.
                resolveAndCheckSolid(block, player, CityObstacle.CityObstacleType.SOLID_TYPES.contains(obstacle.getType()), false);
            }
        }
        for (ObstacleBlock block : new ListenerList.Snapshot<>(hub.getInitListeners())) {
            // The block's passable flag is passed as the solid argument. Passable blocks therefore
            // act as one-way floors and impassable ones block on both axes. Once the player is
            // disabled, plungers and desert obstacles are skipped for this pass.
            resolveAndCheckSolid(block, player, block.getPassable(), false);
            if (player.isDisabled()) {
                return;
            }
        }
        if (!player.isDisabled()) {
            for (Plunger plunger : new ListenerList.Snapshot<>(hub.getDeathListeners())) {
                if (!plunger.isActive()) {
                    continue;
                }
                resolveAndCheckSolid(plunger.getSprite(), player, false, false);
                if (plunger.isReady()) {
                    if (player.getHitboxBack().collidesWith(plunger)) {
                        plunger.launch();
                        player.bounce();
                    }
                }
            }
        }
        for (DesertObstacle block : new ListenerList.Snapshot<>(hub.getHitListeners())) {
            if (!block.isActive()) {
                continue;
            }
            boolean obscurity = block.getObstacleType() == DesertObstacle.DesertObstacleType.OBSCURITY;
            // Force is true only when a dead player meets an obscurity obstacle. In that case the
            // contact is reported but velocity is left alone, so the body is not stopped on it.
            boolean hit = resolveAndCheckSolid(block, player, false, obscurity && player.getState() == Player.PlayerState.DEAD);
            if (hit) {
                if (obscurity) {
                    result.obscurity = true;
                    // Only the first obscurity contact counts, and desert obstacles later in the
                    // list are not checked this pass.
                    break;
                } else if (!player.isInvulnerable()) {
                    // Any other desert obstacle ends the run on contact unless the player is
                    // invulnerable.
                    result.endRequested = true;
                }
            }
        }
    }

    /**
     * Returns whether the player touches the actor. As a side effect it stops the player on the
     * blocking axis, and standing on it sets changed.
     */
    private static boolean resolveAndCheckSolid(Actor other, Player player, boolean solid, boolean force) {
        if (!other.isActive()) {
            return false;
        }

        boolean hit = player.collidesWith(other);
        if (hit) {
            boolean steppedOn = player.getHitboxBack().collidesWith(other);
            if (steppedOn) {
                result.changed = true;
            }

            if (solid) {
                // A solid surface only holds the player while they move down or stand still
                // (velocity.y <= 0) with the back hitbox on it. A rising player passes through and
                // gets false, as if nothing was touched. A NaN velocity also counts as not falling
                // here.
                if (!(player.velocity.y <= 0) || !steppedOn) {
                    return false;
                }
                Vector2 overlap = player.getOverlap(other);
                // On a solid surface a sideways-dominant overlap is reported as a hit but does not
                // stop the player. Only a vertical-dominant overlap lands them.
                if (overlap == null || !(Math.abs(overlap.x) < Math.abs(overlap.y))) {
                    return hit;
                }
                if (player.velocity.y > 0) {
                    return hit;
                }
                player.velocity.y = 0;
                player.getBodySprite().velocity.y = 0;
            } else {
                if (force) {
                    return hit;
                }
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

    private static void applyPowerUps(PlayerHub hub, Player player) {
        // At most one trap is handled per pass. The first touched trap returns, even when its
        // precondition fails, so traps later in the list wait.
        for (Trap tile : new ListenerList.Snapshot<>(hub.getPickupListeners())) {
            if (!tile.isActive()) {
                continue;
            }

            if (player.collidesWith(tile)) {
                switch (tile.getType()) {
                    case RIGHT_1 -> {
                        HazardManager.instance.spawnLeft();
                        tile.setEnabled(false);
                        tile.consume();
                        HazardManager.instance.paused = true;
                        return;
                    }
                    // Acts only after RIGHT_1 has set paused.
                    case LEFT_1 -> {
                        if (HazardManager.instance.paused) {
                            HazardManager.instance.triggerLeft();
                            tile.setEnabled(false);
                            tile.consume();
                        }
                        return;
                    }
                    case JUMP_1_AREA -> {
                        if (!HazardManager.instance.jumpDone) {
                            HazardManager.instance.spawnJump(
                                    tile.getX() + tile.getWidth() / 2,
                                    tile.getY() + tile.getHeight() / 2,
                                    tile.getStage());
                            HazardManager.instance.jumpDone = true;
                            tile.setEnabled(false);
                            tile.consume();
                        }
                        return;
                    }
                    case JUMP_2_AREA -> {
                        if (!HazardManager.instance.jump2Done) {
                            // Spawns at 75% of the trap width. For a trap at x=100 with width 40,
                            // that is x=130.
                            HazardManager.instance.spawnJump2(
                                    tile.getX() + tile.getWidth() * 0.75f,
                                    tile.getY() + tile.getHeight() / 2,
                                    tile.getStage());
                            HazardManager.instance.jump2Done = true;
                            tile.setEnabled(false);
                            tile.consume();
                        }
                        return;
                    }
                    case JUMP_3_AREA -> {
                        if (!HazardManager.instance.jump3Done) {
                            HazardManager.instance.spawnJump3(
                                    tile.getX() + tile.getWidth() / 2,
                                    tile.getY() + tile.getHeight() / 2,
                                    tile.getStage());
                            HazardManager.instance.jump3Done = true;
                            tile.setEnabled(false);
                            tile.consume();
                        }
                        return;
                    }
                    // Needs JUMP_1_AREA to have run first (jumpDone). leftTriggered keeps it to
                    // one trigger.
                    case JUMP_1 -> {
                        if (HazardManager.instance.jumpDone) {
                            if (!HazardManager.instance.leftTriggered) {
                                HazardManager.instance.triggerJump();
                                tile.setEnabled(false);
                                tile.consume();
                                HazardManager.instance.leftTriggered = true;
                            }
                        }
                        return;
                    }
                    // Needs JUMP_2_AREA to have run first. spawned keeps it to one trigger.
                    case JUMP_2 -> {
                        if (HazardManager.instance.jump2Done) {
                            if (!HazardManager.instance.spawned) {
                                HazardManager.instance.triggerJump2();
                                tile.setEnabled(false);
                                tile.consume();
                                HazardManager.instance.spawned = true;
                            }
                        }
                        return;
                    }
                    // Needs JUMP_3_AREA to have run first. jump3Triggered keeps it to one trigger.
                    case JUMP_3 -> {
                        if (HazardManager.instance.jump3Done) {
                            if (!HazardManager.instance.jump3Triggered) {
                                HazardManager.instance.triggerJump3();
                                tile.setEnabled(false);
                                tile.consume();
                                HazardManager.instance.jump3Triggered = true;
                            }
                        }
                        return;
                    }
                    // Runs once. It is skipped after leftDone or hummerDone is set.
                    case HUMMER_HIT -> {
                        if (HazardManager.instance.leftDone) {
                            return;
                        }
                        if (HazardManager.instance.hummerDone) {
                            return;
                        }
                        HazardManager.instance.animateHummer();
                        tile.setEnabled(false);
                        tile.consume();
                        HazardManager.instance.leftDone = true;
                        return;
                    }
                }
            }
        }
    }

    private static void collectItems(ListenerList<Pickup> rows, Player player, AtomicInteger bullets) {
        for (Pickup pickup : new ListenerList.Snapshot<>(rows)) {
            // Pickups are ignored until they have been passed.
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
                    // Each PILLS pickup adds one to the shared bullet counter.
                    bullets.getAndIncrement();
                    pickup.collect();
                    GameFeedback.getInstance().playPillPickup();
                    continue;
                }
                case BULLETS -> {
                    result.hummerHit = true;
                    pickup.collect();
                    GameFeedback.getInstance().playBulletPickup();
                    continue;
                }
                // With the arrow-form switch there is no fall-through. When the combo is below 5,
                // control leaves the switch and reaches collect(). At 5 or more the pickup stays
                // in place and can be taken on a later pass.
                case LIVE_CASE -> {
                    if (player.getHitCombo() < 5) {
                        GameFeedback.getInstance().playLivePickup();
                        result.jump1Triggered = true;
                    } else {
                        continue;
                    }
                }
                case LIVE -> {
                    if (player.getHitCombo() < 5) {
                        GameFeedback.getInstance().playLivePickup();
                        result.live = true;
                    } else {
                        continue;
                    }
                }
                default -> {
                    continue;
                }
            }
            pickup.collect();
        }
    }

    private static void captureVelocity(ListenerList<MovingPlatform> columns, Player player) {
        for (MovingPlatform tile : new ListenerList.Snapshot<>(columns)) {
            Actor platform = tile.getSprite();
            if (!platform.isActive()) {
                continue;
            }
            // The platform is treated as a one-way solid. If several platforms hold the player,
            // the last one in the list supplies the velocity.
            if (resolveAndCheckSolid(platform, player, true, false)) {
                result.velocityX = platform.velocity.x;
                result.velocityY = platform.velocity.y;
                result.changed = true;
            }
        }
    }

    /**
     * Runs every collision step in a fixed order and returns the shared result. Later steps see
     * velocity changes and flags made by earlier ones.
     */
    public static CollisionResult resolveAll(PlayerHub hub, AtomicInteger bulletCount) {
        result.changed = false;
        result.endRequested = false;
        result.obscurity = false;
        result.hummerHit = false;
        result.live = false;
        result.jump1Triggered = false;
        // Null rather than zero, so the caller can tell "not on a platform" from "on a platform at
        // rest".
        result.velocityX = null;
        result.velocityY = null;
        for (Crate tile : new ListenerList.Snapshot<>(hub.getProjectileListeners())) {
            tile.setMovable(true);
        }

        // Order matters. Crate pinning from crate-to-crate and robot contact must happen before
        // resolvePlayerCollisions reads isMovable.
        separateOverlaps(hub.getProjectileListeners());
        resolveEntityPushes(hub.getProjectileListeners(), hub.getRobots());
        resolvePlayerCollisions(hub);
        resolveGoalCollision(hub.getPlayer(), hub.getLevel());
        separateFromSolids(hub.getInitListeners(), hub.getEnemyListeners());
        separateFromWalls(hub.getInitListeners(), hub.getProjectileListeners());
        resolveBlockCollisions(hub.getInitListeners(), hub.getDamageListeners(), hub.getProjectileListeners(),
                hub.getEnemyListeners());
        captureVelocity(hub.getEventListeners(), hub.getPlayer());
        resolveSolidCollisions(hub);
        collectItems(hub.getEffectListeners(), hub.getPlayer(), bulletCount);
        resolvePlayerPushes(hub.getInitListeners(), hub.getRobots());
        collectPickups(hub.getDeathListeners(), hub.getRobots());
        resolveHitBlocks(hub.getDamageListeners(), hub.getRobots());
        resolveBlockPushes(hub.getEventListeners(), hub.getRobots());
        damageOverlapping(hub.getRobots(), hub.getSceneListeners());
        applyHitToPlayer(hub.getPlayer(), hub.getRobots());
        resolveObscurityBlocks(hub.getHitListeners(), hub.getRobots());
        bumpAdjacentBlocks(hub.getDamageListeners());
        applyPowerUps(hub, hub.getPlayer());
        return result;
    }

    /**
     * A subset of resolveAll. It does not clear the result or reset crate movability, so both
     * carry over from the previous pass.
     */
    public static void resolveAfterWin(PlayerHub hub) {
        resolvePlayerCollisions(hub);
        resolveBlockCollisions(hub.getInitListeners(), hub.getDamageListeners(), hub.getProjectileListeners(),
                hub.getEnemyListeners());
        captureVelocity(hub.getEventListeners(), hub.getPlayer());
        resolvePlayerPushes(hub.getInitListeners(), hub.getRobots());
        resolveObscurityBlocks(hub.getHitListeners(), hub.getRobots());
        bumpAdjacentBlocks(hub.getDamageListeners());
    }
    
    /**
     * Per-pass outcome. velocityX and velocityY are null when the player stood on no moving
     * platform.
     */
    public static class CollisionResult {
        private boolean changed;
        private boolean endRequested;
        private boolean hummerHit;
        private boolean live;
        private boolean jump1Triggered;
        private boolean obscurity;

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

        public boolean isHummerHit() {
            return hummerHit;
        }

        public boolean isLive() {
            return live;
        }

        public boolean isJump1Triggered() {
            return jump1Triggered;
        }

        public boolean isEndRequested() {
            return endRequested;
        }

        public boolean isObscurity() {
            return obscurity;
        }

        public boolean isChanged() {
            return changed;
        }
    }
}
