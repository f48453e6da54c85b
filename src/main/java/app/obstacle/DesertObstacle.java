/*
 * Builds a desert obstacle whose type picks an obstacle-atlas animation and collision padding, 8
 * for cacti and tumbleweed and 12 for bramble tiles. OBSCURITY instead takes the shared rectangle
 * texture, hidden but still active. The type is kept for callers, and every obstacle starts
 * active.
 */
package app.obstacle;

import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.g2d.Animation;
import app.entities.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class DesertObstacle extends Actor {

    private final DesertObstacleType obstacleType;

    /**
     * The atlas comes from the libGDX AssetManager passed in, while the rectangle texture comes
     * from the project's assets.AssetManager singleton, whose class the import names.
     */
    public DesertObstacle(float x, float y, Stage world, float width, float height, DesertObstacleType obstacleType, com.badlogic.gdx.assets.AssetManager assets) {
        super(x, y, world);
        TextureAtlas atlas = assets.get(AssetPaths.obstacleAtlas);
        switch (obstacleType) {
            case ROUND_CACTUS:
                setAnimation(new Animation<>(1f, atlas.findRegions("roundCactus"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPadding(8);
                break;
            case TALL_CACTUS:
                setAnimation(new Animation<>(1f, atlas.findRegions("tallCactus"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPadding(8);
                break;
            case TUMBLEWEED:
                setAnimation(new Animation<>(1f, atlas.findRegions("tumbleweed"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPadding(8);
                break;
            case BRAMBLE_TILE:
                setAnimation(new Animation<>(1f, atlas.findRegions("brambleTile"), Animation.PlayMode.NORMAL));
                setSize(width, height);
                setPadding(12);
                break;
            // Sized and given bounds like a collider, then hidden, so it takes part in play
            // without being drawn.
            case OBSCURITY:
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                setSize(width, height);
                updateBounds();
                setVisible(false);
                break;
            default:
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                setSize(width, height);
                updateBounds();
                break;
        }
        // Stored after the switch, since the switch reads only the parameter.
        this.obstacleType = obstacleType;
        setActive(true);
    }

    public DesertObstacleType getObstacleType() {
        return obstacleType;
    }

    public enum DesertObstacleType {
        ROUND_CACTUS, TALL_CACTUS, TUMBLEWEED, BRAMBLE_TILE, OBSCURITY
    }
}
