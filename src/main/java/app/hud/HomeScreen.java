package app.hud;

import app.collision.Strings;
import app.entities.Actor;

import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class HomeScreen {

	private v1.a_2<Actor> pills = new v1.a_2<Actor>();

	private t1.d_2 background;
	
	private t1.g_2 title;
	private t1.g_2 shadow;
	
	private Actor runner;
	
	public HomeScreen(r1.h_2 world) {
		t0.o_2 atlas = new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));
		
		background = new t1.d_2(atlas.o("bg_01"));
		background.n0(0, 0);
		background.s0(world.f0().viewportWidth, world.f0().viewportHeight);
		
		world.S(background);
		
		Array<TextureAtlas.AtlasRegion> frames = atlas.q("pill");
		float size = Math.min(world.f0().viewportWidth * 0.025f, 48);
		float ratio1 = Math.max(size, frames.get(0).getRegionWidth())
				/ Math.min(size, frames.get(0).getRegionWidth());
		float newW = frames.get(0).getRegionHeight() / ratio1;
		// This centres 10 pills with 9 gaps of newW between them. With size 48 and newW 20 the row
		// is 660 wide and starts 330 left of centre.
		float startX = world.f0().viewportWidth / 2.0f
				- ((size * 10) + (9 * newW)) / 2.0f;

		float y = world.f0().viewportHeight * 0.45f;

		for (int i = 0; i < 10; i++) {
			Actor pill = new Actor(i * (size + newW) + startX, y, world);
			pill.setAnimation(new t0.a_2<>(1.0f, frames, t0.a_2.b_2.NORMAL));
			
			// Only the first pill starts active. update() switches on the rest as progress rises.
			if (i == 0) {
				pill.setActive(true);
			} else {
				pill.c0(-25);
				pill.setActive(false);
			}
			
			pill.r(s1.a_2.p(-1, s1.a_2.q(-360, 0.18f)));			
			pill.s0(size, newW);
			pill.j0(pill.O() / 2.0f, pill.E() / 2.0f);

			pills.j(pill);
		}
		
		title = new t1.g_2(Strings.getLoadingTitle(), new t1.g_2.a_2(
				AssetManager.getInstance().getLargeFont(), s0.b_2.e));

		title.n0(world.f0().viewportWidth / 2.0f - title.O() / 2.0f, 
						world.f0().viewportHeight * 0.47f + newW);
		
		shadow = new t1.g_2(Strings.getLoadingTitle(), new t1.g_2.a_2(
				AssetManager.getInstance().getLargeFont(), s0.b_2.e));
		shadow.g0(0.0f, 0.0f, 0.0f, 0.70f);
		shadow.n0(title.P(), title.R() - 10);
		
		world.S(shadow);
		world.S(title);
			
		// Init character
		
		runner = new Actor(world.f0().viewportWidth * 0.01f, 0, world);
		t0.o_2 runnerAtlas = new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));
		
		t0.a_2<TextureRegion> animation = new t0.a_2<>(0.03f, runnerAtlas.q("Run_"), t0.a_2.b_2.LOOP);
		runner.setAnimation(animation);
		
		// The height works out to 160 for any frame, and the width is scaled by the same factor.
		TextureRegion decorator = animation.b(1.0f);

		final float newH = 160f;
		final float ratio = newH / decorator.getRegionHeight();
		
		float width = decorator.getRegionWidth() * ratio;
		float height = decorator.getRegionHeight() * ratio;
						
		runner.s0(width, height);
	}
	
	public void dispose() {
		try {
			if (pills != null) {
				pills.clear();
				pills = null;
			}
			
			if (background != null) {
				background.b0();
				background.t();
				background = null;
			}
			
			if (title != null) {
				title.t();
				title.b0();
				title = null;
			}
			
			if (shadow != null) {
				shadow.t();
				shadow.b0();
				shadow = null;
			}
			
			if (runner != null) {
				runner.t();
				runner.b0();
				runner = null;
			}
		} catch (Exception e) {
		}
	}
	
	public void update(float deltaTime, float progress) {
		v1.a_2.b_2<Actor> pillReferences = new v1.a_2.b_2<Actor>(pills);
		
		// Teardown runs on every call once progress reaches 1. The pill list is empty after the
		// first call, so later calls skip the loop.
		if (progress >= 1.0f) {
			for (Actor p : pillReferences) {
				p.v0(false);
				p.u();
				p.b0();
			}
			
			pills.clear();

			background.v0(false);

			background.b0();
			title.v0(false);

			title.b0();
			shadow.v0(false);
			
			shadow.b0();
			runner.b0();
		} else {
			for (Actor p : pillReferences) {
				if (p.isActive()) {
					p.q(deltaTime);
				}
			}
			
			runner.q(deltaTime);
			// For example, progress 0.34 rounds to 3, so pills 1 to 3 are active. Pill 0 is
			// already active, and pills are never switched off again.
			int visibles = Math.round(progress * 10.0f);
			
			for (int i = 1; i < pills.size; i++) {
				if (visibles >= i && pills.get(i).isActive() == false) {
					pills.get(i).setActive(true);
				}
			}
		}
	}
}
