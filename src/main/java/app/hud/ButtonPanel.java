package app.hud;

import static s1.a_2.*;

import assets.AssetPaths;
import assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Camera;
import hazard.HazardManager;
import app.collision.DeviceType;

import r1.i_2;

import t1.e_2;
import t1.l_2;
import t1.o_2;

import u1.b_2;

/**
 * Builds the move and action button groups and turns touches or keys into a ButtonState on each
 * updateState call. disabled gates the gun button and the gun key.
 */
public class ButtonPanel {
    private final   e_2    leftButton, rightButton, jumpButton, hummerButton, gunButton;
    private final    ButtonState state;
    private final    o_2 moveGroup      = new o_2 (), actionGroup = new o_2 ();
    private boolean disabled;
    private boolean jumpRequested = false, gunToggled = false;
    private final e_2.a_2 gunStyle;
    private final e_2.a_2 hummerStyle;

    private boolean effectPlayed;

    /**
     * A single instance is reused and returned by every updateState call.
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

    public ButtonPanel(r1.h_2 world, DeviceType deviceType) {
        Camera v = world.f0();
        final float height     = v.viewportWidth;
        e_2.a_2 leftStyle, rightStyle;
        TextureAtlas a = AssetManager.getInstance().getAsset(AssetPaths.buttonsConfig);

        l_2 skin = new l_2(a);


        //create button
        leftStyle = new e_2.a_2();
        u1.d_2 sprite = skin.z("bttn_left_active");
        leftStyle.up = sprite;
        leftStyle.down = skin.z("bttn_left_pressed");
        leftStyle.over = skin.z("bttn_left_pressed");
        leftStyle.pressedOffsetX = 1.0f;
        leftStyle.pressedOffsetY = -1f;
        leftButton = new e_2(leftStyle);

        final float targetWidth = 304;

        float factor;
        // factor is always 1 or less, whichever is larger. Example: a sprite.b() of 608 or 152
        // both give 0.5.
        if (targetWidth > sprite.b()) {
            factor = sprite.b() / targetWidth;
        } else {
            factor = targetWidth / sprite.b();
        }
        float leftBttnHeight = sprite.a() * factor;


        //create button
        rightStyle    = new e_2.a_2();
        sprite = skin.z("bttn_right_active");
        rightStyle.up = sprite;
        rightStyle.down = skin.z("bttn_right_pressed");
        rightStyle.over = skin.z("bttn_right_pressed");
        rightStyle.pressedOffsetX = 1.0f;
        rightStyle.pressedOffsetY = -1f;
        rightButton = new e_2(rightStyle);

        // The group is wider than the two 304-wide buttons (608), leaving room between them.
        moveGroup.s0(700.8f, leftBttnHeight);

        moveGroup.Y0(leftButton).v(targetWidth).i(leftBttnHeight);

        moveGroup.Y0(rightButton).v(targetWidth).i(leftBttnHeight).f().q();


        // JUMP BUTTON
        e_2.a_2 jumpStyle = new e_2.a_2();
        jumpStyle.up = skin.z("bttn_jump_active");
        jumpStyle.down = skin.z("bttn_jump_pressed");
        jumpStyle.over = skin.z("bttn_jump_pressed");
        jumpStyle.pressedOffsetX = 1.0f;
        jumpStyle.pressedOffsetY = -1f;

        jumpButton = new e_2(jumpStyle);

        jumpButton.s(new b_2() {
            @Override
            public void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                // The press is only recorded here. updateState reports a jump once per press, and
                // only while the button or a jump key is also held.
                jumpRequested = true;
            }
        });

        hummerStyle = new e_2.a_2();
        hummerStyle.up = skin.z("bttn_hummer_active");
        hummerStyle.down = skin.z("bttn_hummer_pressed");
        hummerStyle.over = skin.z("bttn_hummer_pressed");
        hummerStyle.pressedOffsetX = 1.0f;
        hummerStyle.pressedOffsetY = -1f;

        gunStyle = new e_2.a_2();
        gunStyle.up = skin.z("bttn_gun_active");
        gunStyle.down = skin.z("bttn_gun_pressed");
        gunStyle.over = skin.z("bttn_gun_pressed");
        gunStyle.disabled = skin.z("bttn_gun_deactivated");
        gunStyle.pressedOffsetX = 1.0f;
        gunStyle.pressedOffsetY = -1f;


        // HUMMER BUTTON
        hummerButton = new e_2(hummerStyle);

        // GUN BUTTON
        gunButton = new e_2(gunStyle);
        gunButton.s(new b_2() {
            @Override
            public void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {

                // Taps are ignored while disabled, because disable() does not switch this button's
                // state.
                if (disabled)
                    return;

                // When toggled on, the gun and hummer buttons swap styles.
                gunToggled = !gunToggled;
                if(gunToggled) {
                    gunButton.A1(hummerStyle);
                    hummerButton.A1(gunStyle);
                    // effectPlayed is never reset here, so this nudge plays at most once per
                    // panel.
                    if(HazardManager.instance.active && !effectPlayed) {
                        effectPlayed = true;
                        float effect = world.k0().f() * 0.20f;
                        hummerButton.r(
                                s1.a_2.B(
                                        s1.a_2.k(-effect, 0 , 0.35f),
                                        s1.a_2.e(0.10f),
                                        s1.a_2.k(effect, 0 , 0.20f),
                                        s1.a_2.e(8f),
                                        s1.a_2.b(0.70f)
                                )
                        );
                    }

                }  else {
                    gunButton.A1(gunStyle);
                    hummerButton.A1(hummerStyle);
                }
            }
        });

        float actionW = 544f;
        if(deviceType == DeviceType.MOBILE) {
            // On mobile the width follows the screen. Example: height 1080 gives min(324, 576) =
            // 324.
            actionW = Math.min(height * 0.30f, 576f);

        }

        // Same at-most-1 ratio as the move buttons, applied to both action buttons.
        if (actionW > jumpButton.b()) {
            factor = jumpButton.b() / actionW;
        } else {
            factor = actionW / jumpButton.b();
        }

        float actionH = jumpButton.E() * factor;
        float hummerW = hummerButton.b() * factor;
        float hummerH = hummerButton.a() * factor;

        actionGroup.s0(actionW * 1.05f, actionH + hummerH + (hummerH * 0.60f));

        actionGroup.Y0(gunButton).v(hummerW * 0.65f).i(hummerH * 0.65f).g().n( 160 );
        actionGroup.p1();



        actionGroup.Y0(hummerButton).v(hummerW).i(hummerH).q();

        actionGroup.p1();



        actionGroup.Y0(jumpButton).v(actionW * 1.1f).i(actionH * 1.1f).k().f();

        actionGroup.r(
                y(
                        e(8f),
                        b(0.70f)
                )
        );

        moveGroup.r(
                y(
                        e(8f),
                        b(0.75f)
                )
        );


        world.S(moveGroup);
        world.S(actionGroup);
        state = new ButtonState ();
    }

    public void update (float dt) {
        moveGroup.q(dt);
        actionGroup.q(dt);
    }

    public void disable () {
        // Repeat calls return early, so the fade is not restarted.
        if(disabled)
            return;

        actionGroup.u();
        moveGroup.u();

        moveGroup.r(
                c(
                        0.70f,
                        0.70f
                )
        );

        actionGroup.r(
                c(
                        0.70f,
                        0.70f
                )
        );
        // gunButton is left as it is. Its listener and the gun key check the disabled flag
        // instead.
        jumpButton.u0(i_2.disabled);
        hummerButton.u0(i_2.disabled);
        rightButton.u0(i_2.disabled);
        leftButton.u0(i_2.disabled);
        disabled = true;
    }

    /**
     * Fields are final and are not cleared, so a second call repeats every step. Any exception is
     * swallowed.
     */
    public void dispose () {
        try {
            if(leftButton != null) {
                leftButton.t();
                leftButton.b0();
            }
            if(rightButton != null) {
                rightButton.t();
                rightButton.b0();
            }
            if(jumpButton != null) {
                jumpButton.t();
                jumpButton.b0();
            }
            if(gunButton != null) {
                gunButton.t();
                gunButton.b0();
            }
            if(hummerButton != null) {
                hummerButton.t();
                hummerButton.b0();
            }
            if(moveGroup != null) {
                moveGroup.t();
                moveGroup.b0();
            }
            if(actionGroup != null) {
                actionGroup.t();
                actionGroup.b0();
            }

        } catch (Exception ex) {

        }

    }

    public void reposition () {
        Camera v = moveGroup.M().f0();

        // The move group starts half the viewport width left of the camera x. The action group's
        // right edge sits 1.5% of the viewport width inside the camera x plus half that width.
        moveGroup.x0(v.position.x - v.viewportWidth / 2f);
        moveGroup.y0(v.position.y - v.viewportHeight * 0.49f);
        actionGroup.x0(v.position.x + v.viewportWidth / 2f - actionGroup.O() - (v.viewportWidth * 0.015f));
        actionGroup.y0(v.position.y - v.viewportHeight * 0.45f);
    }

    public ButtonState updateState (boolean ammoAvailable) {
        moveGroup.z0(2000);
        actionGroup.z0(2000);
        // Any call re-enables a panel that disable() turned off, including one made right after
        // it.
        if(disabled) {

            actionGroup.u();
            moveGroup.u();
            actionGroup.r(
                    z(
                            c(
                                    1f,
                                    0.70f
                            ),
                            e(8f),
                            b(0.70f)
                    )
            );
            moveGroup.r(
                    z(
                            c(
                                    1f,
                                    0.70f
                            ),
                            e(8f),
                            b(0.70f)
                    )
            );
            jumpButton.u0(i_2.enabled);
            hummerButton.u0(i_2.enabled);
            rightButton.u0(i_2.enabled);
            leftButton.u0(i_2.enabled);
            disabled = false;
        }

        // each action is triggered by its on-screen button or by key codes
        state.leftHeld = leftButton.w1() || j0.i_2.d.c(21) || j0.i_2.d.c(29);
        state.rightHeld = rightButton.w1() || j0.i_2.d.c(22) || j0.i_2.d.c(32);

        // jumpRequested is cleared only when a jump is reported. A tap with no button or key held
        // keeps it pending.
        if((jumpButton.w1() || j0.i_2.d.c(19) || j0.i_2.d.c(51)) && jumpRequested) {
            state.jumpHeld = true;
            jumpRequested = false;
        } else {
            state.jumpHeld = false;
        }
        state.gunActive = gunToggled;
        // With no ammo, the gun is forced off and both buttons get their own styles back, whatever
        // the toggle state was.
        if(!ammoAvailable) {
            state.gunActive = false;
            gunToggled      = false;
            gunButton.z1(true);
            gunButton.A1(gunStyle);
            hummerButton.A1(hummerStyle);
        } else {
            if(gunButton.u1()) {
                gunButton.z1(false);
                // This sets disabled, so the gun key below is ignored for this call. The next call
                // re-enables the panel.
                disabled = true;
                if(HazardManager.instance.active) {
                 float effect = gunButton.M().k0().f() * 0.25f;
                    gunButton.r(
                            C(
                                    b(0.65f),
                                    k(-effect, -effect / 4 , 0.4f),
                                    c(1f, 0.5f),
                                    k(effect, effect / 4 , 0.5f),
                                    e(8f),
                                    b(0.70f)
                            )
                    );
                }

            }
            if((com.badlogic.gdx.Gdx.input.isKeyJustPressed(66)) && !disabled) {
                gunToggled = !gunToggled;
                if(gunToggled) {
                    gunButton.A1(hummerStyle);
                    hummerButton.A1(gunStyle);
                } else {
                    gunButton.A1(gunStyle);
                    hummerButton.A1(hummerStyle);
                }
            }
        }

        state.hummerHeld = hummerButton.w1() || j0.i_2.d.c(62);

        return state;
    }
}
