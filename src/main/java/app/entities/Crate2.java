package app.entities;

import actions.ActionBuilder;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import util.ListenerList;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.MathUtils;

public class Crate2 extends Actor {
    private int spin;
    private boolean flashing = false;

    /**
     * Crate Constructor
     * @param x The x coordinate
     * @param y The y coordinate
     * @param width The width
     * @param height The height
     * @param world The world
     * @param part The part's index, which picks its launch angle and offset
     * @param region The part's frame
     */
    public Crate2(float x, float y, float width, float height, Stage world, int part, TextureAtlas.AtlasRegion region, Crate.BoxType boxType, boolean abnormal) {
        // The x and y parameters are shifted in the part switch below before being passed to setPosition,
        // so the crate is placed at an offset from the given point, not at it.
        super(x, y, world);

        ListenerList frames = new ListenerList();
        frames.add(region);

        // Only BOX1 and CARTON are handled; any other box type skips setAnimation, setMaxSpeed, setLaunchForce, setLaunchAngle and setPosition entirely. A
        // null boxType throws NullPointerException at this switch.
        switch (boxType) {
            case BOX1:
                // The A range is the one used; the B range only matters when abnormal copies it
                // over A.
                int sMinA = 750; int sMaxA = 1350;
                int sMinB = 1200; int sMaxB = 2000;

                // Abnormal crates use the higher range
                if (abnormal) {
                    sMinA = sMinB;
                    sMaxA = sMaxB;
                }

                // This is set before the part switch so that part 2's alternate branch can replace
                // it with a larger value.
                setMaxSpeed(sMaxA);
                setAnimation(new Animation<>(1.0f, frames, Animation.PlayMode.NORMAL));

                switch (part) {
                    case 1:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(45, 70));
                        y += height;
                        break;

                    case 2:
                        if (MathUtils.randomBoolean()) {
                            setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        } else {
                            // Both values scale the range maximum. For a normal BOX1, 1350 gives
                            // 1755 and 1822.5; for an abnormal one, 2000 gives 2600 and 2700.
                            setLaunchForce(sMaxA * 1.3f);
                            setMaxSpeed(sMaxA * 1.35f);
                        }
                        setLaunchAngle(MathUtils.random(90, 100));
                        x += width;
                        y += height;
                        break;

                    case 3:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(55, 70));
                        y += 3f;
                        break;

                    case 4:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(130, 145));
                        x += width;
                        y += 3f;
                        break;

                    default:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(80, 95));
                        x += width / 2f;
                        y += height / 2f;
                        break;
                }

                setPosition(x, y);
                break;

            case CARTON:
                // These locals were declared in the BOX1 case and stay in scope for the whole
                // switch, but not assigned, so every one must be given a value here before use.
                sMinA = 850; sMaxA = 1500;
                sMinB = 1500; sMaxB = 2250;

                // Abnormal crates use the higher range
                if (abnormal) {
                    sMinA = sMinB;
                    sMaxA = sMaxB;
                }

                setMaxSpeed(sMaxA);
                setAnimation(new Animation<>(1.0f, frames, Animation.PlayMode.NORMAL));

                switch (part) {
                    case 1:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(68, 75));
                        y += height;
                        break;

                    case 2:
                        if (MathUtils.randomBoolean()) {
                            setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        } else {
                            setLaunchForce(sMaxA * 1.3f);
                            setMaxSpeed(sMaxA * 1.35f);
                        }
                        setLaunchAngle(MathUtils.random(75, 85));
                        x += width;
                        y += height;
                        break;

                    case 3:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(85, 95));
                        y += 3f;
                        break;

                    case 4:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(95, 105));
                        x += width;
                        y += 3f;
                        break;

                    case 5:
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(80, 100));
                        x += width / 2f;
                        y += height / 2f;
                        break;

                    // Same values as case 5.
                    default:    // Not 1, 2, 3, 4, 5
                        setLaunchForce(MathUtils.random(sMinA, sMaxA));
                        setLaunchAngle(MathUtils.random(80, 95));
                        x += width / 2f;
                        y += height / 2f;
                        break;
                }

                setPosition(x, y);
                break;
        }

        setSize(width, height);
        this.updateBounds();

        float showDuration;
        // Abnormal crates get a shorter lifetime range, 0.8 to 1.6 against 1.0 to 2.0.
        if (abnormal) {
            showDuration = MathUtils.random(0.8f, 1.6f);
        } else {
            showDuration = MathUtils.random(1.0f, 2.0f);
        }
        // Declared final because the first Runnable captures it.
        final float flashDuration = MathUtils.random(0.3f, 0.8f);

        // Both sequences start together. With showDuration 1.5 and flashDuration 0.5, flashing
        // begins at 1.5 and the second Runnable runs at 2.0, when the flash window ends.
        addAction(ActionBuilder.sequence(
            ActionBuilder.delay(showDuration),
            ActionBuilder.run(new Runnable() {
                @Override
                public void run() {
                    flashing = true;
                    addAction(ActionBuilder.fadeOut(flashDuration));
                }
            })
        ));

        addAction(ActionBuilder.sequence(
            ActionBuilder.delay(showDuration + flashDuration),
            ActionBuilder.run(new Runnable() {
                @Override
                public void run()
                {
                    setActive(false);
                    remove();
                }
            })
        ));

        // Reassigned in update, so this is only the starting spin.
        spin = MathUtils.random(4, 10);

        setActive(true);
        launch(3000f);
        setZIndex(500);
    }

    /**
     * Called when the piece lands on (or hits) a block: it stops sliding and so stops spinning.
     */
    public void settle() {
        velocity.x = 0;
    }

    /**
     * Method inherited from Actor
     */
    @Override
    public void update(float delta) {
        super.update(delta);

        if (velocity.x != 0f) {
            // Integer division, repeated on every update while the condition holds: 10, 5, 2, 1,
            // 0.
            if (velocity.y == 0f) {
                spin /= 2;
            }

            setOrigin(
                getWidth() / 2f,
                getHeight() / 2f
            );
            getBounds().rotate(spin);
            rotateBy(spin);
        }

        applyPhysics();

        // Make the crate flash when its lifetime is starting to become short
        setAlpha(flashing && System.currentTimeMillis() / 100 % 2 == 0
            ? getColor().a - 0.6f
            : getColor().a
        );
    }
}
