package s1;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.actions.Actions (static delegates). */
public class a_2 extends Actions {
    public static AlphaAction b(float a) { return alpha(a); }

    public static AlphaAction c(float a, float duration) { return alpha(a, duration); }

    public static DelayAction e(float duration) { return delay(duration); }

    public static DelayAction f(float duration, Action delayedAction) { return delay(duration, delayedAction); }

    public static AlphaAction g(float duration) { return fadeIn(duration); }

    public static AlphaAction h(float duration) { return fadeOut(duration); }

    public static RepeatAction i(Action repeatedAction) { return forever(repeatedAction); }

    public static MoveByAction k(float amountX, float amountY, float duration) { return moveBy(amountX, amountY, duration); }

    public static RepeatAction p(int count, Action repeatedAction) { return repeat(count, repeatedAction); }

    public static RotateByAction q(float rotationAmount, float duration) { return rotateBy(rotationAmount, duration); }

    public static RunnableAction u(Runnable runnable) { return run(runnable); }

    public static ScaleToAction v(float x, float y, float duration) { return scaleTo(x, y, duration); }

    public static SequenceAction x(Action action1) { return sequence(action1); }

    public static SequenceAction y(Action action1, Action action2) { return sequence(action1, action2); }

    public static SequenceAction z(Action action1, Action action2, Action action3) { return sequence(action1, action2, action3); }

    public static SequenceAction B(Action action1, Action action2, Action action3, Action action4, Action action5) {
        return sequence(action1, action2, action3, action4, action5);
    }

    public static SequenceAction C(Action... actions) { return sequence(actions); }
}
