package hazard;

import app.entities.Actor;
import assets.AssetManager;
import assets.AssetPaths;
import world.World2;

public class Trap extends Actor {

    HazardType type;

    /**
     * Size is set before the origin so the origin centres on the new size; traps start disabled.
     */
    public Trap(float x, float y, float w, float h, World2 world, HazardType type) {
        super(x, y, world);
        this.type = type;

        setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));

        setVisible(true);


        setSize(w, h);


        setOrigin(getWidth() / 2, getHeight() / 2);

        build();

        setEnabled(false);
    }


    public HazardType getType() {
        return type;
    }
}
