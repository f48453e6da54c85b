/*
 * Builds touch controls on a scene2d Stage from a texture atlas skin. A bottom-left group holds
 * the left and right buttons, and a bottom-right group holds the gun, hummer and jump buttons. The
 * constructor lays out both groups and adds them to the stage. reposition pins them to the camera,
 * update advances their actions, and updateState merges button presses with keyboard keys into one
 * reused ButtonState. A jump listener sets a one-shot request that updateState consumes. The gun
 * flag swaps the gun and hummer styles between the two buttons. disable fades the groups and
 * blocks touch until the next updateState call restores them.
 */
package app.hud;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import assets.AssetPaths;
import assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Camera;
import hazard.HazardManager;
import app.collision.DeviceType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ButtonPanel {
    private final   ImageButton    leftButton, rightButton, jumpButton, hummerButton, gunButton;
    /**
     * A single instance is created once and returned by every updateState call, so callers see its
     * fields change in place.
     */
    private final    ButtonState state;
    private final    Table moveGroup      = new Table (), actionGroup = new Table ();
    private boolean disabled;
    /**
     * jumpRequested is set by the jump listener and cleared by updateState. gunToggled is flipped
     * by a gun click or the Enter key, and is forced false when there is no ammo.
     */
    private boolean jumpRequested = false, gunToggled = false;
    /**
     * Both styles are kept as fields so the gun toggle and the no-ammo branch can swap them
     * between the gun and hummer buttons.
     */
    private final ImageButton.ImageButtonStyle gunStyle;
    private final ImageButton.ImageButtonStyle hummerStyle;

    /**
     * Guards the hummer slide animation so it runs at most once for the life of this panel.
     */
    private boolean effectPlayed;

    /**
     * Holds the per-frame input snapshot. Only the enclosing ButtonPanel can create it or write
     * its fields.
     */
    public static class ButtonState {
        private boolean leftHeld;
        private boolean rightHeld;
        private boolean jumpHeld;
        private boolean gunActive;
        private boolean hummerHeld;

        private ButtonState() {

        }

        public boolean isHummerHeld() {
            return hummerHeld;
        }

        public boolean isLeftHeld() {
            return leftHeld;
        }

        public boolean isRightHeld() {
            return rightHeld;
        }

        public boolean isGunActive() {
            return gunActive;
        }

        public boolean isJumpHeld() {
            return jumpHeld;
        }
    }

    public ButtonPanel(Stage world, DeviceType deviceType) {
        Camera camera = world.getCamera();
        final float viewportWidth     = camera.viewportWidth;
        ImageButton.ImageButtonStyle leftStyle, rightStyle;
        // The skin wraps the atlas so each drawable below is looked up by its region name.
        TextureAtlas atlas = AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig);

        Skin skin = new Skin(atlas);


        //create button
        leftStyle = new ImageButton.ImageButtonStyle();
        Drawable sprite = skin.getDrawable("bttn_left_active");
        leftStyle.up = sprite;
        leftStyle.down = skin.getDrawable("bttn_left_pressed");
        leftStyle.over = skin.getDrawable("bttn_left_pressed");
        // When the button is pressed, its image shifts 1 unit right and 1 unit down.
        leftStyle.pressedOffsetX = 1.0f;
        leftStyle.pressedOffsetY = -1f;
        leftButton = new ImageButton(leftStyle);

        final float targetWidth = 304;

        float factor;
        // factor is always 1 or less, whichever is larger. Example: a sprite.getMinWidth() of 608 or 152
        // both give 0.5.
        if (targetWidth > sprite.getMinWidth()) {
            factor = sprite.getMinWidth() / targetWidth;
        } else {
            factor = targetWidth / sprite.getMinWidth();
        }
        // Example: a 608 by 200 sprite gives a factor of 0.5 and a row height of 100.
        float leftBttnHeight = sprite.getMinHeight() * factor;


        //create button
        rightStyle    = new ImageButton.ImageButtonStyle();
        sprite = skin.getDrawable("bttn_right_active");
        rightStyle.up = sprite;
        rightStyle.down = skin.getDrawable("bttn_right_pressed");
        rightStyle.over = skin.getDrawable("bttn_right_pressed");
        rightStyle.pressedOffsetX = 1.0f;
        rightStyle.pressedOffsetY = -1f;
        rightButton = new ImageButton(rightStyle);

        moveGroup.setSize(700.8f, leftBttnHeight);

        moveGroup.add(leftButton).width(targetWidth).height(leftBttnHeight);

        // The row is a fixed 700.8 wide. expandX().right() pushes the right button to the far
        // edge, leaving a gap after the left button.
        moveGroup.add(rightButton).width(targetWidth).height(leftBttnHeight).expandX().right();


        // JUMP BUTTON
        ImageButton.ImageButtonStyle jumpStyle = new ImageButton.ImageButtonStyle();
        jumpStyle.up = skin.getDrawable("bttn_jump_active");
        jumpStyle.down = skin.getDrawable("bttn_jump_pressed");
        jumpStyle.over = skin.getDrawable("bttn_jump_pressed");
        jumpStyle.pressedOffsetX = 1.0f;
        jumpStyle.pressedOffsetY = -1f;

        jumpButton = new ImageButton(jumpStyle);

        // The jump request is only a flag; updateState turns it into jumpHeld only when a jump
        // press is seen in the same call.
        jumpButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                jumpRequested = true;
            }
        });

        hummerStyle = new ImageButton.ImageButtonStyle();
        hummerStyle.up = skin.getDrawable("bttn_hummer_active");
        hummerStyle.down = skin.getDrawable("bttn_hummer_pressed");
        hummerStyle.over = skin.getDrawable("bttn_hummer_pressed");
        hummerStyle.pressedOffsetX = 1.0f;
        hummerStyle.pressedOffsetY = -1f;

        gunStyle = new ImageButton.ImageButtonStyle();
        gunStyle.up = skin.getDrawable("bttn_gun_active");
        gunStyle.down = skin.getDrawable("bttn_gun_pressed");
        gunStyle.over = skin.getDrawable("bttn_gun_pressed");
        // Only the gun style has a disabled drawable, which shows while updateState keeps the gun
        // button disabled for lack of ammo.
        gunStyle.disabled = skin.getDrawable("bttn_gun_deactivated");
        gunStyle.pressedOffsetX = 1.0f;
        gunStyle.pressedOffsetY = -1f;


        // HUMMER BUTTON
        hummerButton = new ImageButton(hummerStyle);

        // GUN BUTTON
        gunButton = new ImageButton(gunStyle);
        gunButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // disable does not turn off the gun button's touchable, so this check is what
                // ignores gun clicks while the panel is disabled.
                if (disabled)
                    return;

                gunToggled = !gunToggled;
                if(gunToggled) {
                    // While the gun is toggled on, the gun button wears the hummer art and the
                    // hummer button wears the gun art.
                    gunButton.setStyle(hummerStyle);
                    hummerButton.setStyle(gunStyle);
                    if(HazardManager.instance.active && !effectPlayed) {
                        effectPlayed = true;
                        // The slide plays only while the hazard manager is active. Example: a
                        // world width of 1920 gives 384. The button moves left 384 over 0.35 s,
                        // waits 0.1 s, moves back over 0.2 s, and after 8 s drops to 0.7 alpha at
                        // once.
                        float distance = world.getViewport().getWorldWidth() * 0.20f;
                        hummerButton.addAction(
                                Actions.sequence(
                                        Actions.moveBy(-distance, 0 , 0.35f),
                                        Actions.delay(0.10f),
                                        Actions.moveBy(distance, 0 , 0.20f),
                                        Actions.delay(8f),
                                        Actions.alpha(0.70f)
                                )
                        );
                    }

                }  else {
                    gunButton.setStyle(gunStyle);
                    hummerButton.setStyle(hummerStyle);
                }
            }
        });

        float actionW = 544f;
        if(deviceType == DeviceType.MOBILE) {
            // On mobile the width follows the screen. Example: viewportWidth 1080 gives min(324, 576) =
            // 324.
            actionW = Math.min(viewportWidth * 0.30f, 576f);

        }

        // This uses the same ratio rule as the move buttons. Example: actionW 544 and a jump min
        // width of 272 give a factor of 0.5.
        if (actionW > jumpButton.getMinWidth()) {
            factor = jumpButton.getMinWidth() / actionW;
        } else {
            factor = actionW / jumpButton.getMinWidth();
        }

        float actionH = jumpButton.getHeight() * factor;
        // The jump and hummer sizes are scaled by the one factor taken from the jump button.
        float hummerW = hummerButton.getMinWidth() * factor;
        float hummerH = hummerButton.getMinHeight() * factor;

        // The height stacks the jump row, the hummer row and 0.6 of a hummer height for the gun
        // row. Example: actionH 150 and hummerH 100 give 310.
        actionGroup.setSize(actionW * 1.05f, actionH + hummerH + (hummerH * 0.60f));

        // The gun button is drawn at 65% of the hummer size and indented 160. expandY gives its
        // row the group's spare height.
        actionGroup.add(gunButton).width(hummerW * 0.65f).height(hummerH * 0.65f).expandY().padLeft( 160 );
        actionGroup.row();



        actionGroup.add(hummerButton).width(hummerW).height(hummerH).right();

        actionGroup.row();



        // The jump button is 10% larger than actionW by actionH and is pinned to the left of its
        // row.
        actionGroup.add(jumpButton).width(actionW * 1.1f).height(actionH * 1.1f).left().expandX();

        // After 8 s at full opacity, each group drops to partial alpha: 0.7 for actions and 0.75
        // for movement.
        actionGroup.addAction(
                sequence(
                        delay(8f),
                        alpha(0.70f)
                )
        );

        moveGroup.addAction(
                sequence(
                        delay(8f),
                        alpha(0.75f)
                )
        );


        world.addActor(moveGroup);
        world.addActor(actionGroup);
        state = new ButtonState ();
    }

    /**
     * Advances only the two groups' actions, such as fades and slides, by dt.
     */
    public void update (float dt) {
        moveGroup.act(dt);
        actionGroup.act(dt);
    }

    /**
     * Repeated calls do nothing until updateState clears the flag.
     */
    public void disable () {
        if(disabled)
            return;

        // Pending 8-second fades are cleared first so they cannot override the new alpha.
        actionGroup.clearActions();
        moveGroup.clearActions();

        // alpha(0.70f, 0.70f) fades the group to 0.7 over 0.7 s.
        moveGroup.addAction(
                alpha(
                        0.70f,
                        0.70f
                )
        );

        actionGroup.addAction(
                alpha(
                        0.70f,
                        0.70f
                )
        );
        // Only four buttons lose touch here; the gun button is held off by the listener's disabled
        // check instead.
        jumpButton.setTouchable(Touchable.disabled);
        hummerButton.setTouchable(Touchable.disabled);
        rightButton.setTouchable(Touchable.disabled);
        leftButton.setTouchable(Touchable.disabled);
        disabled = true;
    }

    public void dispose () {
        // Each actor is cleared of children, listeners and actions, then detached from its stage.
        // Any exception is dropped.
        try {
            if(leftButton != null) {
                leftButton.clear();
                leftButton.remove();
            }
            if(rightButton != null) {
                rightButton.clear();
                rightButton.remove();
            }
            if(jumpButton != null) {
                jumpButton.clear();
                jumpButton.remove();
            }
            if(gunButton != null) {
                gunButton.clear();
                gunButton.remove();
            }
            if(hummerButton != null) {
                hummerButton.clear();
                hummerButton.remove();
            }
            if(moveGroup != null) {
                moveGroup.clear();
                moveGroup.remove();
            }
            if(actionGroup != null) {
                actionGroup.clear();
                actionGroup.remove();
            }

        } catch (Exception ex) {

        }

    }

    public void reposition () {
        // This needs moveGroup to still be on a stage, because getStage() supplies the camera.
        Camera camera = moveGroup.getStage().getCamera();

        // The move group starts half the viewport width left of the camera x. The action group's
        // right edge sits 1.5% of the viewport width inside the camera x plus half that width.
        moveGroup.setX(camera.position.x - camera.viewportWidth / 2f);
        // The bottom edge sits 49% of the viewport height below the camera centre, which is near
        // the screen bottom.
        moveGroup.setY(camera.position.y - camera.viewportHeight * 0.49f);
        // Example: camera x 500, viewport width 1000 and group width 571.2 give 500 + 500 - 571.2
        // - 15 = 413.8.
        actionGroup.setX(camera.position.x + camera.viewportWidth / 2f - actionGroup.getWidth() - (camera.viewportWidth * 0.015f));
        actionGroup.setY(camera.position.y - camera.viewportHeight * 0.45f);
    }

    /**
     * Meant to be called once per frame. ammoAvailable decides whether the gun can be enabled, and
     * the returned object is the shared state.
     */
    public ButtonState updateState (boolean ammoAvailable) {
        // setZIndex clamps to the child count, so 2000 moves each group to the end of the stage's
        // draw order.
        moveGroup.setZIndex(2000);
        actionGroup.setZIndex(2000);
        // A disabled panel is re-enabled by this call. It fades to full over 0.7 s, waits 8 s,
        // then drops to 0.7 alpha, and touch returns on the four buttons.
        if(disabled) {

            actionGroup.clearActions();
            moveGroup.clearActions();
            actionGroup.addAction(
                    sequence(
                            alpha(
                                    1f,
                                    0.70f
                            ),
                            delay(8f),
                            alpha(0.70f)
                    )
            );
            moveGroup.addAction(
                    sequence(
                            alpha(
                                    1f,
                                    0.70f
                            ),
                            delay(8f),
                            alpha(0.70f)
                    )
            );
            jumpButton.setTouchable(Touchable.enabled);
            hummerButton.setTouchable(Touchable.enabled);
            rightButton.setTouchable(Touchable.enabled);
            leftButton.setTouchable(Touchable.enabled);
            disabled = false;
        }

        // each action is triggered by its on-screen button or by key codes
        state.leftHeld = leftButton.isPressed() || Gdx.input.isKeyPressed(Input.Keys.LEFT) || Gdx.input.isKeyPressed(Input.Keys.A);
        state.rightHeld = rightButton.isPressed() || Gdx.input.isKeyPressed(Input.Keys.RIGHT) || Gdx.input.isKeyPressed(Input.Keys.D);

        // jumpHeld is true only when a press coincides with a pending request. The request is then
        // consumed, so holding the key does not repeat the jump.
        if((jumpButton.isPressed() || Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.W)) && jumpRequested) {
            state.jumpHeld = true;
            jumpRequested = false;
        } else {
            state.jumpHeld = false;
        }
        state.gunActive = gunToggled;
        // With no ammo, the gun is forced off, the button is shown as disabled, and both buttons
        // get their own styles back.
        if(!ammoAvailable) {
            state.gunActive = false;
            gunToggled      = false;
            gunButton.setDisabled(true);
            gunButton.setStyle(gunStyle);
            hummerButton.setStyle(hummerStyle);
        } else {
            // This branch runs on the first call after ammo returns. Setting disabled makes this
            // call skip the Enter toggle and makes the next call run the re-enable branch.
            if(gunButton.isDisabled()) {
                gunButton.setDisabled(false);
                disabled = true;
                if(HazardManager.instance.active) {
                 // Example: a world width of 1920 gives 480. The button moves left 480 and down
                 // 120 over 0.4 s while fading to full, then returns over 0.5 s.
                 float distance = gunButton.getStage().getViewport().getWorldWidth() * 0.25f;
                    gunButton.addAction(
                            sequence(
                                    alpha(0.65f),
                                    moveBy(-distance, -distance / 4 , 0.4f),
                                    alpha(1f, 0.5f),
                                    moveBy(distance, distance / 4 , 0.5f),
                                    delay(8f),
                                    alpha(0.70f)
                            )
                    );
                }

            }
            // Enter toggles the gun the same way as a click, but without the hummer slide.
            if((Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) && !disabled) {
                gunToggled = !gunToggled;
                if(gunToggled) {
                    gunButton.setStyle(hummerStyle);
                    hummerButton.setStyle(gunStyle);
                } else {
                    gunButton.setStyle(gunStyle);
                    hummerButton.setStyle(hummerStyle);
                }
            }
        }

        state.hummerHeld = hummerButton.isPressed() || Gdx.input.isKeyPressed(Input.Keys.SPACE);

        return state;
    }
}
