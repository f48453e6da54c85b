package hazard;

import app.entities.Actor;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Trap extends Actor {

    HazardType type;

    /**
     * Size is set before the origin so the origin centres on the new size; traps start disabled.
     */
    public Trap(float x, float y, float w, float h, Stage world, HazardType type) {
        super(x, y, world);
        this.type = type;

        setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));

        setVisible(true);


        setSize(w, h);


        setOrigin(getWidth() / 2, getHeight() / 2);

        initialize();

        setEnabled(false);
    }


    /** A handled trap is taken out of play and off the stage, so it triggers only once. */
    public void consume() {
        setActive(false);
        remove();
    }

    public HazardType getType() {
        return type;
    }
}
