/*
 * Holds the one Drawable a grid screen's item is built from, fixed at construction.
 */
package config;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Config of a grid screen: the settings its item is drawn from.
 */
public class GridConfig {
    private final Drawable settings;

    public GridConfig(Drawable settings) {
        this.settings = settings;
    }

    public Drawable getSettings() {
        return settings;
    }
}
