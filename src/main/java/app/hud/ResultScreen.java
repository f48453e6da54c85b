/*
 * Builds the end-of-level results panel. It scores zero to three stars from the level stats, saves
 * the score, and lays out a three-column table on the level camera: title, stars, kill/time/pill
 * counts and navigation buttons. Behind it sit an overlay table with the backdrop and a
 * background-coloured title, plus two mirrored gun images at its sides. Flash effects spawn at
 * random above the panel. Level 60 is handled as the last one, with a different title and a retry
 * button in place of next. update must be called each frame to animate, and must not follow
 * dispose.
 */
package app.hud;

import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.ScreenScale;
import app.collision.Strings;
import app.stage.LevelScreen;

import assets.AssetManager;
import assets.AssetPaths;

import app.effects.FlashEffect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class ResultScreen {

	/**
	 * Holds only the lit stars, which are the ones that get the pulse animation.
	 */
	private Array<Image> stars = new Array<Image>();
	/**
	 * Starts with two flashes and grows each time the spark action fires.
	 */
	private Array<FlashEffect> effects = new Array<FlashEffect>();
	
	private Table panel;
	private Table overlay;

	public ResultScreen(final MainGame game, final int levelNumber, final LevelScreen.LevelStats stats) {
		
		panel = new Table();
		overlay = new Table();
		
		TextureAtlas atlas = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
		// Levels from 60 up show the game-over title, and all others show the victory title.
		String title = levelNumber >= 60 ? Strings.getGameOverTitle() : Strings.getVictoryTitle();
		
		final Label lblTitle = new Label(title, new Label.LabelStyle(AssetManager.getInstance().getLargeFont(),
				Color.WHITE));
		final Label lblBgTitle = new Label(title, new Label.LabelStyle(AssetManager.getInstance().getLargeFont(),
				ScreenScale.BACKGROUND_COLOR));
		
		// The panel takes 47% of the world width, capped at 1152, and 65% of the height, capped at
		// 800. A 1920x1080 world gives 902.4x702.
		final float width = Math.min(game.worldWidth * 0.47f, 1152);
		final float height = Math.min(game.worldHeight * 0.65f, 800);
		
		panel.setSize(width, height);
		
		final Image gunLeft = new Image(atlas.findRegion("gun"));
		final Image gunRight = new Image(atlas.findRegion("gun"));
		gunRight.setScaleX(-1.0f);

		// Both guns are scaled to half the panel height, keeping their aspect. A panel 700 tall
		// with a 130x70 gun gives ratio 5, so each gun is 650x350.
		float h = height / 2.0f;
		float ratio;
		
		if (h > gunLeft.getHeight()) {
			ratio = h / gunLeft.getHeight();
		} else {
			ratio = h / gunLeft.getHeight();
		}
		
		gunLeft.setSize(gunLeft.getWidth() * ratio, h);
		gunRight.setSize(gunRight.getWidth() * ratio, h);
		
		// Star cell size is 5% of the world width, capped at 128.
		float size = Math.min(game.worldWidth * 0.05f, 128);
		
		// Shows elapsed seconds over the time limit.
		Label textTime = new Label(
				stats.getDurationSeconds() + "/"
						+ stats.getTimeLimit(),
				new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.WHITE));
		Label textShoot = new Label(
				stats.getRobotsDestroyed() + "/" + stats.getRobotCount(),
				new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.WHITE));
		Label textPill = new Label(
				stats.getPillsCollected() + "/" + stats.getTotalPills(),
				new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.WHITE));
		
		// One star for each goal reached
		int score = 0;

		if (stats.getPillsCollected() == stats.getTotalPills()) {
			score++;
		}

		// Finishing exactly on the limit still earns the time star. The pill star needs every pill
		// collected.
		if (stats.getTimeLimit() >= stats.getDurationSeconds()) {
			score++;
		}

		// The goal is met when at least 90% of the robots are destroyed, so 20 robots need 18.
		if (stats.getRobotCount() * 0.90f <= stats.getRobotsDestroyed()) {
			score++;
		}

		// Stores the score for this level before any of the display is built.
		GamePreferences.instance.setLevelStars(levelNumber, score);
		
		Image star1;
		Image star2;
		Image star3;

		// Stat icons are sized to the text height, so each icon matches its label.
		float shootSize = textPill.getHeight();

		// All three star images are always created for the layout. Only the lit ones are put into
		// stars and animated.
		if (score == 0) {

			star1 = new Image(atlas.findRegion("star_off"));
			star2 = new Image(atlas.findRegion("star_off"));
			star3 = new Image(atlas.findRegion("star_off"));

		} else if (score == 1) {

			star1 = new Image(atlas.findRegion("star_on"));
			star2 = new Image(atlas.findRegion("star_off"));
			star3 = new Image(atlas.findRegion("star_off"));

			stars.add(star1);

		} else if (score == 2) {

			star1 = new Image(atlas.findRegion("star_on"));
			star2 = new Image(atlas.findRegion("star_on"));
			star3 = new Image(atlas.findRegion("star_off"));

			stars.add(star1);
			stars.add(star2);

		} else {

			star1 = new Image(atlas.findRegion("star_on"));
			star2 = new Image(atlas.findRegion("star_on"));
			star3 = new Image(atlas.findRegion("star_on"));

			stars.add(star1);
			stars.add(star2);
			stars.add(star3);
		}
		// Lit stars start at 0.5, 1.5 and 2.5 s. Each cycle lasts 7.95 s (0.95 s of scale and
		// wobble plus a 7 s pause). Only the first star plays the sound, so it sounds once per
		// cycle.
		for (int i = 0; i < stars.size; i++) {
			final boolean audio = (i == 0);
			// Every star pivots on the centre of star1's region, so it scales and rotates in
			// place.
			stars.get(i)
					.setOrigin(star1.getWidth() / 2.0f, star1.getHeight() / 2.0f);
			stars.get(i)
					.addAction(
							Actions.sequence(Actions.delay(0.5f + i),
									Actions.forever(Actions.sequence(
											Actions.run(new Runnable() {
												@Override
												public void run() {
													if (audio) {
														GameFeedback.getInstance().playStar();
													}
												}
											}),
											Actions.scaleTo(1.6f, 1.6f, 0.25f),
											Actions.rotateBy(10.0f, 0.1f),
											Actions.rotateBy(-20.f, 0.2f),
											Actions.rotateBy(10.0f, 0.1f),
											Actions.scaleTo(1.0f, 1.0f, 0.3f),
											Actions.delay(7.0f)))));
		}

		Image imgKill = new Image(atlas.findRegion("icon_kill"));
		Image imgTime = new Image(atlas.findRegion("icon_time"));
		Image imgPill = new Image(atlas.findRegion("pill"));
		
		// The title spans all three columns. Rows below hold the stars, the stats and the buttons.
		panel.add(lblTitle).expandY().colspan(3);
		panel.row();
		// The outer stars hug the middle one, which is padded by a third of a star on each side.
		panel.add(star1).width(size).height(size).right();
		panel.add(star2).width(size).height(size)
				.pad(size / 3.0f);
		panel.add(star3).width(size).height(size).left();
		panel.row();

		Table killRow = new Table();

		killRow.add(imgKill).width(shootSize)
				.height(shootSize);
		killRow.add(textShoot);

		panel.add(killRow).width(shootSize)
				.height(shootSize).left();

		Table timeRow = new Table();

		timeRow.add(imgTime).width(shootSize)
				.height(shootSize);
		timeRow.add(textTime);

		panel.add(timeRow).width(shootSize)
				.height(shootSize);

		Table pillRow = new Table();

		pillRow.add(imgPill).width(shootSize * 1.10f)
				.height(shootSize);
		pillRow.add(textPill);

		panel.add(pillRow).width(shootSize)
				.height(shootSize).expandY()
				.right();

		panel.row();

		ImageButton btnHome = ButtonFactory.createHomeButton(game, atlas);

		// Clamped so level 60 yields 60, which makes the retry button replay the last level.
		int nextLevel = levelNumber + 1;

		if (nextLevel > 60) {
			nextLevel = 60;
		}

		panel.add(btnHome)
				.height(btnHome.getHeight())
				.width(btnHome.getWidth())
				.top().expandY().right()
				.padRight(btnHome.getWidth()/ 3f);

		panel.add(ButtonFactory.createMenuButton(game, atlas, false))
				.height(btnHome.getHeight())
				.width(btnHome.getWidth()).expandY()
				.top();

		// Levels before 60 offer the next level. Level 60 offers a retry instead.
		if (levelNumber < 60) {
			panel.add(ButtonFactory.createNextButton(game, atlas, nextLevel))
					.height(btnHome.getHeight())
					.width(btnHome.getWidth())
					.top().left()
					.padLeft(btnHome.getWidth() / 3f);
		} else {
			panel.add(ButtonFactory.createRetryButton(game, atlas, nextLevel))
					.height(btnHome.getHeight())
					.width(btnHome.getWidth())
					.top().left()
					.padLeft(btnHome.getWidth() / 3f);
		}

		// Centres the panel on the level camera's position.
		panel.setPosition(LevelScreen.cameraX - panel.getWidth() / 2f, 
						  LevelScreen.cameraY - panel.getHeight() / 2f);

		// The overlay mirrors the panel's rows with empty cells of the same heights, so its
		// background-coloured title lines up under the white one.
		overlay.setSize(width, height);
		overlay.setBackground(new TextureRegionDrawable(atlas.findRegion("bg_setting")));
		overlay.add(lblBgTitle).expandY().padTop(10.0f);
		overlay.row();
		overlay.add().height(size);
		overlay.row();
		overlay.add().height(shootSize).expandY();
		overlay.row();
		overlay.add().height(btnHome.getHeight()).expandY();
		// Uses the panel's size, which equals the overlay's, so both tables share one rectangle.
		overlay.setPosition(LevelScreen.cameraX - panel.getWidth() / 2f, 
							LevelScreen.cameraY - panel.getHeight() / 2f);
		
		// The left gun overlaps the panel's left edge by 20% of its width. The right gun is
		// flipped with scaleX -1 about its left-edge origin, so it draws leftward from its x and
		// overlaps the right edge by the same 20%.
		gunLeft.setPosition(panel.getX() - gunLeft.getWidth() + (gunLeft.getWidth() * 0.2f),
							panel.getY() + (panel.getHeight() * 0.70f));
		gunRight.setPosition(panel.getX() + panel.getWidth() + (gunLeft.getWidth() * 0.8f),
				panel.getY() + (panel.getHeight() * 0.70f));
		
		// Added in this order so the overlay and panel draw over the guns, with the panel on top.
		game.getWorld().addActor(gunLeft);
		game.getWorld().addActor(gunRight);
		
		game.getWorld().addActor(overlay);
		game.getWorld().addActor(panel);
		
		// Two initial flashes, one to each side of the camera, in the upper part of the world.
		effects.add(new FlashEffect(game.getWorld(),
				MathUtils.random(15, 25), 
				LevelScreen.cameraX - game.worldWidth * MathUtils.random(0.2f, 0.45f), 
				game.worldHeight * MathUtils.random(0.6f, 0.9f)));
		
		effects.add(new FlashEffect(game.getWorld(),
				MathUtils.random(15, 25), 
				LevelScreen.cameraX + game.worldWidth * MathUtils.random(0.2f, 0.45f), 
				game.worldHeight * MathUtils.random(0.6f, 0.9f)));
		
		// The delay is drawn once, when the action is built, so every repeat waits the same time.
		// Each run adds a flash on a random side.
		RepeatAction sparkAction = Actions.forever(Actions.sequence(Actions.delay(MathUtils.random(2.0f, 4.0f)),
							 Actions.run(new Runnable() {
								@Override
								public void run() {
									float x;
									if (MathUtils.randomBoolean()) {
										x = LevelScreen.cameraX
												- game.worldWidth * MathUtils.random(0.2f, 0.45f);
									} else {
										x = LevelScreen.cameraX
												+ game.worldWidth * MathUtils.random(0.15f, 0.45f);
									}
									
									effects.add(new FlashEffect(game.getWorld(),
											MathUtils.random(15, 25),
											x,
											game.worldHeight * MathUtils.random(0.65f, 0.95f)));
								}
							 })));
		
		if (levelNumber >= 60) {
			panel.addAction(sparkAction);
			panel.addAction(sparkAction);
		}
		
		// The spark loop runs as one of the panel's actions, so it advances only through panel.act
		// in update.
		panel.addAction(sparkAction);
		panel.addAction(sparkAction);
		
		// Raises the overlay and the panel above the stage's other actors, keeping the panel over
		// the overlay.
		overlay.setZIndex(1005);
		panel.setZIndex(1010);
	}
	
	/**
	 * Call once per frame. It acts the panel, overlay, lit stars and every flash effect, including
	 * those added while this runs.
	 */
	public void update(float deltaTime) {
		panel.act(deltaTime);
		overlay.act(deltaTime);
		
		for (Image image : new Array.ArrayIterable<Image>(stars)) {
			image.act(deltaTime);
		}
		
		for (FlashEffect spark : new Array.ArrayIterable<FlashEffect>(effects)) {
			spark.update(deltaTime);
		}
	}
	
	/**
	 * Removes the panel and overlay from the stage, drops the lists and swallows any exception.
	 * After this, update would hit null fields.
	 */
	public void dispose() {
		try {
			if (panel != null) {
				panel.clear();
				panel.remove();
				panel = null;
			}
			
			if (overlay != null) {
				overlay.clear();
				overlay.remove();
				overlay = null;
			}
			
			if (stars != null) {
				stars.clear();
				stars = null;
			}
			
			if (effects != null) {
				effects.clear();
				effects = null;
			}
		} catch (Exception e) {
		}
	}
}
