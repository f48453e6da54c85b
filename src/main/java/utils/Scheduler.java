package utils;

import com.badlogic.gdx.utils.Timer;

/** The game's name for com.badlogic.gdx.utils.Timer: Scheduler.Task and Scheduler.schedule are Timer's. */
public class Scheduler extends Timer {
}
