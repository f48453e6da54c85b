package v1;

import com.badlogic.gdx.utils.Timer;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.Timer. */
public class y0_2 extends Timer {
    public Timer.Task f(Timer.Task task, float delaySeconds, float intervalSeconds) { return scheduleTask(task, delaySeconds, intervalSeconds); }
    public void h() { start(); }
    public void i() { stop(); }

    /** Adapter: the obfuscated name of com.badlogic.gdx.utils.Timer.Task. */
    public abstract static class a_2 extends Timer.Task {
    }
}
