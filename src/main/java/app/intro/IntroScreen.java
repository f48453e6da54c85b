package app.intro;

import scene.Scene;

import config.GridConfig;

import graphics.Item;

public class IntroScreen extends Scene {

    private boolean mirrorX;
    private boolean mirrorY;
    private GridConfig config;

    public IntroScreen(GridConfig config, boolean mirrorX, boolean mirrorY) {
        super();

        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
        this.config = config;

        Item item = new Item(config.getSettings());
        // The single item gets the same mirror flags that are stored in the fields.
        item.setMirror(mirrorX, mirrorY);
        addItem(item);
    }
}
