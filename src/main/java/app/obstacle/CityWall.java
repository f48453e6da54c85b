/*
 * A background actor: "city-1" and "city-3" each pick a background texture and a draw order
 * (z-index 0 or 100). Any other key sets no texture, and width and height are applied in every
 * case.
 */
package app.obstacle;

import assets.AssetPaths;
import com.badlogic.gdx.assets.AssetManager;
import app.entities.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class CityWall extends Actor {

    public CityWall(Stage world, String sprite, float x, float y, float width, float height, AssetManager assets) {
        super(x, y, world);
        switch (sprite) {
            case "city-1":
                setTexture(assets.get(AssetPaths.backgroundCity1));
                setZIndex(0);
                break;
            case "city-3":
                setTexture(assets.get(AssetPaths.backgroundCity3));
                setZIndex(100);
                break;
            default:
                break;
        }
        setWidth(width);
        setHeight(height);
    }
}
