/*
 * Spawns a burst of spark images on a stage and animates them by hand. The constructor adds each
 * Image to the stage and records its velocity and lifetime in a Particle. Each update call applies
 * gravity, then moves, shrinks and fades each spark, and removes it from the stage once its life
 * runs out. The owner must call update every frame; without it the sparks stay where they spawned.
 */
package app.effects;

import app.collision.GameFeedback;

import assets.AssetManager;
import assets.AssetPaths;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

/**
 * A firework burst: small tinted sparks (the HUD's gun sparkles) thrown out from one point that fall, shrink and fade.
 * They move only through update, so the burst also runs while the stage is not acted.
 */
public class FlashEffect {

    private static final float GRAVITY = 900f;
    private static final float MIN_SPEED = 250f;
    private static final float MAX_SPEED = 650f;
    private static final float MIN_LIFE = 0.8f;
    private static final float MAX_LIFE = 1.4f;
    private static final float MIN_SIZE = 10f;
    private static final float MAX_SIZE = 22f;

    /**
     * The live sparks; only update removes entries, as their lives end.
     */
    private final Array<Particle> particles = new Array<>();

    /**
     * A burst that plays the firework sound.
     */
    public FlashEffect(Stage stage, int count, float x, float y) {
        this(stage, count, x, y, true);
    }

    /**
     * count sparks start at x, y, each in a random direction and colour. withSound plays the
     * firework sound once.
     */
    public FlashEffect(Stage stage, int count, float x, float y, boolean withSound) {
        TextureAtlas ui = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
        // Sparks alternate between the two regions by index: spark 0 uses the first, spark 1 the
        // second, spark 2 the first again.
        TextureRegion[] sparks = {ui.findRegion("gun_effect_01"), ui.findRegion("gun_effect_02")};
        for (int i = 0; i < count; i++) {
            Image image = new Image(sparks[i % sparks.length]);
            float size = MathUtils.random(MIN_SIZE, MAX_SIZE);
            image.setSize(size, size);
            image.setOrigin(size / 2f, size / 2f);
            // Offsetting by half the size centres each spark on x, y.
            image.setPosition(x - size / 2f, y - size / 2f);
            // Red stays at least 0.5, green at least 0.3 and blue at least 0.2, so no spark is
            // fully dark.
            image.setColor(MathUtils.random(0.5f, 1f), MathUtils.random(0.3f, 1f), MathUtils.random(0.2f, 1f), 1f);
            stage.addActor(image);

            float angle = MathUtils.random(0f, 360f);
            float speed = MathUtils.random(MIN_SPEED, MAX_SPEED);
            // Splitting a random angle into x and y parts gives the same speed in every direction;
            // angle 90 with speed 400 gives velocity (0, 400), straight up.
            particles.add(new Particle(image, MathUtils.cosDeg(angle) * speed,
                    MathUtils.sinDeg(angle) * speed, MathUtils.random(MIN_LIFE, MAX_LIFE)));
        }
        if (withSound) {
            GameFeedback.getInstance().playFirework();
        }
    }

    /**
     * Moves every spark by delta seconds and removes those whose time is over.
     */
    public void update(float delta) {
        // Walks backwards so that removeIndex does not shift sparks still to be visited.
        for (int i = particles.size - 1; i >= 0; i--) {
            Particle particle = particles.get(i);
            particle.age += delta;
            if (particle.age >= particle.life) {
                particle.image.remove();
                particles.removeIndex(i);
                continue;
            }
            // Gravity is applied before the move, so it already affects this frame. At 900 a spark
            // thrown up at 450 stops rising after 0.5 seconds.
            particle.velocityY -= GRAVITY * delta;
            particle.image.moveBy(particle.velocityX * delta, particle.velocityY * delta);
            // Fraction of life left: age 0.3 of a 1.2 second life gives 0.75, and scale and alpha
            // both fall linearly to 0.
            float left = 1f - particle.age / particle.life;
            particle.image.setScale(left);
            particle.image.getColor().a = left;
        }
    }

    private static final class Particle {
        final Image image;
        float velocityX;
        float velocityY;
        final float life;
        float age;

        Particle(Image image, float velocityX, float velocityY, float life) {
            this.image = image;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.life = life;
        }
    }
}
