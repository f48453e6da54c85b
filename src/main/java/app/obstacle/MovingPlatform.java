/*
 * Builds a moving platform from two actors: an invisible rectangle that marks out the travel
 * range, and a visible animated sprite that moves back and forth inside it. The constructor sets
 * the range and picks the sprite's look from the type string. It uses the range size to choose
 * speed and random acceleration values. Each update first checks that the sprite is near the
 * camera, then moves it, then flips its direction flag when it passes an edge of the range.
 * Callers must add the sprite returned by getSprite to a stage themselves, since update does
 * nothing while the sprite has no stage.
 */
package app.obstacle;

import app.entities.Actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import assets.AssetManager;
import assets.AssetPaths;

public class MovingPlatform extends Actor {
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * Direction flags start false, so a horizontal sprite first moves left and a vertical one
     * first moves down until it hits an edge.
     */
    private boolean movingUp, movingRight;

    private final Orientation orientation;
    /**
     * Right edge of the range in world coordinates, fixed at construction.
     */
    private final float limit;

    private final Actor sprite;
    /**
     * The range is hidden with setVisible(false); it only sets bounds, and the sprite is what
     * shows on screen.
     */
    private final boolean large;

    public MovingPlatform(float x, float y, final Stage world, float widthPixels, float heightPixels, Orientation orientation, String type, final com.badlogic.gdx.assets.AssetManager assets) {
        super(x, y, world);
        this.orientation = orientation;

        setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
        setSize(widthPixels, heightPixels);
        updateBounds();
        setVisible(false);

        TextureAtlas atlas = assets.get(AssetPaths.springBoardAtlas);

        sprite = new Actor(x, y, world);
        // A type not listed here leaves the sprite with no animation set.
        switch (type) {
            case "yellow":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("yellow"), Animation.PlayMode.NORMAL));
                break;
            case "pink-red":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("pink-red"), Animation.PlayMode.NORMAL));
                break;
            case "red":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("red"), Animation.PlayMode.NORMAL));
                break;
            case "grey":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("grey"), Animation.PlayMode.NORMAL));
                break;
            case "pink":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("pink"), Animation.PlayMode.NORMAL));
                break;
            case "wood":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("wood"), Animation.PlayMode.NORMAL));
                break;
            case "coral":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("coral"), Animation.PlayMode.NORMAL));
                break;
            case "green":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("green"), Animation.PlayMode.NORMAL));
                break;
            case "white":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("white"), Animation.PlayMode.NORMAL));
                break;
            case "industrial":
                sprite.setAnimation(new Animation<>(1.0f, atlas.findRegions("industrial"), Animation.PlayMode.NORMAL));
                break;
        }

        // The sprite size is fixed no matter how big the range is.
        sprite.setSize(160.0f, 36.8f);
        sprite.updateBounds();

        limit = getX() + getWidth();

        // Vertical ranges count as large above 320 in height; horizontal ones count as large when
        // wider than four sprite widths, 4 × 160 = 640. For example, a range 800 wide is large and
        // gets max speed 200, while one 600 wide gets 150.
        large = (orientation == Orientation.VERTICAL) ? getHeight() > 320.0f : sprite.getWidth() * 4.0f < getWidth();

        float speed;
        float acceleration;
        float deceleration;

        // Large ranges get a higher speed and quicker random acceleration and deceleration.
        if (large) {
            speed = 200;
            acceleration = MathUtils.random(300, 325);
            deceleration = MathUtils.random(260, 280);
        } else {
            speed = 150;
            acceleration = MathUtils.random(150, 160);
            deceleration = MathUtils.random(100, 125);
        }

        sprite.setAcceleration(acceleration);
        sprite.setDeceleration(deceleration);
        sprite.setMaxSpeed(speed);
        sprite.setMaxFallSpeed(500);
        // The range actor itself never moves; only the sprite is driven in update.
        setMovable(false);

        initialize();
    }

    public Actor getSprite() {
        return sprite;
    }

    @Override
    public void update(float dt) {
        if (sprite.getStage() == null) return;

        // the sprite is only simulated while it is near the camera
        boolean closeX = Math.abs(sprite.getStage().getCamera().position.x - sprite.getX()) < (sprite.getStage().getViewport().getWorldWidth() * 1.5);
        // The sprite is active when its x is within 1.5 world widths of the camera and y − 10 is
        // within 2 world heights.
        boolean closeY = Math.abs(sprite.getStage().getCamera().position.y - sprite.getY() - 10) < (sprite.getStage().getViewport().getWorldHeight() * 2);

        sprite.setActive(closeX && closeY);

        if (!sprite.isActive()) return;

        sprite.update(dt);
        sprite.move();

        if (orientation == Orientation.HORIZONTAL) {
            // Facing is set from last frame's flag, before the edge checks below can change it.
            sprite.setFacingRight(movingRight);
            // Both checks use the sprite's left x, so it turns when its left side passes the
            // range's left edge or its right side passes limit.
            if (sprite.getX() < getX()) movingRight = true;
            if (sprite.getX() + sprite.getWidth() > limit) movingRight = false;
        }

        if (orientation == Orientation.VERTICAL) {
            sprite.setMovingUp(movingUp);
            // Vertical turning is uneven: it turns up once y − height drops below the range
            // bottom, and down once y + 2 × height goes past the range top.
            if (sprite.getY() - sprite.getHeight() < getY()) movingUp = true;
            if (sprite.getY() + sprite.getHeight() * 2 > getY() + getHeight()) {
                movingUp = false;
            }
        }
    }
}
