/*
 * Builds a scene2d group holding one Item made from the config's settings and mirrored on each
 * axis by the given flags; the config and flags are also kept in fields.
 */
package app.intro;

import com.badlogic.gdx.scenes.scene2d.Group;

import config.GridConfig;


public class IntroScreen extends Group {

    private boolean mirrorX;
    private boolean mirrorY;
    private GridConfig config;

    public IntroScreen(GridConfig config, boolean mirrorX, boolean mirrorY) {
        super();

        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
        this.config = config;

        Item item = new Item(config.getSettings());
        item.setMirror(mirrorX, mirrorY);
        addActor(item);
    }
}
