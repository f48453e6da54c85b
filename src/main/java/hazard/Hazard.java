/*
 * Builds a stage actor whose looping animation is chosen by its HazardType: LEFT_1, RIGHT_1 and
 * JUMP_1 slide in steps while fading, then jump back to where they started, and HUMMER_HIT rocks
 * back and forth around a pivot. The constructor queues the actions, sets texture, size and
 * origin, then calls initialize(). act() advances actions only while the actor is visible, so
 * hiding it pauses its loop. dismiss() ends the loop by clearing actions and removing the actor
 * from the stage.
 */
package hazard;

import com.badlogic.gdx.scenes.scene2d.Action;
import actions.ActionBuilder;
import app.entities.Actor;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Hazard extends Actor {

    /**
     * Protected, so only code in this package, such as HazardManager, builds hazards; x and y go
     * to the Actor superclass, while w and h are applied inside each case.
     */
    protected Hazard(
            float x, float y, float w, float h,
            Stage world,
            HazardType type
    ) {
        super(x, y, world);

        // Looked up once for all cases; the default case does not use it.
        TextureAtlas buttonAssets = AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig);


        switch (type) {
            case LEFT_1: {
                // Each step pairs a fade with a 51.2-unit leftward move lasting 0.25 s, and the
                // fades alternate in and out; the six steps move 307.2 units left over 1.5 s of
                // moving.
                Action fade1 = ActionBuilder.fadeIn(0.1f);
                Action move1 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action fade2 = ActionBuilder.fadeOut(0.23f);
                Action move2 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action fade3 = ActionBuilder.fadeIn(0.1f);
                Action move3 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action fade4 = ActionBuilder.fadeOut(0.24f);
                Action move4 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action fade5 = ActionBuilder.fadeIn(0.1f);
                Action move5 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action fade6 = ActionBuilder.fadeOut(0.25f);
                Action move6 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action step1 = ActionBuilder.parallel(fade1, move1);
                Action step2 = ActionBuilder.parallel(fade2, move2);
                Action step3 = ActionBuilder.parallel(fade3, move3);
                Action step4 = ActionBuilder.parallel(fade4, move4);
                Action step5 = ActionBuilder.parallel(fade5, move5);
                Action step6 = ActionBuilder.parallel(fade6, move6);


                Action pause = ActionBuilder.delay(0.5f);
                // getX() and getY() are read here, at construction, so every loop returns to the
                // spawn point even if the actor is moved later.
                Action moveBack = ActionBuilder.moveTo(getX(), getY());

                Action cycle = ActionBuilder.sequence(step1, step2, step3, step4, step5, step6, pause, moveBack);
                // The whole cycle repeats until dismiss() clears it.
                addAction(ActionBuilder.forever(cycle));


                // Single-frame animation with one region and a frame duration of 1.
                Animation<TextureRegion> animation = new Animation<>(1, buttonAssets.findRegion("bttn_left_active"));

                setAnimation(animation);
                setVisible(true);


                setSize(w, h);


                // Set after setSize because the origin is computed from the current size; for
                // example, 64 by 32 gives an origin of 32, 16.
                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            // Mirrors LEFT_1 with the same timings but +51.2 per step, so it travels 307.2 units
            // right.
            case RIGHT_1: {
                Action fade1 = ActionBuilder.fadeIn(0.1f);
                Action move1 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action fade2 = ActionBuilder.fadeOut(0.23f);
                Action move2 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action fade3 = ActionBuilder.fadeIn(0.1f);
                Action move3 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action fade4 = ActionBuilder.fadeOut(0.24f);
                Action move4 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action fade5 = ActionBuilder.fadeIn(0.1f);
                Action move5 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action fade6 = ActionBuilder.fadeOut(0.25f);
                Action move6 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action step1 = ActionBuilder.parallel(fade1, move1);
                Action step2 = ActionBuilder.parallel(fade2, move2);
                Action step3 = ActionBuilder.parallel(fade3, move3);
                Action step4 = ActionBuilder.parallel(fade4, move4);
                Action step5 = ActionBuilder.parallel(fade5, move5);
                Action step6 = ActionBuilder.parallel(fade6, move6);


                Action pause = ActionBuilder.delay(0.5f);
                Action moveBack = ActionBuilder.moveTo(getX(), getY());

                Action cycle = ActionBuilder.sequence(step1, step2, step3, step4, step5, step6, pause, moveBack);
                addAction(ActionBuilder.forever(cycle));



                Animation<TextureRegion> animation = new Animation<>(1, buttonAssets.findRegion("bttn_right_active"));

                setAnimation(animation);
                setVisible(true);


                setSize(w, h);


                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            case JUMP_1: {


                // Four uneven steps rise 25.6, 25.6, 51.2 and 51.2 units, 153.6 in all, over 0.75
                // s of moves; the last fade runs 0.5 s against a 0.35 s move.
                Action fade1 = ActionBuilder.fadeIn(0.05f);
                Action move1 = ActionBuilder.moveBy(0, 25.6f, 0.1f);

                Action fade2 = ActionBuilder.fadeOut(0.15f);
                Action move2 = ActionBuilder.moveBy(0, 25.6f, 0.15f);

                Action fade3 = ActionBuilder.fadeIn(0.15f);
                Action move3 = ActionBuilder.moveBy(0, 51.2f, 0.15f);

                Action fade4 = ActionBuilder.fadeOut(0.5f);
                Action move4 = ActionBuilder.moveBy(0, 51.2f, .35f);

                Action step1 = ActionBuilder.parallel(fade1, move1);
                Action step2 = ActionBuilder.parallel(fade2, move2);
                Action step3 = ActionBuilder.parallel(fade3, move3);
                Action step4 = ActionBuilder.parallel(fade4, move4);

                Action pause = ActionBuilder.delay(0.45f);
                // As in the sideways cases, the return point is the position read at construction.
                Action moveBack = ActionBuilder.moveTo(getX(), getY());

                Action cycle = ActionBuilder.sequence(step1, step2, step3, step4, pause, moveBack);
                addAction(ActionBuilder.forever(cycle));


                // Reuses the left region, rotated below, instead of a separate texture.
                Animation<TextureRegion> animation = new Animation<>(1, buttonAssets.findRegion("bttn_left_active"));

                setAnimation(animation);
                // the left arrow is turned to point upwards
                setRotation(-90 );

                setVisible(true);


                setSize(w, h);


                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            case HUMMER_HIT: {
                // The rotations sum to zero (40 - 120 + 130 - 125 + 75), so each pass ends at the
                // starting angle and the forever loop does not drift; one pass lasts 2.05 s,
                // including the 0.3 s delay.
                Action[] actions = new Action[]{
                        ActionBuilder.rotateBy(40, 0.35f),
                        ActionBuilder.delay(0.3f),
                        ActionBuilder.rotateBy(-120, 0.15f),
                        ActionBuilder.rotateBy(130, 0.15f),
                        ActionBuilder.rotateBy(-125, 0.1f),
                        ActionBuilder.rotateBy(75, 1.0f),
                };

                Action swing = ActionBuilder.forever(ActionBuilder.sequence(actions));

                addAction(swing);

                Animation<TextureRegion> animation = new Animation<>(1, buttonAssets.findRegion("hammer"));

                setAnimation(animation);



                // Starts visible so that act() lets the queued actions run.
                setVisible(true);


                setSize(w, h);


                // The pivot sits at one fifth of the width and height, near the bottom-left corner
                // in scene2d coordinates, so the hammer swings around that point rather than its
                // centre.
                setOrigin(getWidth() / 5, getHeight() / 5);

                // Queued after the swing; once the actor is invisible, act() skips super.act, so
                // the swing stays frozen until setVisible(true) is called again, as
                // HazardManager.animateHummer does.
                addAction(ActionBuilder.hide());
                break;
            }

            // Types without their own case, such as the area types, JUMP_2 and JUMP_3, get only a
            // plain rectangle texture, with no actions and no size taken from w and h.
            default:
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                break;

        }
        // Runs after the chosen case has set the texture, actions, size and origin.
        initialize();
    }

    /**
     * clearActions stops the forever loop, and remove takes the actor off its stage.
     */
    public void dismiss() {
        setVisible(false);
        setEnabled(false);
        clearActions();
        remove();

    }

    @Override
    public void act(float delta) {
        // Skipping super.act while hidden pauses every queued action, not just drawing.
        if (!isVisible()) return;
        super.act(delta);
    }
}
