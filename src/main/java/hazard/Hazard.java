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

    protected Hazard(
            float x, float y, float w, float h,
            Stage world,
            HazardType type
    ) {
        super(x, y, world);

        // Every switch branch reads regions from this one button atlas, except the default branch.
        TextureAtlas buttonAssets = AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig);


        switch (type) {
            case LEFT_1: {
                Action ms_1 = ActionBuilder.fadeIn(0.1f);
                // Six 51.2-unit steps of 0.25s each carry the hazard 307.2 units left over 1.5s.
                Action mx_1 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action ms_2 = ActionBuilder.fadeOut(0.23f);
                Action mx_2 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action ms_3 = ActionBuilder.fadeIn(0.1f);
                Action mx_3 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action ms_4 = ActionBuilder.fadeOut(0.24f);
                Action mx_4 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action ms_5 = ActionBuilder.fadeIn(0.1f);
                Action mx_5 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action ms_6 = ActionBuilder.fadeOut(0.25f);
                Action mx_6 = ActionBuilder.moveBy(-51.2f, 0, 0.25f);

                Action l1 = ActionBuilder.parallel(ms_1, mx_1);
                Action l2 = ActionBuilder.parallel(ms_2, mx_2);
                Action l3 = ActionBuilder.parallel(ms_3, mx_3);
                Action l4 = ActionBuilder.parallel(ms_4, mx_4);
                Action l5 = ActionBuilder.parallel(ms_5, mx_5);
                Action l6 = ActionBuilder.parallel(ms_6, mx_6);


                Action sw = ActionBuilder.delay(0.5f);
                // getX() and getY() are read here, at construction, so each loop snaps back to the
                // spawn point.
                Action ctp = ActionBuilder.moveTo(getX(), getY());

                // Step order is the cycle: six fade-and-move steps, a 0.5s pause, then the return
                // jump.
                Action con = ActionBuilder.sequence(l1, l2, l3, l4, l5, l6, sw, ctp);
                addAction(ActionBuilder.forever(con));


                Animation<TextureRegion> p = new Animation<>(1, buttonAssets.findRegion("bttn_left_active"));

                setAnimation(p);
                setVisible(true);


                setSize(w, h);


                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            case RIGHT_1: {
                Action ms_1 = ActionBuilder.fadeIn(0.1f);
                // Mirrors LEFT_1 with positive steps: 6 x 51.2 = 307.2 units right per cycle.
                Action mx_1 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action ms_2 = ActionBuilder.fadeOut(0.23f);
                Action mx_2 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action ms_3 = ActionBuilder.fadeIn(0.1f);
                Action mx_3 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action ms_4 = ActionBuilder.fadeOut(0.24f);
                Action mx_4 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action ms_5 = ActionBuilder.fadeIn(0.1f);
                Action mx_5 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action ms_6 = ActionBuilder.fadeOut(0.25f);
                Action mx_6 = ActionBuilder.moveBy(51.2f, 0, 0.25f);

                Action l1 = ActionBuilder.parallel(ms_1, mx_1);
                Action l2 = ActionBuilder.parallel(ms_2, mx_2);
                Action l3 = ActionBuilder.parallel(ms_3, mx_3);
                Action l4 = ActionBuilder.parallel(ms_4, mx_4);
                Action l5 = ActionBuilder.parallel(ms_5, mx_5);
                Action l6 = ActionBuilder.parallel(ms_6, mx_6);


                Action sw = ActionBuilder.delay(0.5f);
                Action ctp = ActionBuilder.moveTo(getX(), getY());

                Action con = ActionBuilder.sequence(l1, l2, l3, l4, l5, l6, sw, ctp);
                addAction(ActionBuilder.forever(con));



                Animation<TextureRegion> p = new Animation<>(1, buttonAssets.findRegion("bttn_right_active"));

                setAnimation(p);
                setVisible(true);


                setSize(w, h);


                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            case JUMP_1: {


                Action ms_1 = ActionBuilder.fadeIn(0.05f);
                // Upward steps total 25.6 + 25.6 + 51.2 + 51.2 = 153.6 units before the snap back.
                Action mx_1 = ActionBuilder.moveBy(0, 25.6f, 0.1f);

                Action ms_2 = ActionBuilder.fadeOut(0.15f);
                Action mx_2 = ActionBuilder.moveBy(0, 25.6f, 0.15f);

                Action ms_3 = ActionBuilder.fadeIn(0.15f);
                Action mx_3 = ActionBuilder.moveBy(0, 51.2f, 0.15f);

                Action ms_4 = ActionBuilder.fadeOut(0.5f);
                Action mx_4 = ActionBuilder.moveBy(0, 51.2f, .35f);

                Action l1 = ActionBuilder.parallel(ms_1, mx_1);
                Action l2 = ActionBuilder.parallel(ms_2, mx_2);
                Action l3 = ActionBuilder.parallel(ms_3, mx_3);
                Action l4 = ActionBuilder.parallel(ms_4, mx_4);

                Action sw = ActionBuilder.delay(0.45f);
                Action ctp = ActionBuilder.moveTo(getX(), getY());

                Action con = ActionBuilder.sequence(l1, l2, l3, l4, sw, ctp);
                addAction(ActionBuilder.forever(con));


                // Reuses the left-arrow region; the rotation below makes it point up.
                Animation<TextureRegion> p = new Animation<>(1, buttonAssets.findRegion("bttn_left_active"));

                setAnimation(p);
                // the left arrow is turned to point upwards
                setRotation(-90 );

                setVisible(true);


                setSize(w, h);


                setOrigin(getWidth() / 2, getHeight() / 2);

                break;
            }

            case HUMMER_HIT: {
                // The swings sum to 40 - 120 + 130 - 125 + 75 = 0, so the forever loop never
                // drifts the rest angle.
                Action[] actions = new Action[]{
                        ActionBuilder.rotateBy(40, 0.35f),
                        ActionBuilder.delay(0.3f),
                        ActionBuilder.rotateBy(-120, 0.15f),
                        ActionBuilder.rotateBy(130, 0.15f),
                        ActionBuilder.rotateBy(-125, 0.1f),
                        ActionBuilder.rotateBy(75, 1.0f),
                };

                Action i = ActionBuilder.forever(ActionBuilder.sequence(actions));

                addAction(i);

                Animation<TextureRegion> p = new Animation<>(1, buttonAssets.findRegion("hammer"));

                setAnimation(p);



                setVisible(true);


                setSize(w, h);


                // Pivot sits at one fifth of width and height, not the centre, so the hammer
                // swings about that point.
                setOrigin(getWidth() / 5, getHeight() / 5);

                // Queued after the swing loop, so the hammer hides itself on its first act.
                addAction(ActionBuilder.hide());
                break;
            }

            default:
                // Other types get only this texture: no pool, size, origin or visibility is set.
                setTexture(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture));
                break;

        }
        // Runs for every type, after size and origin are final.
        initialize();
    }

    /**
     * Actions are cleared before removal so no queued action runs again if the hazard is re-added.
     */
    public void reset() {
        setVisible(false);
        setEnabled(false);
        clearActions();
        remove();

    }

    /**
     * Actions, including the forever loops, only advance while the hazard is visible.
     */
    @Override
    public void act(float delta) {
        if (!isVisible()) return;
        super.act(delta);
    }
}
