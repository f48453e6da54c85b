package app.stage;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.ScreenScale;
import assets.AssetManager;

import j0.i_2;
import j0.r_2;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Batch;

public class LoadingScreen extends r_2 {

	private final Texture splash;
	private final MainGame game;


	/**
	 * If applying the sound setting throws, sound is switched off in the saved preferences.
	 */
	public LoadingScreen(MainGame gameInstance) {
		this.game = gameInstance;
		gameInstance.getWorld().Y();
		splash = AssetManager.getInstance().getSplashScreen();
		AssetManager.getInstance().loadBaseAssets(gameInstance.deviceType);
		try {
			GameFeedback.getInstance().setSoundEnabled(GamePreferences.instance.isSoundOn());
		} catch (Exception e) {
			GamePreferences.instance.setSoundOn(false);
		}
		i_2.d.b(4, true);
	}

	private void renderLoading() {

		if (AssetManager.getInstance().update()) {
			AssetManager.getInstance().getTitleFont();
			// The switch happens once loading completes, but this frame still draws the splash.
			game.g(new TitleScreen(game));
		}

		i_2.g.glClearColor(0x22 / 255f, 0x22 / 255f, 0x22 / 255f, 1);
		// 16384 is GL_COLOR_BUFFER_BIT.
		i_2.g.glClear(16384);

		Batch batch = game.getWorld().e0();

		batch.begin();
		// The splash is a square 54% of the screen height, centred horizontally. For example, at
		// 1920x1080 it sits at x = 960 - 291.6 = 668.4 with a side of 583.2.
		batch.draw(
				splash,
				ScreenScale.widthPercent(50f) - ScreenScale.heightPercent(27f),
				ScreenScale.heightPercent(35f),
				ScreenScale.heightPercent(54f),
				ScreenScale.heightPercent(54f));

		batch.end();
	}

	@Override
	public void a() {
		game.dispose();
	}

	@Override
	public void b() {
		// Starts loading again with a new LoadingScreen.
		game.g(new LoadingScreen(game));
	}

	@Override
	public void d(int width, int height) {
		game.getWorld().k0().o(width, height, true);
	}

	@Override
	public void e(float deltaTime) {
		if (i_2.d.c(4)) {
			game.dispose();
		} else {
			renderLoading();
		}
	}

	@Override
	public void f() {
		g();
	}

	@Override
	public void g() {
		try {
			splash.dispose();
		} catch (Exception ex) {
			game.g(new TitleScreen(game));
		}
	}
}
