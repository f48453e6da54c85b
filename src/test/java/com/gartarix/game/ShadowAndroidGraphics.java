/*
 * Takes effect only where a test lists it among its @Config shadows with the backend package
 * instrumented, as AndroidLauncherTest does.
 */
package com.gartarix.game;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL: reports OpenGL ES 2.0 as present so the game view can be built. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
