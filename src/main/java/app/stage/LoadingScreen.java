/*
 * Shows a splash image while the project's AssetManager loads the base assets, then switches to
 * TitleScreen. The constructor clears the actor world, starts the loading and applies the sound
 * preference. Each render either disposes the game on BACK or polls loading and draws the splash.
 */
package app.stage;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.ScreenScale;
import assets.AssetManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Batch;

public class LoadingScreen extends ScreenAdapter {

	private final Texture splash;
	private final MainGame game;


	public LoadingScreen(MainGame gameInstance) {
		this.game = gameInstance;
		gameInstance.getWorld().clear();
		splash = AssetManager.getInstance().getSplashScreen();
		AssetManager.getInstance().loadBaseAssets(gameInstance.deviceType);
		try {
			// If applying the sound setting throws, the saved preference is switched off.
			GameFeedback.getInstance().setSoundEnabled(GamePreferences.instance.isSoundOn());
		} catch (Exception e) {
			GamePreferences.instance.setSoundOn(false);
		}
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	private void renderLoading() {

		// update() returns true once loading is done; the title font is fetched before the title
		// screen is shown.
		if (AssetManager.getInstance().update()) {
			AssetManager.getInstance().getTitleFont();
			game.setScreen(new TitleScreen(game));
		}

		Gdx.gl.glClearColor(0x22 / 255f, 0x22 / 255f, 0x22 / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Batch batch = game.getWorld().getBatch();

		batch.begin();
		// Draws a square whose side is 54% of the screen height, centred horizontally; for example
		// 1920x1080 gives side 583.2 at x = 960 - 291.6 = 668.4 and y = 378.
		batch.draw(
				splash,
				ScreenScale.widthPercent(50f) - ScreenScale.heightPercent(27f),
				ScreenScale.heightPercent(35f),
				ScreenScale.heightPercent(54f),
				ScreenScale.heightPercent(54f));

		batch.end();
	}

	@Override
	public void pause() {
		// Pausing disposes the whole game, and resuming starts a fresh LoadingScreen.
		game.dispose();
	}

	@Override
	public void resume() {
		game.setScreen(new LoadingScreen(game));
	}

	@Override
	public void resize(int width, int height) {
		game.getWorld().getViewport().update(width, height, true);
	}

	@Override
	public void render(float deltaTime) {
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.dispose();
		} else {
			renderLoading();
		}
	}

	@Override
	public void dispose() {
		hide();
	}

	@Override
	public void hide() {
		try {
			// A failure to dispose the splash sends the game to the title screen.
			splash.dispose();
		} catch (Exception ex) {
			game.setScreen(new TitleScreen(game));
		}
	}
}
