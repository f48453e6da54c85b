/*
 * Builds a loading screen on the given stage: a full-viewport background, a centred row of ten
 * spinning pills, a title with a dark shadow copy and a running character sized to 160 units tall.
 * The constructor does all layout from the camera viewport. Each frame, update takes a progress
 * value, advances active actors and switches on one more pill for each tenth of progress. When
 * progress reaches 1 it removes every piece from the stage. dispose nulls the fields, so update
 * must not be called after it.
 */
package app.hud;

import app.collision.Strings;
import app.entities.Actor;

import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class HomeScreen {

	/**
	 * Pills in left-to-right order. Index 0 is active from the start, and update switches on the
	 * others as progress grows.
	 */
	private Array<Actor> pills = new Array<Actor>();

	private Image background;
	
	private Label title;
	private Label shadow;
	
	private Actor runner;
	
	public HomeScreen(Stage world) {
		TextureAtlas atlas = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
		
		background = new Image(atlas.findRegion("bg_01"));
		background.setPosition(0, 0);
		background.setSize(world.getCamera().viewportWidth, world.getCamera().viewportHeight);
		
		world.addActor(background);
		
		Array<TextureAtlas.AtlasRegion> frames = atlas.findRegions("pill");
		// Pill width is 2.5% of the viewport width, capped at 48, so a 1280-wide viewport gives
		// 32.
		float size = Math.min(world.getCamera().viewportWidth * 0.025f, 48);
		// Larger over smaller of the target width and the first frame's width, so the ratio is at
		// least 1. A 96x40 frame with size 48 gives ratio 2 and pillHeight 20. This needs at least
		// one "pill" region in the atlas.
		float pillRatio = Math.max(size, frames.get(0).getRegionWidth())
				/ Math.min(size, frames.get(0).getRegionWidth());
		float pillHeight = frames.get(0).getRegionHeight() / pillRatio;
		// This centres 10 pills with 9 gaps of pillHeight between them. With size 48 and pillHeight 20 the row
		// is 660 wide and starts 330 left of centre.
		float startX = world.getCamera().viewportWidth / 2.0f
				- ((size * 10) + (9 * pillHeight)) / 2.0f;

		float y = world.getCamera().viewportHeight * 0.45f;

		for (int i = 0; i < 10; i++) {
			// The step of size + pillHeight leaves gaps of pillHeight, which matches the width
			// used for startX.
			Actor pill = new Actor(i * (size + pillHeight) + startX, y, world);
			pill.setAnimation(new Animation<>(1.0f, frames, Animation.PlayMode.NORMAL));
			
			// Only the first pill starts lit and upright. The others are tilted by -25 degrees
			// until update activates them.
			if (i == 0) {
				pill.setActive(true);
			} else {
				pill.rotateBy(-25);
				pill.setActive(false);
			}
			
			// repeat(-1) spins the pill once every 0.18 s without end. The spin only advances
			// while update acts the pill, which it does only for active pills.
			pill.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 0.18f)));			
			pill.setSize(size, pillHeight);
			// The origin is set after setSize so rotation pivots on the pill's centre.
			pill.setOrigin(pill.getWidth() / 2.0f, pill.getHeight() / 2.0f);

			pills.add(pill);
		}
		
		title = new Label(Strings.getLoadingTitle(), new Label.LabelStyle(
				AssetManager.getInstance().getLargeFont(), Color.WHITE));

		// Centres the title and lifts it above the pill row, which sits at 45% of the height.
		title.setPosition(world.getCamera().viewportWidth / 2.0f - title.getWidth() / 2.0f, 
						world.getCamera().viewportHeight * 0.47f + pillHeight);
		
		shadow = new Label(Strings.getLoadingTitle(), new Label.LabelStyle(
				AssetManager.getInstance().getLargeFont(), Color.WHITE));
		shadow.setColor(0.0f, 0.0f, 0.0f, 0.70f);
		// The shadow is offset 10 units down and added before the title, so it is drawn behind it.
		shadow.setPosition(title.getX(), title.getY() - 10);
		
		world.addActor(shadow);
		world.addActor(title);
			
		// Init character
		
		runner = new Actor(world.getCamera().viewportWidth * 0.01f, 0, world);
		TextureAtlas runnerAtlas = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
		
		Animation<TextureRegion> animation = new Animation<>(0.03f, runnerAtlas.findRegions("Run_"), Animation.PlayMode.LOOP);
		runner.setAnimation(animation);
		
		TextureRegion frame = animation.getKeyFrame(1.0f);

		// Scales the run frame to 160 tall while keeping its aspect. A 320x400 region gives ratio
		// 0.4, which is 128x160.
		final float newH = 160f;
		final float ratio = newH / frame.getRegionHeight();
		
		float width = frame.getRegionWidth() * ratio;
		float height = frame.getRegionHeight() * ratio;
						
		runner.setSize(width, height);
	}
	
	/**
	 * Drops all references and swallows any exception. The pills are only removed from the list
	 * here, not from the stage.
	 */
	public void dispose() {
		try {
			if (pills != null) {
				pills.clear();
				pills = null;
			}
			
			if (background != null) {
				background.remove();
				background.clear();
				background = null;
			}
			
			if (title != null) {
				title.clear();
				title.remove();
				title = null;
			}
			
			if (shadow != null) {
				shadow.clear();
				shadow.remove();
				shadow = null;
			}
			
			if (runner != null) {
				runner.clear();
				runner.remove();
				runner = null;
			}
		} catch (Exception e) {
		}
	}
	
	public void update(float deltaTime, float progress) {
		// A fresh iterable gives these loops their own iterators rather than the Array's shared
		// ones.
		Array.ArrayIterable<Actor> pillReferences = new Array.ArrayIterable<Actor>(pills);
		
		// Full progress tears the screen down: the pills are removed and the list is emptied, then
		// the background, title, shadow and runner leave the stage.
		if (progress >= 1.0f) {
			for (Actor p : pillReferences) {
				p.setVisible(false);
				p.clearActions();
				p.remove();
			}
			
			pills.clear();

			background.setVisible(false);

			background.remove();
			title.setVisible(false);

			title.remove();
			shadow.setVisible(false);
			
			shadow.remove();
			runner.remove();
		} else {
			for (Actor p : pillReferences) {
				if (p.isActive()) {
					p.act(deltaTime);
				}
			}
			
			runner.act(deltaTime);
			// Progress 0.34 rounds to 3, so pills 1 to 3 get activated. A pill is never switched
			// back off.
			int lastActive = Math.round(progress * 10.0f);
			
			for (int i = 1; i < pills.size; i++) {
				if (lastActive >= i && pills.get(i).isActive() == false) {
					pills.get(i).setActive(true);
				}
			}
		}
	}
}
