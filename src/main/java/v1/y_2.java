package v1;

import com.badlogic.gdx.utils.Logger;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.Logger. */
public class y_2 extends Logger {
    public y_2(String tag) {
        super(tag);
    }

    public void b(String message) { error(message); }
    public void e(String message) { info(message); }
}
