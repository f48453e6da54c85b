/*
 * Loads a small PNG through libGDX's AssetManager in a headless application with a mocked GL. It
 * then checks that DefaultResourceLoader returns that texture when asked by path.
 */
package resource;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;

public class ResourceLoaderTest {
    @Test
    public void loadsTextureByPath() {
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {});
        try {
            GL20 gl = mock(GL20.class);
            when(gl.glGenTexture()).thenReturn(1);
            // The headless backend has no real GL, so the mock makes glGenTexture return handle 1,
            // which the loaded texture then carries.
            Gdx.gl = Gdx.gl20 = gl;
            AssetManager assets = new AssetManager();
            assets.load("resource/dot.png", Texture.class);
            assets.finishLoading();
            Texture texture = new ResourceLoader.DefaultResourceLoader(assets).load("resource/dot.png");
            assertEquals(2, texture.getWidth());
            assertEquals(1, texture.getTextureObjectHandle());
        } finally {
            // exit is in finally so the headless application shuts down even when an assertion
            // fails.
            app.exit();
        }
    }
}
