package j0;

import com.badlogic.gdx.Screen;

/** Adapter: the obfuscated name of com.badlogic.gdx.Screen. */
public interface q_2 extends Screen {
}
