package app.obstacle;

import assets.AssetPaths;
import core.Game;
import app.entities.Actor;
import scene.World;

public class CityWall extends Actor {

    /**
     * Only "city-1" and "city-3" get a texture and a draw layer. Any other sprite name leaves both
     * unset but still applies the size.
     */
    public CityWall(World world, String sprite, float x, float y, float width, float height, Game game) {
        super(x, y, world);
        switch (sprite) {
            case "city-1":
                setTexture(game.getAsset(AssetPaths.backgroundCity1));
                setLayer(0);
                break;
            case "city-3":
                setTexture(game.getAsset(AssetPaths.backgroundCity3));
                setLayer(100);
                break;
            default:
                break;
        }
        setWidth(width);
        setHeight(height);
    }
}
