/*
 * Builds a spring plunger: a body actor that plays the spring animation and a wider board sprite
 * that rides on top of it. launch() is guarded by the ready flag. It queues a sequence of actions
 * that stretches the body to 2.5 times its height over the animation's length, snaps it back, then
 * restores the idle frame and sets ready again. update() keeps the board's vertical center on the
 * body's top edge, so the board rises while the body stretches. Callers must add the board
 * returned by getSprite to a stage themselves.
 */
package app.obstacle;

import app.entities.Actor;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;

import assets.AssetPaths;

import app.collision.GameFeedback;

import actions.ActionBuilder;

public class Plunger extends Actor {
    /**
     * The spring animation shows each frame for 0.05 seconds; the idle animation is just the first
     * spring frame held still.
     */
    private final Animation<TextureRegion> springAnimation, idleAnimation;
    private final Actor sprite;

    private boolean ready = true;
    /**
     * Base size, kept so every launch resets to the original height rather than whatever size the
     * actor has at that moment.
     */
    private final float width, height;

    public Plunger(float x, float y, float width, float height, Stage world, String type, final AssetManager assets) {
        super(x, y, world);
        this.height = height;
        this.width = width;

        TextureAtlas atlas = assets.get(AssetPaths.springBoardAtlas);
        springAnimation = new Animation<>(0.05f, atlas.findRegions("spring"), Animation.PlayMode.NORMAL);
        idleAnimation = new Animation<>(1.0f, springAnimation.getKeyFrames()[0]);

        // Centers a board 1.4 times the body width over the body. With width 100 the board is 140
        // wide and starts at x − 20, and its y puts its middle, 24 of its 48 height, on the body's
        // top.
        sprite = new Actor(x + width / 2.0f - ((width * 1.4f) / 2), y + height - 24, world);
        // A type not listed here leaves the board with no animation set.
        switch (type) {
            case "spring-yellow":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("yellow"), Animation.PlayMode.NORMAL));
                break;
            case "spring-pink-red":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("pink-red"), Animation.PlayMode.NORMAL));
                break;
            case "spring-red":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("red"), Animation.PlayMode.NORMAL));
                break;
            case "spring-grey":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("grey"), Animation.PlayMode.NORMAL));
                break;
            case "spring-pink":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("pink"), Animation.PlayMode.NORMAL));
                break;
            case "spring-wood":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("wood"), Animation.PlayMode.NORMAL));
                break;
            case "spring-coral":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("coral"), Animation.PlayMode.NORMAL));
                break;
            case "spring-green":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("green"), Animation.PlayMode.NORMAL));
                break;
            case "spring-white":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("white"), Animation.PlayMode.NORMAL));
                break;
            case "spring-industrial":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("industrial"), Animation.PlayMode.NORMAL));
                break;
        }

        sprite.setSize(width * 1.4f, 48);
        sprite.updateBounds();

        setAnimation(idleAnimation);
        setSize(width, height);
        updateBounds();
        setActive(true);
        sprite.setActive(true);
    }

    public void launch() {
        // Calls made while a launch is still running are ignored, so a second launch cannot stack
        // another stretch sequence.
        if (ready) {
            GameFeedback.getInstance().playSpringLaunch();

            ready = false;
            setAnimation(springAnimation);
            // Resets to the base size before stretching so the 2.5 times target is measured from
            // the rest height.
            setSize(width, height);
            addAction(ActionBuilder.sequence(
                    ActionBuilder.sizeTo(getWidth(), height * 2.5f, springAnimation.getAnimationDuration()),
                    ActionBuilder.sizeTo(getWidth(), height),
                    ActionBuilder.run(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only after both size actions are done, so ready goes true only
                            // once the spring is back at rest.
                            setAnimation(idleAnimation);
                            setSize(width, height);
                            updateBounds();
                            ready = true;
                        }
                    })
            ));
        }
    }

    public Actor getSprite() {
        return sprite;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void update(float dt) {
        if (getStage() == null) return;

        // the plunger is only simulated while it is near the camera
        boolean closeX = Math.abs(getStage().getCamera().position.x - getX()) < (getStage().getViewport().getWorldWidth() * 1.5);
        // The same camera window as MovingPlatform: within 1.5 world widths horizontally and 2
        // world heights vertically, with a 10 offset on y.
        boolean closeY = Math.abs(getStage().getCamera().position.y - getY() - 10) < (getStage().getViewport().getWorldHeight() * 2);
        setActive(closeX && closeY);

        if (!isActive()) return;

        // super.update runs before the board is moved, so the board follows the body's height for
        // this frame.
        super.update(dt);
        // Only y is synced; the board's x stays where the constructor put it.
        sprite.setY(getY() + getHeight() - sprite.getHeight() / 2);
    }
}
