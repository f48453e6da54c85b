/*
 * Builds scene2d actions on top of libGDX's Actions factory. It adds a uniform scale shortcut and
 * two repeating effects, a shake and a pulse, whose timings come from the private constants.
 */
package actions;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

/** The game's action factory: libGDX's Actions plus the game's own actions. */
public class ActionBuilder extends Actions {
    /** A horizontal jiggle's half swing and the time it takes. */
    private static final float SHAKE_OFFSET = 4f, SHAKE_TIME = 0.05f;
    /** The time one pulse takes to shrink, and again to grow back. */
    private static final float PULSE_TIME = 0.1f;

    /** Scales uniformly to scale over duration. */
    public static ScaleToAction scaleTo(float scale, float duration) {
        // Passes one value for both axes, so scaleTo(0.8f, 0.2f) shrinks width and height
        // together.
        return scaleTo(scale, scale, duration);
    }

    /** times small horizontal jiggles (left, right, back); the actor ends where it started. */
    public static RepeatAction shake(int times) {
        // The moves add up to -4 + 8 - 4 = 0 units over 0.05 + 0.1 + 0.05 = 0.2 seconds, so every
        // leg runs at the same speed and each repeat ends at the start.
        return repeat(times, sequence(moveBy(-SHAKE_OFFSET, 0f, SHAKE_TIME),
                moveBy(2f * SHAKE_OFFSET, 0f, 2f * SHAKE_TIME),
                moveBy(-SHAKE_OFFSET, 0f, SHAKE_TIME)));
    }

    /** times pulses: the actor shrinks to scale and grows back to full size. */
    public static RepeatAction pulse(float scale, int times) {
        // Each repeat takes 0.2 seconds and grows back to an absolute scale of 1, so an actor that
        // started at another scale ends at 1.
        return repeat(times, sequence(scaleTo(scale, scale, PULSE_TIME), scaleTo(1f, 1f, PULSE_TIME)));
    }
}
