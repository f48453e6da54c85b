package app.obstacle;

import assets.AssetManager;
import assets.AssetPaths;
import core.Game;
import app.entities.Actor;
import graphics.Assets;
import graphics.FrameAnimation;
import graphics.Item;
import scene.World;

/**
 * Desert prop chosen by type. A null type throws NullPointerException at the switch before any
 * field is set.
 */
public class DesertObstacle extends Actor {

    private final DesertObstacleType obstacleType;

    public DesertObstacle(float x, float y, World world, float width, float height, DesertObstacleType obstacleType, Game game) {
        super(x, y, world);
        Assets atlas = game.getAsset(AssetPaths.obstacleAtlas);
        final FrameAnimation<Item> pool;
        switch (obstacleType) {
            case ROUND_CACTUS:
                pool = new FrameAnimation<>(1f, atlas.findRegions("roundCactus"), FrameAnimation.RenderMode.NORMAL);
                setAnimation(pool);
                setSize(width, height);
                setPadding(8);
                break;
            case TALL_CACTUS:
                pool = new FrameAnimation<>(1f, atlas.findRegions("tallCactus"), FrameAnimation.RenderMode.NORMAL);
                setAnimation(pool);
                setSize(width, height);
                setPadding(8);
                break;
            case TUMBLEWEED:
                pool = new FrameAnimation<>(1f, atlas.findRegions("tumbleweed"), FrameAnimation.RenderMode.NORMAL);
                setAnimation(pool);
                setSize(width, height);
                setPadding(8);
                break;
            // Bramble uses padding 12 where the other animated props use 8.
            case BRAMBLE_TILE:
                pool = new FrameAnimation<>(1f, atlas.findRegions("brambleTile"), FrameAnimation.RenderMode.NORMAL);
                setAnimation(pool);
                setSize(width, height);
                setPadding(12);
                break;
            // Invisible rectangle. It keeps bounds and stays active, so it still takes part in
            // collision without being drawn.
            case OBSCURITY:
                setTexture(AssetManager.getInstance().get(AssetPaths.rectangleTexture));
                setSize(width, height);
                updateBounds();
                setVisible(false);
                break;
            // Any type without its own case gets a plain visible rectangle.
            default:
                setTexture(AssetManager.getInstance().get(AssetPaths.rectangleTexture));
                setSize(width, height);
                updateBounds();
                break;
        }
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
