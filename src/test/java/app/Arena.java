/*
 * Runs every setup and teardown step on the HeadlessGame's application thread, where the GL-backed
 * assets are created and disposed.
 */
package app;

import app.collision.DeviceType;
import app.collision.MainGame;
import assets.AssetManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import org.junit.rules.ExternalResource;

/**
 * A headless application with the base assets and one level's assets loaded, and a stage the size
 * of the phone layout: the ground on which entities are built without a whole MainGame. A test
 * class holds one as its class rule.
 */
public final class Arena extends ExternalResource
{
    public HeadlessGame app;
    public Stage stage;
    public com.badlogic.gdx.assets.AssetManager level;

    @Override
    protected void before() throws Exception
    {
        app = new HeadlessGame(new ApplicationAdapter() { });
        app.run(() -> {
            // The language the fonts are chosen by.
            new MainGame(null, "en", 450, 562);
            AssetManager.getInstance().loadBaseAssets(DeviceType.MOBILE);
            // Base assets load step by step, and the thread yields until the shared manager
            // reports everything done.
            while (!AssetManager.getInstance().update()) {
                Thread.yield();
            }
            // A separate manager for level 1's robot assets, which tests pass to entity
            // constructors; unlike the base assets, it is disposed in after.
            level = new com.badlogic.gdx.assets.AssetManager();
            AssetManager.getInstance().loadRobotAssets(level, 1, new Array<>());
            level.finishLoading();
            stage = new Stage((Viewport) new ExtendViewport(900, 1125));
        });
    }

    @Override
    protected void after()
    {
        // Teardown failures become AssertionErrors. The finally block closes the application even
        // when dispose fails, so no application is left running for the next test class.
        try {
            app.run(() -> {
                stage.dispose();
                level.dispose();
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            app.close();
        }
    }
}
