/*
 * Before each test, builds a fresh PlayerHub with an awake player at X, Y. Each test adds entities
 * on or near the player, runs CollisionResolver.resolveAll once through pass, and checks the
 * returned CollisionResult and the entities' state. Every step that touches entities runs on the
 * Arena's application thread through call or run. The shared pills counter counts pill pickups.
 * hub.reset runs after each test, while the Arena and its stage are kept for the whole class.
 */
package app.collision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import app.Arena;
import app.entities.Actor;
import app.entities.Bullet;
import app.entities.Crate;
import app.entities.Pickup;
import app.entities.Player;
import app.entities.PlayerHub;
import app.entities.Professor;
import app.hud.ButtonPanel;
import app.obstacle.DesertObstacle;
import app.obstacle.Plunger;
import app.stage.LevelScreen;
import game.robot.Robot;
import game.robot.RobotState;
import hazard.HazardManager;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** What each kind of contact does in one collision pass, with the entities of a level. */
public class CollisionResolverTest {

    /**
     * The hero's spawn point; every test entity is placed relative to it.
     */
    private static final float X = 1000, Y = 500;
    @ClassRule
    public static final Arena arena = new Arena();
    private PlayerHub hub;
    private Player player;
    /**
     * Passed to resolveAll; the pickup test expects it to rise by one per pill taken.
     */
    private final AtomicInteger pills = new AtomicInteger();

    @Before
    public void level() throws Exception {
        arena.app.run(() -> {
            Actor.setWorldBounds(0, 0);
            HazardManager.instance.active = false;
            hub = new PlayerHub();
            player = new Player(X, Y, arena.stage);
            player.setAwake(true);
            player.update(0);
            hub.setPlayer(player);
            // The professor stands 3000 units to the right, away from every entity the tests place
            // near X, Y.
            hub.setProfessor(new Professor(X + 3000, Y, arena.stage));
        });
    }

    @After
    public void end() throws Exception {
        arena.app.run(() -> hub.reset());
    }

    private CollisionResolver.CollisionResult pass() throws Exception {
        // One collision pass on the application thread.
        return arena.app.call(() -> CollisionResolver.resolveAll(hub, pills));
    }

    /** A pickup on the hero, seen on screen (passed) unless told otherwise. */
    private Pickup pickup(Pickup.PickupType kind, boolean passed) throws Exception {
        return arena.app.call(() -> {
            // Bullet pickups are built without a sprite name; every other kind uses the green_pill
            // one.
            Pickup p = kind == Pickup.PickupType.BULLETS
                    ? new Pickup(X, Y, 60, 60, arena.stage, kind, arena.level)
                    : new Pickup(X, Y, 60, 60, arena.stage, kind, "green_pill", arena.level);
            // A passed pickup is updated once with the stage camera centred on it, which is when
            // it marks itself passed; an unpassed one is never updated.
            if (passed) {
                arena.stage.getCamera().position.set(X, Y, 0);
                LevelScreen.cameraX = X;
                p.update(0);
            }
            hub.addPickup(p);
            return p;
        });
    }

    @Test
    public void pickupsAreTakenOncePassedAndLivesOnlyBelowFive() throws Exception {
        Pickup unseen = pickup(Pickup.PickupType.PILLS, false);
        // A pickup not yet seen is ignored: no pill is counted and it stays active.
        pass();
        assertEquals(0, pills.get());
        assertTrue(unseen.isActive());
        arena.app.run(() -> hub.getPickups().clear());

        Pickup pill = pickup(Pickup.PickupType.PILLS, true);
        pickup(Pickup.PickupType.BULLETS, true);
        // Both pickups are taken in the same pass.
        CollisionResolver.CollisionResult result = pass();
        assertEquals(1, pills.get());
        assertFalse(pill.isActive());
        assertTrue(result.isAmmoCollected());

        // With 5 lives a life pickup is left in place; with 4 it is taken and deactivated.
        player.setLives(5);
        Pickup live = pickup(Pickup.PickupType.LIVE, true);
        assertFalse(pass().isLifeCollected());
        assertTrue(live.isActive());
        player.setLives(4);
        assertTrue(pass().isLifeCollected());
        assertFalse(live.isActive());

        pickup(Pickup.PickupType.LIVE_CASE, true);
        assertTrue(pass().isLifeCaseCollected());
    }

    @Test
    public void theHammerBreaksACrateIntoPieces() throws Exception {
        Crate crate = arena.app.call(() -> {
            // The crate sits at the x of the player's front hitbox, and activating that hitbox is
            // the hammer strike.
            Crate c = new Crate(player.getHitboxFront().getX(), Y, 100, 100, "carton", arena.stage, arena.level);
            hub.addCrate(c);
            player.getHitboxFront().setActive(true);
            return c;
        });
        pass();
        assertFalse(crate.isActive());
        // Breaking a carton crate leaves pieces in the hub's crate-part list.
        assertFalse(hub.getCrateParts().isEmpty());
    }

    @Test
    public void aPickupIsSeenOnScreenByItsStagesCamera() throws Exception {
        Pickup ammo = arena.app.call(() -> {
            arena.stage.getCamera().position.set(X, Y, 0);
            // as before any level screen's first frame
            LevelScreen.cameraX = 1;
            Pickup p = new Pickup(X, Y, 60, 60, arena.stage, Pickup.PickupType.BULLETS, arena.level);
            p.update(0);
            return p;
        });
        // The pickup is passed even though LevelScreen.cameraX is 1, so the check follows the
        // stage camera, not that static field.
        assertTrue(ammo.isPassed());
    }

    @Test
    public void theHammerBreaksACrateOfAnUnknownKindIntoNothing() throws Exception {
        arena.app.run(() -> {
            hub.addCrate(new Crate(player.getHitboxFront().getX(), Y, 100, 100, "brick", arena.stage, arena.level));
            player.getHitboxFront().setActive(true);
        });
        pass();
        // No parts are made for the brick kind.
        assertTrue(hub.getCrateParts().isEmpty());
    }

    @Test
    public void aGreySpringWearsTheGreyCap() throws Exception {
        // animation is private in Actor, so the test reads it by reflection.
        Field shown = Actor.class.getDeclaredField("animation");
        shown.setAccessible(true);
        Animation<?> cap = arena.app.call(() ->
                (Animation<?>) shown.get(new Plunger(X, Y, 90, 90, arena.stage, "spring-grey", arena.level).getSprite()));
        // The first key frame's atlas region must be the one named grey.
        assertEquals("grey", ((TextureAtlas.AtlasRegion) cap.getKeyFrame(0)).name);
    }

    @Test
    public void aSpringUnderTheFeetThrowsTheHeroUp() throws Exception {
        Plunger spring = arena.app.call(() -> {
            // Placed 80 units below the hero, under his feet.
            Plunger p = new Plunger(X, Y - 80, 90, 90, arena.stage, "spring-red", arena.level);
            hub.addPlunger(p);
            return p;
        });
        pass();
        assertFalse(spring.isReady());
        // 1300 times 1.8, that is 2340 upward.
        assertEquals(1300 * 1.8f, player.velocity.y, 0.01f);
        assertEquals(Player.PlayerState.JUMP, player.getState());
    }

    @Test
    public void aPitKillsAndACactusHurtsUnlessInvulnerable() throws Exception {
        // The OBSCURITY type is reported as obscurity, not as a player hit.
        DesertObstacle pit = arena.app.call(() -> new DesertObstacle(X, Y, arena.stage, 100, 100,
                DesertObstacle.DesertObstacleType.OBSCURITY, arena.level));
        arena.app.run(() -> hub.addDesertObstacle(pit));
        CollisionResolver.CollisionResult result = pass();
        assertTrue(result.isObscurity());
        assertFalse(result.isPlayerHit());

        DesertObstacle cactus = arena.app.call(() -> {
            hub.getDesertObstacles().clear();
            // the pit pushed the hero out of it
            DesertObstacle d = new DesertObstacle(player.getX(), player.getY(), arena.stage, 100, 100,
                    DesertObstacle.DesertObstacleType.TUMBLEWEED, arena.level);
            hub.addDesertObstacle(d);
            return d;
        });
        assertTrue(pass().isPlayerHit());

        // A mocked result that reports a hit, fed to handleInput so the player goes through his
        // hit handling and becomes invulnerable.
        CollisionResolver.CollisionResult hit = mock(CollisionResolver.CollisionResult.class);
        when(hit.isPlayerHit()).thenReturn(true);
        arena.app.run(() -> {
            player.handleInput(mock(ButtonPanel.ButtonState.class), hit);
            // Moved back onto the hero, so the next pass would hit him if he weren't invulnerable.
            cactus.setPosition(player.getX(), player.getY());
        });
        assertTrue(player.isInvulnerable());
        assertFalse(pass().isPlayerHit());
    }

    @Test
    public void robotsHurtByTheirSightAndTakeHammerAndBulletHitsUnlessRecovering() throws Exception {
        // One robot in the ALIVE state and one in HITTING, both covering the hero.
        Robot robot = robot(RobotState.ALIVE);
        Robot recovering = robot(RobotState.HITTING);
        Bullet bullet = arena.app.call(() -> {
            // With the front hitbox active, the hammer is swinging during the pass.
            player.getHitboxFront().setActive(true);
            Bullet b = new Bullet(X, Y, arena.stage, true);
            hub.addBullet(b);
            return b;
        });
        CollisionResolver.CollisionResult result = pass();

        assertTrue(result.isPlayerHit());
        // The body's velocity.x of 200 is set to zero by the pass.
        assertEquals(0, robot.asSprite().velocity.x, 0f);
        // once by the hammer, once by the bullet
        verify(robot, times(2)).takeDamage(1);
        // The HITTING robot takes one hit fewer than the ALIVE one.
        verify(recovering, times(1)).takeDamage(1);
        // The bullet is checked only after one stage act of zero time.
        arena.app.run(() -> arena.stage.act(0));
        assertFalse(bullet.isActive());

        // With the robots now HITTING and DEADING, neither one's sight hurts the hero.
        when(robot.getState()).thenReturn(RobotState.HITTING);
        when(recovering.getState()).thenReturn(RobotState.DEADING);
        assertFalse(pass().isPlayerHit());
    }

    /** A robot whose body and sight both cover the hero and his hammer. */
    private Robot robot(RobotState state) throws Exception {
        return arena.app.call(() -> {
            // Only asSprite, getSight and getState are stubbed; takeDamage stays a plain mock
            // method so its calls can be counted.
            Robot robot = mock(Robot.class);
            Actor body = new Actor(X, Y, arena.stage);
            body.setSize(300, 200);
            body.initialize();
            // A nonzero speed, so the test can see the pass set it to zero.
            body.velocity.x = 200;
            Actor sight = new Actor(X, Y, arena.stage);
            sight.setSize(300, 200);
            sight.initialize();
            when(robot.asSprite()).thenReturn(body);
            when(robot.getSight()).thenReturn(sight);
            when(robot.getState()).thenReturn(state);
            hub.addRobot(robot);
            return robot;
        });
    }
}
