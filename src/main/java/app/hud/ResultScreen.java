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

import t1.d_2;
import t1.g_2;
import t1.o_2;

public class ResultScreen {

	private v1.a_2<d_2> stars = new v1.a_2<d_2>();
	private v1.a_2<FlashEffect> effects = new v1.a_2<FlashEffect>();
	
	private o_2 panel;
	private o_2 overlay;

	public ResultScreen(final MainGame game, final int levelNumber, final LevelScreen.LevelStats stats) {
		
		panel = new o_2();
		overlay = new o_2();
		
		t0.o_2 atlas = new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));
		// Levels at or above 60 get this other title and, further down, a Retry button instead of
		// Next.
		String title = levelNumber >= 60 ? Strings.getGameOverTitle() : Strings.getVictoryTitle();
		
		final g_2 lblTitle = new g_2(title, new g_2.a_2(AssetManager.getInstance().getLargeFont(),
				s0.b_2.e));
		final g_2 lblBgTitle = new g_2(title, new g_2.a_2(AssetManager.getInstance().getLargeFont(),
				ScreenScale.BACKGROUND_COLOR));
		
		// Width is 47% of the world width capped at 1152, so a 1920-wide world gives 902.4. Height
		// is capped the same way at 65% and 800.
		final float width = Math.min(game.worldWidth * 0.47f, 1152);
		final float height = Math.min(game.worldHeight * 0.65f, 800);
		
		panel.s0(width, height);
		
		final d_2 gunLeft = new d_2(atlas.o("gun"));
		final d_2 gunRight = new d_2(atlas.o("gun"));
		gunRight.r0(-1.0f);

		float h = height / 2.0f;
		float ratio;
		
		if (h > gunLeft.E()) {
			ratio = h / gunLeft.E();
		} else {
			ratio = h / gunLeft.E();
		}
		
		gunLeft.s0(gunLeft.O() * ratio, h);
		gunRight.s0(gunRight.O() * ratio, h);
		
		float size = Math.min(game.worldWidth * 0.05f, 128);
		
		g_2 textTime = new g_2(
				stats.getDurationMillis() + "/"
						+ stats.getLives(),
				new g_2.a_2(AssetManager.getInstance().getSmallFont(), s0.b_2.e));
		g_2 textShoot = new g_2(
				stats.getShots() + "/" + stats.getStars(),
				new g_2.a_2(AssetManager.getInstance().getSmallFont(), s0.b_2.e));
		g_2 textPill = new g_2(
				stats.getMultiplier() + "/" + stats.getBonus(),
				new g_2.a_2(AssetManager.getInstance().getSmallFont(), s0.b_2.e));
		
		// One star for each goal reached
		int score = 0;

		if (stats.getMultiplier() == stats.getBonus()) {
			score++;
		}

		if (stats.getLives() >= stats.getDurationMillis()) {
			score++;
		}

		// The goal is met when shots reach at least 90% of stars, so 20 stars need 18 shots.
		if (stats.getStars() * 0.90f <= stats.getShots()) {
			score++;
		}

		// The score is 0 to 3 and is saved for this level before any star image is chosen.
		GamePreferences.instance.setLevelStars(levelNumber, score);
		
		d_2 star1;
		d_2 star2;
		d_2 star3;

		// Every stat row, with its icon and cell, takes its size from the text height of textPill.
		float shootSize = textPill.E();

		// Only lit stars go into stars, so only they are animated below and updated in update().
		// All three images are still placed in the panel.
		if (score == 0) {

			star1 = new d_2(atlas.o("star_off"));
			star2 = new d_2(atlas.o("star_off"));
			star3 = new d_2(atlas.o("star_off"));

		} else if (score == 1) {

			star1 = new d_2(atlas.o("star_on"));
			star2 = new d_2(atlas.o("star_off"));
			star3 = new d_2(atlas.o("star_off"));

			stars.j(star1);

		} else if (score == 2) {

			star1 = new d_2(atlas.o("star_on"));
			star2 = new d_2(atlas.o("star_on"));
			star3 = new d_2(atlas.o("star_off"));

			stars.j(star1);
			stars.j(star2);

		} else {

			star1 = new d_2(atlas.o("star_on"));
			star2 = new d_2(atlas.o("star_on"));
			star3 = new d_2(atlas.o("star_on"));

			stars.j(star1);
			stars.j(star2);
			stars.j(star3);
		}
		for (int i = 0; i < stars.size; i++) {
			// Only the first lit star plays the sound, so there is one sound per screen however
			// many stars are lit.
			final boolean audio = (i == 0);
			stars.get(i)
					.j0(star1.O() / 2.0f, star1.E() / 2.0f);
			stars.get(i)
					.r(
							s1.a_2.y(s1.a_2.e(0.5f + i),
									s1.a_2.i(s1.a_2.C(
											s1.a_2.u(new Runnable() {
												@Override
												public void run() {
													if (audio) {
														GameFeedback.getInstance().playStar();
													}
												}
											}),
											s1.a_2.v(1.6f, 1.6f, 0.25f),
											s1.a_2.q(10.0f, 0.1f),
											s1.a_2.q(-20.f, 0.2f),
											s1.a_2.q(10.0f, 0.1f),
											s1.a_2.v(1.0f, 1.0f, 0.3f),
											s1.a_2.e(7.0f)))));
		}

		d_2 imgKill = new d_2(atlas.o("icon_kill"));
		d_2 imgTime = new d_2(atlas.o("icon_time"));
		d_2 imgPill = new d_2(atlas.o("pill"));
		
		panel.Y0(lblTitle).g().c(3);
		panel.p1();
		panel.Y0(star1).v(size).i(size).q();
		panel.Y0(star2).v(size).i(size)
				.m(size / 3.0f);
		panel.Y0(star3).v(size).i(size).k();
		panel.p1();

		o_2 t1 = new o_2();

		t1.Y0(imgKill).v(shootSize)
				.i(shootSize);
		t1.Y0(textShoot);

		panel.Y0(t1).v(shootSize)
				.i(shootSize).k();

		o_2 t2 = new o_2();

		t2.Y0(imgTime).v(shootSize)
				.i(shootSize);
		t2.Y0(textTime);

		panel.Y0(t2).v(shootSize)
				.i(shootSize);

		o_2 t3 = new o_2();

		t3.Y0(imgPill).v(shootSize * 1.10f)
				.i(shootSize);
		t3.Y0(textPill);

		panel.Y0(t3).v(shootSize)
				.i(shootSize).g()
				.q();

		panel.p1();

		t1.e_2 btnHome = ButtonFactory.createHomeButton(game, atlas);

		// The Next target is capped at 60, so level 60 passes 60 to Retry, which is the same
		// level.
		int level = levelNumber + 1;

		if (level > 60) {
			level = 60;
		}

		panel.Y0(btnHome)
				.i(btnHome.E())
				.v(btnHome.O())
				.u().g().q()
				.o(btnHome.O()/ 3f);

		panel.Y0(ButtonFactory.createMenuButton(game, atlas, false))
				.i(btnHome.E())
				.v(btnHome.O()).g()
				.u();

		if (levelNumber < 60) {
			panel.Y0(ButtonFactory.createNextButton(game, atlas, level))
					.i(btnHome.E())
					.v(btnHome.O())
					.u().k()
					.n(btnHome.O() / 3f);
		} else {
			panel.Y0(ButtonFactory.createRetryButton(game, atlas, level))
					.i(btnHome.E())
					.v(btnHome.O())
					.u().k()
					.n(btnHome.O() / 3f);
		}

		panel.n0(LevelScreen.screenScaleX - panel.O() / 2f, 
						  LevelScreen.screenScaleY - panel.E() / 2f);

		overlay.s0(width, height);
		overlay.q1(new u1.j_2(atlas.o("bg_setting")));
		overlay.Y0(lblBgTitle).g().p(10.0f);
		overlay.p1();
		overlay.X0().i(size);
		overlay.p1();
		overlay.X0().i(shootSize).g();
		overlay.p1();
		overlay.X0().i(btnHome.E()).g();
		// The overlay is placed from the panel's size. Both were given the same width and height,
		// so they line up.
		overlay.n0(LevelScreen.screenScaleX - panel.O() / 2f, 
							LevelScreen.screenScaleY - panel.E() / 2f);
		
		// The left gun sits 70% of the way up the panel and overlaps its left edge by 20% of the
		// gun's width.
		gunLeft.n0(panel.P() - gunLeft.O() + (gunLeft.O() * 0.2f),
							panel.R() + (panel.E() * 0.70f));
		gunRight.n0(panel.P() + panel.O() + (gunLeft.O() * 0.8f),
				panel.R() + (panel.E() * 0.70f));
		
		game.getWorld().S(gunLeft);
		game.getWorld().S(gunRight);
		
		game.getWorld().S(overlay);
		game.getWorld().S(panel);
		
		// Two opening sparks, one on each side of centre, are offset by 20% to 45% of the world
		// width and placed 60% to 90% up the world height.
		effects.j(new FlashEffect(game.getWorld(),
				n1.h_2.m(15, 25), 
				LevelScreen.screenScaleX - game.worldWidth * n1.h_2.k(0.2f, 0.45f), 
				game.worldHeight * n1.h_2.k(0.6f, 0.9f)));
		
		effects.j(new FlashEffect(game.getWorld(),
				n1.h_2.m(15, 25), 
				LevelScreen.screenScaleX + game.worldWidth * n1.h_2.k(0.2f, 0.45f), 
				game.worldHeight * n1.h_2.k(0.6f, 0.9f)));
		
		// Inside the anonymous Runnable, "this" would refer to the Runnable, so the screen is
		// reached through this reference.
		final ResultScreen self = this;
		
		// The range 2 to 4 is drawn once, when this action is built. The side and position inside
		// run() are drawn again on every run.
		com.badlogic.gdx.scenes.scene2d.actions.RepeatAction sparkAction = s1.a_2.i(s1.a_2.y(s1.a_2.e(n1.h_2.k(2.0f, 4.0f)),
							 s1.a_2.u(new Runnable() {
								@Override
								public void run() {
									float x;
									if (n1.h_2.n()) {
										x = LevelScreen.screenScaleX
												- game.worldWidth * n1.h_2.k(0.2f, 0.45f);
									} else {
										x = LevelScreen.screenScaleX
												+ game.worldWidth * n1.h_2.k(0.15f, 0.45f);
									}
									
									self.effects.j(new FlashEffect(game.getWorld(),
											n1.h_2.m(15, 25),
											x,
											game.worldHeight * n1.h_2.k(0.65f, 0.95f)));
								}
							 })));
		
		// The same action object is attached four times for levels at or above 60 and twice
		// otherwise.
		if (levelNumber >= 60) {
			panel.r(sparkAction);
			panel.r(sparkAction);
		}
		
		panel.r(sparkAction);
		panel.r(sparkAction);
		
		// The overlay keeps the smaller of the two values, the same order in which the two were
		// added to the world.
		overlay.z0(1005);
		panel.z0(1010);
	}
	
	public void update(float deltaTime) {
		panel.q(deltaTime);
		overlay.q(deltaTime);
		
		for (d_2 image : new v1.a_2.b_2<d_2>(stars)) {
			image.q(deltaTime);
		}
		
		for (FlashEffect spark : new v1.a_2.b_2<FlashEffect>(effects)) {
			spark.update(deltaTime);
		}
	}
	
	/**
	 * Each field is nulled once released, so a repeat call skips it. update() must not run after
	 * this, or it throws on the null fields. Any exception here is swallowed.
	 */
	public void dispose() {
		try {
			if (panel != null) {
				panel.t();
				panel.b0();
				panel = null;
			}
			
			if (overlay != null) {
				overlay.t();
				overlay.b0();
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
