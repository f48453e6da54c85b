/*
 * Replaces Gdx.input with a Mockito Input before building a MOBILE ButtonPanel, so tests decide
 * which keys read as pressed. frame() stands for one frame: it stubs the held keys as pressed,
 * calls updateState(ammo) once, then stubs them released again. After each test the panel is
 * disposed and the backend's Input put back. Private buttons are found by name with
 * HeadlessGame.field and tapped with HeadlessGame.touch.
 */
package app.hud;

import static app.HeadlessGame.field;
import static app.HeadlessGame.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import app.Arena;
import app.collision.DeviceType;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;


import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/** The on-screen controls and their keys, as one frame's ButtonState. */
public class ButtonPanelTest {

    @ClassRule
    public static final Arena arena = new Arena();
    private ButtonPanel panel;
    private Input keys;
    private Input backendInput;

    @Before
    public void build() throws Exception {
        keys = mock(Input.class);
        arena.app.run(() -> {
            // The backend's Input is kept so release can restore it for the other tests.
            backendInput = Gdx.input;
            Gdx.input = keys;
            panel = new ButtonPanel(arena.stage, DeviceType.MOBILE);
        });
    }

    @After
    public void release() throws Exception {
        arena.app.run(() -> {
            panel.dispose();
            Gdx.input = backendInput;
        });
    }

    private ButtonPanel.ButtonState frame(boolean ammo, int... held) throws Exception {
        return arena.app.call(() -> {
            // isKeyJustPressed is not stubbed here, so it reads false unless a test stubs it
            // itself.
            for (int key : held) when(keys.isKeyPressed(key)).thenReturn(true);
            ButtonPanel.ButtonState state = panel.updateState(ammo);
            for (int key : held) when(keys.isKeyPressed(key)).thenReturn(false);
            return state;
        });
    }

    @Test
    public void keysMoveAndSwing() throws Exception {
        // A is left, D is right and SPACE swings (the method is named isHummerHeld).
        ButtonPanel.ButtonState state = frame(true, Keys.A);
        assertTrue(state.isLeftHeld());
        assertFalse(state.isRightHeld());
        assertTrue(frame(true, Keys.D).isRightHeld());
        assertTrue(frame(true, Keys.SPACE).isHummerHeld());
        state = frame(true);
        // With no key down, nothing is reported held.
        assertFalse(state.isLeftHeld() || state.isRightHeld() || state.isHummerHeld() || state.isJumpHeld());
    }

    @Test
    public void aJumpIsReportedOncePerPressAfterTheJumpButtonIsTapped() throws Exception {
        // W alone, before any tap of the jump button, gives no jump.
        assertFalse(frame(true, Keys.W).isJumpHeld());
        arena.app.run(() -> {
            Button jump = button("jumpButton");
            // Down then up is one full tap on the private jumpButton.
            touch(jump, InputEvent.Type.touchDown);
            touch(jump, InputEvent.Type.touchUp);
        });
        assertTrue(frame(true, Keys.W).isJumpHeld());
        // W still down on the next frame gives no new jump, so each press counts once.
        assertFalse(frame(true, Keys.W).isJumpHeld());
    }

    @Test
    public void enterTogglesTheGunOncePerPressOnlyWhileThereIsAmmo() throws Exception {
        // Just pressed on this frame, so the gun toggles on.
        when(keys.isKeyJustPressed(Keys.ENTER)).thenReturn(true);
        frame(true, Keys.ENTER);
        // The toggle shows from the next frame on, while the key is still down.
        when(keys.isKeyJustPressed(Keys.ENTER)).thenReturn(false);
        assertTrue(frame(true, Keys.ENTER).isGunActive());
        assertTrue(frame(true, Keys.ENTER).isGunActive());

        // out of ammo: gun off and its button greyed; ammo back: the button returns, the gun stays off
        assertFalse(frame(false).isGunActive());
        assertTrue(arena.app.call(() -> button("gunButton").isDisabled()));
        assertFalse(frame(true).isGunActive());
        assertFalse(arena.app.call(() -> button("gunButton").isDisabled()));
    }

    private Button button(String name) {
        // The name must match the panel's field exactly, or the lookup fails.
        return (Button) field(panel, name);
    }
}
