/*
 * Runs one playable level as a screen, driven by the LevelState machine. The constructor queues
 * this level's assets, sets music, banner and hazard flags, and works out the time limit. Each
 * render steps physics, runs updateGame, then draws the shared actor world. While LOADING,
 * updateGame polls the asset manager and calls startLevel once loading ends, which spawns the
 * entities and HUD and switches to PLAY. PLAY frames resolve collisions and update score, ammo and
 * hearts until a win at the professor or the player's death ends the level, and hide releases the
 * level's resources and sets RESTARTING.
 */
package app.stage;

import app.collision.BannerMode;
import app.collision.CollisionResolver;
import app.collision.GameFeedback;
import app.collision.GamePreferences;
import app.collision.MainGame;
import app.collision.Strings;
import app.effects.FlashEffect;
import app.entities.Bullet;
import app.entities.Crate2;
import app.entities.LevelBuilder;
import app.entities.Pickup;
import app.entities.Player;
import app.entities.PlayerHub;
import app.hud.ButtonPanel;
import app.hud.HomeScreen;
import app.hud.ResultScreen;
import app.hud.ThoughtBubble;
import app.hud.WeaponHud;
import app.obstacle.CityObstacle;
import assets.AssetManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.ScreenUtils;

import game.robot.Robot;
import game.robot.RobotState;

import hazard.HazardManager;

import com.badlogic.gdx.utils.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LevelScreen extends ScreenAdapter {
	/**
	 * Filled in as the level runs and handed to ResultScreen when the level is won.
	 */
	private final LevelStats levelStats;
	private final int levelNumber;
	private final Logger log;
	private final MainGame game;
	private final LevelBuilder level;
	/**
	 * A per-level libGDX asset manager, separate from the project's AssetManager singleton;
	 * updateGame steps it while LOADING and hide disposes it.
	 */
	private final com.badlogic.gdx.assets.AssetManager assets;
	private PlayerHub entities;
	private World physicsWorld;
	private HomeScreen progress;
	private ButtonPanel controls;
	private WeaponHud hud;
	/**
	 * Lowered once per shot, raised by 50 (up to 500) on an ammo pickup, and written back to
	 * preferences on a win so it carries into the next level.
	 */
	private int shotsLeft;
	/**
	 * Passed to CollisionResolver.resolveAll every PLAY frame and read back afterwards as the pill
	 * count.
	 */
	private AtomicInteger score;
	private boolean shotReady;
	private FlashEffect flashEffect;
	private ThoughtBubble thoughtBubble;
	/**
	 * Set in startLevel to 85% of the pills spawned, rounded; a win needs the score to reach it.
	 */
	private int targetScore;
	private LevelState state = LevelState.LOADING;
	private ResultScreen resultScreen;
	/**
	 * Wall-clock milliseconds taken at the end of startLevel, used for the duration stored on a
	 * win.
	 */
	private long startTime;
	/**
	 * Refreshed at the start of every updateGame, so the level label's Runnable picks up the
	 * current camera position when it runs later.
	 */
	public static float cameraX = 1;
	public static float cameraY = 1;

	/**
	 * Only starts loading here; the level itself is built later by startLevel, once updateGame
	 * sees the assets have finished.
	 */
	public LevelScreen(MainGame gameInstance, int levelIndex) {
		this.assets = new com.badlogic.gdx.assets.AssetManager();
		this.log = new Logger(this.getClass().getName());
		this.entities = new PlayerHub();
		this.shotReady = true;
		this.score = new AtomicInteger(0);
		GameFeedback.getInstance().stopMenuMusic();
		GameFeedback.getInstance().playLevelMusic();
		this.levelNumber = levelIndex;
		gameInstance.hideBanner();
		// A Box2D world with gravity of -10 on the y axis and sleeping bodies allowed; render
		// steps it every frame.
		this.physicsWorld = new World(new Vector2(0, -10), true);
		this.game = gameInstance;
		this.level = new LevelBuilder(this.levelNumber, gameInstance.getWorld(),
				assets);

		this.levelStats = new LevelStats();
		// The time limit in seconds comes from the map size, e.g. 5000 / 125 = 40. Past level 25 the
		// divisor is 105, so the same map gives 47.
		this.levelStats.setTimeLimit(level.getMapSize() / 125);
		if (levelIndex > 25) {
			this.levelStats.setTimeLimit(level.getMapSize() / 105);
		}
		AssetManager.getInstance().loadRobotAssets(assets, this.levelNumber, level.getEnemyTypes());
		// Cleared so the count read after startLevel covers only this level's spawns.
		Pickup.spawnCount = 0;
		shotsLeft = GamePreferences.instance.getBullets();

		controls = new ButtonPanel(gameInstance.getWorld(), gameInstance.deviceType);
		progress = new HomeScreen(gameInstance.getWorld());

		// The big banner shown during loading is switched to HIDE_BIG once loading completes in
		// updateGame.
		if (levelIndex > 6)
			gameInstance.adHandler.setBannerMode(BannerMode.SHOW_BIG);

		HazardManager hazardManager = HazardManager.instance;
		// Every level other than 1 sets active to false, so startLevel skips spawnIndicators
		// there.
		if (levelIndex == 1)
			hazardManager.resetFlags();
		else
			hazardManager.active = false;

	}

	/**
	 * Called once from updateGame on the frame loading finishes; it builds the level, the HUD and
	 * its listeners, and hands input to the actor world.
	 */
	private void startLevel() {
		try {
			this.level.spawnBackgrounds(entities);
			this.level.spawnPlatforms(this.levelNumber, entities);
			this.level.spawnPills(this.entities);
			this.level.spawnConstructions(this.levelNumber, entities);
			this.level.spawnEnemies(entities);
			this.level.spawnHeroes(this.entities);
			this.entities.getPlayer().setLives(GamePreferences.instance.getLives());

			// The loop runs for i from 0 to 20, so 21 inactive bullets are pooled up front for
			// fireBullet to reuse, and only when there is ammo.
			if (shotsLeft > 0)
				for (int i = 0; i <= 20; i++) {
					Bullet deactivatedBullet = new Bullet(0, 0, game.getWorld(), false);
					deactivatedBullet.deactivate();
					entities.addBullet(deactivatedBullet);
				}

			if (HazardManager.instance.active)
				this.level.spawnIndicators(this.entities);

			this.thoughtBubble = new ThoughtBubble(game.getWorld());

			// Animated level label
			Label levelLabel = new Label(
					Strings.getLevelTitle(levelNumber), 
					new Label.LabelStyle(
							AssetManager.getInstance().getLargeFont(),
							Color.WHITE));
			levelLabel.setPosition(cameraX, cameraY);
			game.getWorld().addActor(levelLabel);
			levelLabel.setVisible(false);
			// The label stays hidden for 0.1 s, then moves to the camera position of that moment,
			// shows for 1 s, fades over 3 s and removes itself.
			levelLabel.addAction(Actions.sequence(
					Actions.delay(.1f), 
					Actions.run(new Runnable() {
						@Override
						public void run() {
							levelLabel.setPosition(cameraX, cameraY);
							levelLabel.setVisible(true);
						}
					}), 
					Actions.delay(1f), 
					Actions.fadeOut(3f), 
					Actions.run(new Runnable() {
						@Override
						public void run() {
							levelLabel.remove();
						}
					})));

		} catch (Exception e) {
			// If a spawn step throws, the error is logged, the next level is unlocked, and setup
			// still goes on below.
			log.error(e.getMessage());
			GamePreferences.instance.setLastUnlockedLevel(this.levelNumber + 1);
		}
		// For example 40 pills give round(34.0) = 34 and 7 pills give round(5.95) = 6.
		this.targetScore = Math.round(Pickup.spawnCount * 0.85f);
		this.levelStats.setTotalPills(Pickup.spawnCount);
		this.hud = new WeaponHud(game, this.levelNumber, shotsLeft, this.entities.getPlayer().getLives(),
				this.targetScore);
		this.hud.getPauseButton().addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				LevelScreen.this.pauseGame();
				return true;
			}
		});
		// Attached to the whole HUD: while PAUSED any touch on it resumes play. In other states
		// the touch is consumed and nothing changes.
		ClickListener hideListener = new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (state == LevelState.PAUSED) {
					GameFeedback.getInstance().playClick();
					GameFeedback.getInstance().togglePause();
					GameFeedback.getInstance().resumeLevelMusic();
					state = LevelState.PLAY;
					hud.setOpen(false);
				}
				return true;
			};
		};
		this.hud.addListener(hideListener);
		this.state = LevelState.PLAY;
		// The BACK key is caught so that updateGame's isKeyPressed(BACK) checks see it.
		Gdx.input.setInputProcessor(game.getWorld());
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		startTime = System.currentTimeMillis();
		levelStats.setRobotCount(entities.getRobots().size);
	}

	private void clearScreen() {
		// Clears to a fixed background colour, then draws the actor world; render calls this after
		// updateGame, so the frame shows this update's changes.
		ScreenUtils.clear(
				0.78039217f,
				1f,
				0.972549f,
				1);
		game.getWorld().draw();
	}

	/* Fire with full consideration to the Orientation, and Hummer */
	private void fireBullet(ButtonPanel.ButtonState buttonState) {
		// shotReady is cleared on every shot and set again 125 ms later, which caps firing at one
		// shot per 125 ms.
		boolean canFire = buttonState.isHummerHeld() && buttonState.isGunActive() && shotReady
				&& entities.getPlayer().isAlive();
		if (!canFire)
			return;
		shotsLeft--;
		hud.setAmmo(shotsLeft);
		this.shotReady = false;
		GameFeedback.getInstance().playShot();
		boolean shootRight;
		Player hero = entities.getPlayer();
		shootRight = hero.isFacingRight();
		float heroX = hero.getX();
		float heroWidth = hero.getWidth();
		// The shot starts a random 1% to 10% of the player's height above getY(), so shots vary
		// slightly in height.
		float heroBodyY = hero.getY() + hero.getHeight() * MathUtils.random(0.01f, 0.1f);
		float muzzleX;

		// The muzzle offset is 1.6 times getWidth() when facing right and 0.6 times getWidth() when facing left.
		if (shootRight)
			muzzleX = heroX + heroWidth * 1.6f;
		else
			muzzleX = heroX - heroWidth * 0.6f;

		boolean reusedBullet = false;
		Array bullets = entities.getBullets();
		// The first bullet whose isActive() is false is moved to the muzzle. A new bullet is added only
		// when no such bullet is found.
		for (Bullet bullet : new Array.ArrayIterable<Bullet>(bullets)) {
			if (bullet.isActive() == false) {
				bullet.activate(muzzleX, heroBodyY, shootRight);
				reusedBullet = true;
				break;
			}
		}
		if (reusedBullet == false) {
			Bullet fresh = new Bullet(muzzleX, heroBodyY, game.getWorld(), shootRight);
			entities.addBullet(fresh);
		}
		// libGDX's Timer runs this on the render thread.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				shotReady = true;
			}
		}, 0.125f);
	}

	/**
	 * Only acts from PLAY. Play resumes through the HUD's hideListener, which restores music and
	 * the pause toggle and closes the HUD.
	 */
	private void pauseGame() {
		if (state == LevelState.PLAY) {
			GameFeedback.getInstance().playClick();
			GameFeedback.getInstance().stopLevelMusic();
			GameFeedback.getInstance().togglePause();
			state = LevelState.PAUSED;
			controls.disable();
			hud.setOpen(true);
		}
	}

	/**
	 * Called from render every frame; the state decides which work runs, and only PLAY reaches the
	 * full update below the state branches.
	 */
	private void updateGame(float deltaTime) {
		// Updated before the state checks, so the camera position stays current even while loading
		// or paused.
		cameraX = game.getWorld().getCamera().position.x;
		cameraY = game.getWorld().getCamera().position.y;
		// Set by hide, after which the fields this method uses have been released, so nothing more
		// is done.
		if (state == LevelState.RESTARTING) {
			return;
		}
		if (state == LevelState.LOADING) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new TitleScreen(game));
				return;
			}
			// Steps the asynchronous loading by one slice per frame.
			assets.update();
			// Loading is only stepped while isFinished() is false. On the frame it turns true, sounds load
			// from the finished assets before startLevel builds the level.
			if (assets.isFinished()) {
				assets.finishLoading();
				GameFeedback.getInstance().loadSounds(assets);
				startLevel();
				// A progress of 1 fills the loading bar on the last loading frame.
				progress.update(deltaTime, 1);
				state = LevelState.PLAY;
				// hud may already be cleared by hide() by the time this fires 360 ms later, hence the
				// null check.
				Timer.instance().scheduleTask(new Timer.Task() {
					@Override
					public void run() {
						if (hud == null)
							return;
						hud.getPauseButton().setTouchable(Touchable.enabled);
					}
				}, 0.36f);
				// Hides the big banner that the constructor showed for levels above 6.
				game.adHandler.setBannerMode(BannerMode.HIDE_BIG);
			} else {
				progress.update(deltaTime, assets.getProgress());
			}
			return;
		} else if (state == LevelState.PAUSED) {
			// Only the pause button, controls and player sprite are updated; the world is not
			// acted, so its actors stand still.
			hud.getPauseButton().act(deltaTime);
			controls.update(deltaTime);

			entities.getPlayer().updateSprite();

			return;
		} else if (Gdx.input.isKeyPressed(Input.Keys.BACK) && 
				(state == LevelState.FINISHED_FAIL || state == LevelState.FINISHED_WON)) {
			game.setScreen(new TitleScreen(game));
			return;
		} else if (Gdx.input.isKeyPressed(Input.Keys.BACK) && 
				(state != LevelState.FINISHED_FAIL || state != LevelState.FINISHED_WON)) {
			pause();
			return;
		}
		// After a win the player walks to the professor's entry point, leftover bullets, crate
		// parts and obstacles keep animating, and every robot is removed each frame.
		if (state == LevelState.FINISHED_WON) {
			entities.getPlayer().updateSprite();
			controls.update(deltaTime);
			controls.reposition();

			entities.getPlayer().walkTo(deltaTime, entities.getProfessor().getEntryX());
			entities.getProfessor().animate(deltaTime);
			// The result screen is created at most once, and only after both the player and the
			// level report isActive() as false.
			if (entities.getPlayer().isActive() || entities.getProfessor().isActive() || resultScreen != null)
				;
			else {
				resultScreen = new ResultScreen(game, levelNumber, levelStats);
				hud.getPauseButton().addAction(Actions.alpha(.7f));
			}

			if (resultScreen != null)
				resultScreen.update(deltaTime);

			CollisionResolver.resolveAfterWin(entities);

			hud.getPauseButton().act(deltaTime);
			hud.tick(deltaTime);
			hud.layout();
			hud.updatePosition(deltaTime, game);
			controls.reposition();

			Array bullets = entities.getBullets();
			for (Bullet bullet : new Array.ArrayIterable<Bullet>(bullets))
				bullet.act(deltaTime);

			Array enemyListeners = entities.getCrateParts();
			for (Crate2 crate : new Array.ArrayIterable<Crate2>(enemyListeners))
				crate.act(deltaTime);

			Array damageListeners = entities.getCityObstacles();
			for (CityObstacle obstacle : new Array.ArrayIterable<CityObstacle>(damageListeners))
				obstacle.act(deltaTime);

			Array robots = entities.getRobots();
			for (Robot robot : new Array.ArrayIterable<Robot>(robots))
				robot.removeRobot();
			return;
		} else if (state == LevelState.FINISHED_FAIL) {
			entities.getPlayer().updateSprite();
			hud.getPauseButton().act(deltaTime);
			hud.layout();
			hud.updatePosition(deltaTime, game);
			controls.reposition();
			controls.update(deltaTime);
			return;
		}

		// The rest of the method is the PLAY update: act the world, read controls, aim robots,
		// resolve collisions, then update the HUD and check for win and death.
		game.getWorld().act(deltaTime);
		if (flashEffect != null)
			flashEffect.update(deltaTime);
		// The argument tells the controls whether any ammo is left.
		ButtonPanel.ButtonState buttons = controls.updateState(shotsLeft > 0);
		Array robotsToTrack = entities.getRobots();
		float playerAimX = entities.getPlayer().getCenterX();
		float playerAimY = entities.getPlayer().getY() + entities.getPlayer().getHeight() / 2.0f;
		boolean playerDead = entities.getPlayer().getState() == Player.PlayerState.DEAD;
		// Each robot is given the player's centre to aim at and whether the player is dead.
		for (Robot robot : new Array.ArrayIterable<Robot>(robotsToTrack))
			robot.trackPlayer(playerAimX, playerAimY, playerDead);

		CollisionResolver.CollisionResult result = CollisionResolver.resolveAll(entities, this.score);

		entities.getPlayer().handleInput(buttons, result);
		hud.layout();
		controls.reposition();

		// Hearts are only refreshed on events that can change the life count.
		if (result.isPlayerHit() || result.isLifeCollected() 
				|| result.isLifeCaseCollected())
			hud.setHearts(entities.getPlayer().getLives());

		hud.setPills(this.score.get());
		if (result.isAmmoCollected()) {
			// For example 480 shots plus a 50-shot pickup gives min(530, 500) = 500.
			shotsLeft = Math.min(shotsLeft + 50, 500);
			hud.setAmmo(shotsLeft);
		}
		int remainingScoreToWin = targetScore - this.score.get();
		// Creating flashEffect also marks that the target was reached, so the flash and sound
		// happen once per level.
		if (remainingScoreToWin <= 0 && flashEffect == null) {
			flashEffect = new FlashEffect(game.getWorld(), 10,
					entities.getPlayer().getCenterX(),
					entities.getPlayer().getY()
							+ entities.getPlayer().getHeight() / 2.0f,
					false);
			GameFeedback.getInstance().playTargetReached();
		}
		// The professor ends the level only if the target is met and the player is not DEAD;
		// otherwise the bubble over the professor shows the pills still needed, and away from the
		// professor it is hidden.
		if (entities.getProfessor().isReachedBy(entities.getPlayer().getCenterX(), entities.getPlayer().getY())) {
			if (state != LevelState.FINISHED_WON)
				if (targetScore <= this.score.get() && entities.getPlayer().getState() != Player.PlayerState.DEAD) {
					GameFeedback.getInstance().playWin();
					state = LevelState.FINISHED_WON;
					GameFeedback.getInstance().playWinMusic();
					GameFeedback.getInstance().stopLevelMusic();
					// Whole seconds of wall-clock time, for example 42,700 ms gives 42.
					levelStats.setDurationSeconds(
							(int) ((System.currentTimeMillis() - startTime) / 1000f));
					levelStats.setPillsCollected(this.score.get());
					GamePreferences.instance.setBullets(shotsLeft);
					GamePreferences.instance.setLives(entities.getPlayer().getLives());
					GamePreferences.instance.setLastUnlockedLevel(levelNumber + 1);
					controls.disable();
					Array robots = entities.getRobots();
					int killCount = 0;
					// The robots destroyed are those in the DEADING state at the moment of
					// winning.
					for (Robot robot : new Array.ArrayIterable<Robot>(robots)) {
						if (robot.getState() == RobotState.DEADING)
							killCount++;
					}
					levelStats.setRobotsDestroyed(killCount);
					// Levels 6 to 15 show an interstitial with a 1 in 4 chance and levels above 15
					// with a 1 in 3 chance, since random(1, n) includes both ends.
					if (levelNumber > 5 && levelNumber <= 15)
						if (MathUtils.random(1, 4) == 2)
							game.adHandler.showInterstitial();
					if (levelNumber > 15)
						if (MathUtils.random(1, 3) == 2)
							game.adHandler.showInterstitial();
				}
				else
					thoughtBubble.updatePills(entities.getProfessor().getX(), entities.getProfessor().getTopY(),
							true, remainingScoreToWin);
			else
				thoughtBubble.updatePills(0, 0, false, remainingScoreToWin);
		} else
			thoughtBubble.updatePills(0, 0, false, remainingScoreToWin);
		if (entities.getPlayer().getState() == Player.PlayerState.DEAD) {
			GameFeedback.getInstance().vibrate(1000);
			this.state = LevelState.FINISHED_FAIL;
			GameFeedback.getInstance().stopLevelMusic();
			GameFeedback.getInstance().playFail();
			controls.disable();
			hud.getPauseButton().addAction(Actions.alpha(.7f));
			hud.showLevelFailed(game, levelNumber);
			// Levels 6 to 10 show an interstitial on 1 death in 3 on average; levels above 10 show
			// one on every death.
			if (levelNumber > 5 && levelNumber <= 10)
				if (MathUtils.random(1, 3) == 2)
					game.adHandler.showInterstitial();
			if (levelNumber > 10)
				game.adHandler.showInterstitial();
		}
		fireBullet(buttons);
	}

	@Override
	public void pause() {
		// Pauses from the first frame of play on: game.dispose() within the first second would quit
		// the app on a back key and leave an app pause to resume with released resources.
		if (state == LevelState.PAUSED || state == LevelState.PLAY)
			pauseGame();
	}

	@Override
	public void resume() {
		// Resuming while LOADING or RESTARTING leaves for the title screen; in the other states
		// only input is handed back to the actor world.
		if (state != LevelState.PLAY && state != LevelState.PAUSED
				&& state != LevelState.FINISHED_FAIL
				&& state != LevelState.FINISHED_WON)
			game.setScreen(new TitleScreen(game));
		else
			Gdx.input.setInputProcessor(game.getWorld());
	}

	@Override
	public void resize(int width, int height) {
		// The true argument re-centres the camera on the new viewport.
		game.getWorld().getViewport().update(width, height, true);
	}

	@Override
	public void render(float deltaTime) {
		// Box2D takes a fixed 1/300 s step each frame, whatever deltaTime is, with 6 velocity and
		// 2 position iterations.
		physicsWorld.step(
				1 / 300f,
				6, 2);
		updateGame(deltaTime);
		clearScreen();
	}

	@Override
	public void dispose() {
		hide();
	}

	@Override
	public void hide() {
		try {
			// Set first so that any updateGame call after this returns at once.
			state = LevelState.RESTARTING;
			if (entities != null) {
				entities.reset();
				entities = null;
			}
			score.set(0);
			score = null;
			if (progress != null) {
				progress.dispose();
				progress = null;
			}
			if (controls != null) {
				controls.dispose();
				controls = null;
			}
			assets.dispose();
			level.dispose();

			if (hud != null) {
				hud.dispose();
				hud = null;
			}
			if (resultScreen != null) {
				resultScreen.dispose();
				resultScreen = null;
			}
			if (physicsWorld != null) {
				physicsWorld.dispose();
				physicsWorld = null;
			}
			if (thoughtBubble != null) {
				thoughtBubble = null;
			}
			if (flashEffect != null)
				flashEffect = null;
		} catch (NullPointerException npe) {
			// A null field during cleanup sends the game to the title screen.
			game.setScreen(new TitleScreen(game));
		}
	}

	/**
	 * Moves from LOADING to PLAY, between PLAY and PAUSED, from PLAY to FINISHED_WON or
	 * FINISHED_FAIL, and to RESTARTING from hide.
	 */
	public enum LevelState {
		LOADING,
		PLAY,
		PAUSED,
		RESTARTING,
		FINISHED_WON,
		FINISHED_FAIL
	}

	/**
	 * Holds the counts for one level; timeLimit and durationSeconds are in whole seconds.
	 */
	public static class LevelStats {
		long durationSeconds;
		int robotCount;
		int totalPills;
		int pillsCollected;
		int robotsDestroyed;
		int timeLimit;

		public int getRobotCount() {
			return robotCount;
		}

		public int getRobotsDestroyed() {
			return robotsDestroyed;
		}

		public int getTotalPills() {
			return totalPills;
		}

		public int getPillsCollected() {
			return pillsCollected;
		}

		public long getDurationSeconds() {
			return durationSeconds;
		}

		public int getTimeLimit() {
			return timeLimit;
		}

		public void setRobotCount(int robotCount) {
			this.robotCount = robotCount;
		}

		public void setRobotsDestroyed(int robotsDestroyed) {
			this.robotsDestroyed = robotsDestroyed;
		}

		public void setTotalPills(int totalPills) {
			this.totalPills = totalPills;
		}

		public void setPillsCollected(int pillsCollected) {
			this.pillsCollected = pillsCollected;
		}

		public void setDurationSeconds(long durationSeconds) {
			this.durationSeconds = durationSeconds;
		}

		public void setTimeLimit(int timeLimit) {
			this.timeLimit = timeLimit;
		}
	}
}
