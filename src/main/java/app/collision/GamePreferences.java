/*
 * Stores player progress and settings in a libGDX Preferences store named LevelsPreferences,
 * reached through the single static instance. Getters return fixed defaults when a key is absent:
 * zero bullets, five lives, level one unlocked, zero stars and sound off. Each setter that writes
 * flushes at once, and stored stars and the unlocked level only ever rise.
 */
package app.collision;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences
{
    /**
     * Built when the class loads, so Gdx.app must already exist before anything touches
     * GamePreferences.
     */
    public static GamePreferences instance = new GamePreferences();

    private final Preferences prefs;

    private final String bulletsKey = "bullets-quantity";

    private final String livesKey = "lives-quantity";
    private final String lastUnlockedKey = "last-unlocked-level";
    private final String starsKey = "level-stars";
    private final String soundKey = "sound";

    private GamePreferences()
    {
        this.prefs = Gdx.app.getPreferences("LevelsPreferences");
    }

    public int getBullets()
    {
        return prefs.getInteger(bulletsKey, 0);
    }

    public int getLastUnlockedLevel()
    {
        return prefs.getInteger(lastUnlockedKey, 1);
    }

    public int getLevelStars(int level)
    {
        // Each level has its own key, made by putting the level number in front of the base key,
        // so level 12 reads "12level-stars".
        return prefs.getInteger(level+starsKey, 0);
    }

    public int getLives()
    {
        return prefs.getInteger(livesKey, 5);
    }

    public boolean isSoundOn()
    {
        return prefs.getBoolean(soundKey, false);
    }

    public void setLevelStars(int level, int stars)
    {
        // Stars only rise. With 2 stored, a new value of 1 is ignored; a new value of 5 passes
        // this check and is then capped to 3.
        if(stars <= getLevelStars(level))
            return;

        if(stars > 3)
            stars = 3;

        prefs.putInteger(level+starsKey, stars);
        prefs.flush();
    }

    public void setSoundOn(boolean soundOn)
    {
        prefs.putBoolean(soundKey, soundOn);
        prefs.flush();
        GameFeedback.getInstance().setSoundEnabled(soundOn);
    }

    public void setBullets(int quantity)
    {
        // Only the upper bound is enforced; negative quantities are stored as given.
        prefs.putInteger(bulletsKey, Math.min(500, quantity));
        prefs.flush();
    }

    public void setLives(int lives)
    {
        prefs.putInteger(livesKey, lives);
        prefs.flush();
    }

    public void setLastUnlockedLevel(int level)
    {
        int lastUnlocked = getLastUnlockedLevel();

        // the stored level never goes beyond 60
        if(level > 60) level = 60;

        if(lastUnlocked < level)
            prefs.putInteger(lastUnlockedKey, level);
        prefs.flush();
    }
}
