/*
 * An invisible rectangle actor used as a collider: it takes the shared rectangle texture, is
 * sized, gets bounds and starts active but hidden. Its passable flag is fixed at construction, and
 * the short constructor makes it false.
 */
package app.obstacle;

import assets.AssetManager;
import assets.AssetPaths;
import app.entities.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ObstacleBlock extends Actor {

    private final boolean passable;

    public ObstacleBlock(float x, float y, float width, float height, Stage world) {
        this(x, y, width, height, world, false);
    }

    public ObstacleBlock(float x, float y, float width, float height, Stage world, boolean passable) {
        super(x, y, world);
        this.passable = passable;
        setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
        setSize(width, height);
        updateBounds();
        setActive(true);
        setVisible(false);
    }

    public boolean getPassable() {
        return passable;
    }
}
