package app;

import app.collision.DeviceType;
import app.collision.MainGame;
import assets.AssetManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.utils.Array;

/**
 * A headless application with the base assets and one level's assets loaded, and a stage the size
 * of the phone layout: the ground on which entities are built without a whole MainGame.
 */
public final class Arena implements AutoCloseable
{
    public final HeadlessGame app = new HeadlessGame(new ApplicationAdapter() { });
    public r1.h_2 stage;
    public k0.e_2 level;

    public Arena() throws Exception
    {
        app.run(() -> {
            // The language the fonts are chosen by.
            new MainGame(null, "en", 450, 562);
            AssetManager.getInstance().loadBaseAssets(DeviceType.MOBILE);
            while (!AssetManager.getInstance().update()) {
                Thread.yield();
            }
            level = new k0.e_2();
            AssetManager.getInstance().loadRobotAssets(level, 1, new Array<>());
            level.finishLoading();
            stage = new r1.h_2((y1.b_2) new y1.a_2(900, 1125));
        });
    }

    @Override
    public void close() throws Exception
    {
        app.run(() -> {
            stage.dispose();
            level.dispose();
        });
        app.close();
    }
}
