package app.hud;

import f4.i_2;

import app.collision.Language;
import app.collision.MainGame;
import app.collision.Strings;
import assets.AssetManager;
import assets.AssetPaths;

import u1.j_2;

public class ThoughtBubble {
    private final t1.o_2 bubble = new t1.o_2();
    private final t1.o_2 panel = new t1.o_2();
    private final t1.o_2 connector = new t1.o_2();
    private final float pillOffsetY;
    private final float pillOffsetX;
    private boolean pillsOn;
    private i_2 pillsIcon;
    private t1.g_2 arIcon;

    public ThoughtBubble(r1.h_2 stage) {
        final t0.o_2 assets =
                new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));
        panel.q1(new j_2(assets.o("panel_think_01")));

        float bubbleX, bubbleY;
        // Both offsets are final, so each branch must assign them exactly once.
        if (MainGame.getLanguage() == Language.AR) {

            arIcon = new t1.g_2(
                    Strings.getPillsMessage(true),
                    new t1.g_2.a_2(AssetManager.getInstance().getSmallFont(), s0.b_2.h));
            panel.Y0(arIcon).a();

            pillOffsetY = arIcon.E() * 0.75f;
            pillOffsetX = arIcon.O() / 6;
            // The Arabic label reserves 1.5 times its width, while the other branch uses 1.0.
            bubbleX = arIcon.O() * 1.5f;
            bubbleY = arIcon.E();
            
        } else {
            pillsIcon = new i_2(
                    Strings.getPillsMessage(true),
                    new t1.g_2.a_2(AssetManager.getInstance().getSmallFont(), s0.b_2.h));
            pillsIcon.d1();
            panel.Y0(pillsIcon).a();
            pillOffsetX = pillsIcon.O() / 6;
            pillOffsetY = pillsIcon.E() * 0.75f;
            bubbleX = pillsIcon.O();
            bubbleY = pillsIcon.E();
            
        }
        connector.q1(
                new j_2(assets.o("panel_think_connector")));

        connector.X0();
        bubble.Y0(panel).k().v(bubbleX).i(bubbleY * 1.25f);
        bubble.p1();
        bubble.Y0(connector).v(bubbleX * 0.2f).i(bubbleY * 0.4f);

        bubble.v0(false);

        stage.S(bubble);
    }

    public void updatePills(float x, float y, boolean open, int pills) {
        if (pillsIcon != null) {
            pillsIcon.l1("pills", pills + "");
            if (open) {
                if (pillsIcon.a1()) {
                    // Flips on each call where a1() is true while open. The factor is 1.5 when on
                    // and 1.9 when off.
                    pillsOn = !pillsOn;

                    float scale = pillsOn ? 1.5f : 1.9f;

                    pillsIcon.R0(Strings.getPillsMessage(pillsOn));
                    bubble.G0();
                    bubble.Y0(panel).k().v(pillsIcon.O() * scale).i(pillsIcon.E() * 1.25f);
                    bubble.p1();
                    // The connector keeps the unscaled factor 0.2 whatever the state.
                    bubble.Y0(connector).v(pillsIcon.O() * 0.2f).i(pillsIcon.E() * 0.4f);
                    pillsIcon.h1();
                    pillsIcon.f1();
                }
            } else {
                pillsIcon.d1();
            }
        }
        if (arIcon != null) {

            if (!open) {
                // The text is set from the current state before the flip, so the next opening
                // shows that older state.
                arIcon.R0(Strings.getPillsMessage(pillsOn));
                pillsOn = !pillsOn;
            }

            arIcon.v0(open);
        }
        // For a 180 by 40 label, both offsets are 30.
        bubble.n0(x - pillOffsetX, y + pillOffsetY);
        bubble.v0(open);
    }
}
