package o0;

import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Adapter: the obfuscated name of com.badlogic.gdx.backends.android.AndroidApplication. */
public class a_2 extends AndroidApplication {
    public View F(ApplicationListener listener, AndroidApplicationConfiguration config) { return initializeForView(listener, config); }
}
