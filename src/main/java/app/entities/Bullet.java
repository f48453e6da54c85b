package app.entities;

import app.stage.LevelScreen;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Logger;

public class Bullet extends Actor {

    private final Logger logger = new Logger(getClass().getName());

    private boolean headingRight;
    public Bullet(float x, float y, Stage world, boolean headingRight) {
        super(x, y, world);
        setMaxSpeed(2400);
        setAcceleration(14000);
        this.headingRight = headingRight;

        TextureAtlas bulletsAtlas = AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig);

        // Base asset
        setAnimation(
            new Animation<>(
                1f,
                bulletsAtlas.findRegions("bullet"),
                Animation.PlayMode.NORMAL
            )
        );
        setSize(80, 51.2f);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        // headingRight false gives a negative velocity.x, setScaleX(-1) and an x reduced by getWidth(). headingRight
        // true gives a positive velocity and keeps the x given to the super constructor.
        if (!headingRight) {
            velocity.x = -1000;
            setX(x - getWidth());
            setScaleX(-1);
        } else {
            velocity.x = 1000;
            setScaleX(1);
        }
        updateBounds();
        addAction(
            Actions.moveBy(
                0,
                randomOffset(),
                0.25f
            )
        );
        setActive(true);
    }

    private float randomOffset() {
        return MathUtils.random(-8f, 56f);
    }

    /**
     * This also zeroes velocity.x; activate sets it again before the bullet is reused.
     */
    public void deactivate() {
        setActive(false);
        setVisible(false);
        clearActions();
        velocity.x  = 0;
    }

    public void scheduleDeactivate() {
        addAction(
            Actions.run(() -> {
                logger.info("deactivate bullet");
                deactivate();
            })
        );
    }

    /**
     * Uses the same direction rules as the constructor, but setX and setY always run here, so both
     * branches take the new position.
     */
    public void activate(float x, float y, boolean headingRight) {
        this.headingRight = headingRight;
        if (!headingRight) {
            velocity.x = -1000;
            setScaleX(-1);
            x -= getWidth();
        } else {
            velocity.x = 1000;
            setScaleX(1);
        }
        setX(x);
        setY(y);
        setActive(true);
        setVisible(true);
        addAction(
            Actions.moveBy(
                0,
                randomOffset(),
                0.25f
            )
        );
    }

    @Override
    public void act(float delta) {
        if (!isActive()) {
            return;
        }
        super.act(delta);

        // This is the reach on each side of the camera x, cameraX. With a viewport 1000 wide it
        // is 510, so a leftward bullet switches off once getX() drops below cameraX - 510.
        float reach = 0.51f * getStage().getCamera().viewportWidth;

        if (!headingRight) {
            if (LevelScreen.cameraX - reach > getX()) {
                deactivate();
                logger.info("My bullet is not active anymore left");
            }
        } else {
            if (LevelScreen.cameraX + reach  < getX()) {
                deactivate();
                logger.info("My bullet is not active anymore right");
            }
        }

        // This still runs in the frame where deactivate was just called.
        move();
        setFacingRight(headingRight);
    }
}
