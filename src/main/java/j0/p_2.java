package j0;

import com.badlogic.gdx.Preferences;

/** Thin wrapper: the obfuscated name of com.badlogic.gdx.Preferences, whose object the backend makes (see i_2.a.l). */
public class p_2 {
    private final Preferences preferences;

    public p_2(Preferences preferences) { this.preferences = preferences; }

    public Preferences a(String key, int value) { return preferences.putInteger(key, value); }
    public int b(String key, int defValue) { return preferences.getInteger(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    public Preferences putBoolean(String key, boolean value) { return preferences.putBoolean(key, value); }
    public void flush() { preferences.flush(); }
}
