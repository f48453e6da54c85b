package o0;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Adapter: the obfuscated name of com.badlogic.gdx.backends.android.AndroidApplicationConfiguration. */
public class c_2 extends AndroidApplicationConfiguration {
}
