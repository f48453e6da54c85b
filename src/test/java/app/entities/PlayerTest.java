/*
 * Every test gets a fresh Player at (1000, 500), created on the app thread, and drives it through
 * handleInput with a mocked ButtonState and a mocked CollisionResult. The five flags of result()
 * stand for grounded, hit, vitamin, doctor's case and pit, and each input() call is one
 * handleInput step. The jump test reads the private jumpStateFlag by reflection and waits in real
 * time until the second jump is unlocked, so it depends on the player's timer running between
 * calls.
 */
package app.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.Arena;
import app.collision.CollisionResolver.CollisionResult;
import app.hud.ButtonPanel.ButtonState;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The hero's lives, hits and jumps as handleInput applies them. */
public class PlayerTest {

    @ClassRule
    public static final Arena arena = new Arena();
    private Player hero;
    /**
     * An unstubbed mock answers false to every held query, so this input neither moves nor jumps.
     */
    private final ButtonState idle = mock(ButtonState.class);

    @Before
    public void spawn() throws Exception {
        // A new hero per test keeps lives, state and shield from carrying over between tests.
        hero = arena.app.call(() -> new Player(1000, 500, arena.stage));
    }

    private static CollisionResult result(boolean grounded, boolean hit, boolean live, boolean doctorCase, boolean pit) {
        CollisionResult r = mock(CollisionResult.class);
        when(r.isGrounded()).thenReturn(grounded);
        when(r.isPlayerHit()).thenReturn(hit);
        when(r.isLifeCollected()).thenReturn(live);
        when(r.isLifeCaseCollected()).thenReturn(doctorCase);
        when(r.isObscurity()).thenReturn(pit);
        return r;
    }

    private void input(ButtonState buttons, CollisionResult r) throws Exception {
        // handleInput is always called on the game's thread, never on the test thread.
        arena.app.run(() -> hero.handleInput(buttons, r));
    }

    @Test
    public void vitaminsAddALifeUpToFiveAndTheDoctorsCaseFillsThem() throws Exception {
        hero.setLives(3);
        input(idle, result(true, false, true, false, false));
        assertEquals(4, hero.getLives());
        hero.setLives(5);
        // A vitamin collected at 5 lives leaves 5.
        input(idle, result(true, false, true, false, false));
        assertEquals(5, hero.getLives());
        hero.setLives(2);
        // The doctor's case fills 2 lives straight to 5.
        input(idle, result(true, false, false, true, false));
        assertEquals(5, hero.getLives());
    }

    @Test
    public void aHitKnocksBackAndCostsALifeThenShieldsWhileBlinking() throws Exception {
        hero.setLives(3);
        input(idle, result(true, true, false, false, false));
        assertEquals(Player.PlayerState.HITTING, hero.getState());
        assertEquals(2, hero.getLives());
        // The knock-back is 0.75 of the jump speed 1300, so 975 upward and 390 sideways.
        assertEquals(1300 * 0.75f, hero.velocity.y, 0.01f);
        // facing right, so thrown back to the left
        assertEquals(-390, hero.velocity.x, 0.01f);
        assertTrue(hero.isInvulnerable());

        // the hit animation ends; a second hit within the 3 s shield costs nothing
        arena.app.run(() -> {
            // Ten seconds of sprite time in two steps end the hit animation, which moves the state
            // from HITTING to HIT.
            hero.getBodySprite().act(5f);
            hero.getBodySprite().act(5f);
        });
        assertEquals(Player.PlayerState.HIT, hero.getState());
        input(idle, result(true, true, false, false, false));
        assertEquals(2, hero.getLives());
        assertTrue(hero.getState() != Player.PlayerState.HITTING);
    }

    @Test
    public void aHitOnTheLastLifeOrAPitKills() throws Exception {
        hero.setLives(1);
        input(idle, result(true, true, false, false, false));
        assertEquals(Player.PlayerState.DEADING, hero.getState());
        assertEquals(0, hero.getLives());

        // Calling the @Before method again gives a fresh hero in the middle of the test.
        spawn();
        hero.setLives(5);
        // The pit flag kills even with 5 lives left.
        input(idle, result(true, false, false, false, true));
        assertEquals(Player.PlayerState.DEADING, hero.getState());
        assertEquals(0, hero.getLives());
    }

    @Test
    public void aSecondJumpInTheAirIsAllowedOnceFrom100msAfterTheFirst() throws Exception {
        ButtonState jump = mock(ButtonState.class);
        when(jump.isJumpHeld()).thenReturn(true);
        // Taken before the first press so the early check below measures from take-off.
        long start = System.nanoTime();
        input(jump, result(true, false, false, false, false));
        // A grounded press takes off at 1300.
        assertEquals(1300, hero.velocity.y, 0.01f);
        input(jump, result(false, false, false, false, false));
        // 90 ms leaves a margin below the 100 ms after which the name says a second jump is
        // allowed.
        boolean early = System.nanoTime() - start < 90_000_000L;
        float afterEarlyPress = hero.velocity.y;

        Field flag = Player.class.getDeclaredField("jumpStateFlag");
        flag.setAccessible(true);
        // Polls every 10 ms for up to 5 s; comparing through toString works whatever type the flag
        // has.
        long end = System.currentTimeMillis() + 5000;
        while (!flag.get(hero).toString().equals("SECOND_JUMP_ALLOWED") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        input(jump, result(false, false, false, false, false));
        // The second jump adds 0.8 of 1300, so 1300 + 1040 = 2340.
        assertEquals(1300 + 1300 * 0.8f, hero.velocity.y, 0.01f);
        input(jump, result(false, false, false, false, false));
        // A third press adds nothing and the hero is falling.
        assertEquals(1300 + 1300 * 0.8f, hero.velocity.y, 0.01f);
        assertEquals(Player.PlayerState.FALL_DOWN, hero.getState());
        // The press right after take-off gave nothing (checked only if it came in time).
        assumeTrue(early);
        assertEquals(1300, afterEarlyPress, 0.01f);
    }
}
