package app.hud;

import app.collision.Language;
import app.collision.MainGame;
import app.collision.Strings;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

public class ThoughtBubble {
    private final Table bubble = new Table();
    private final Table panel = new Table();
    private final Table connector = new Table();
    private final float pillOffsetY;
    private final float pillOffsetX;
    private boolean pillsOn;
    private TypingLabel pillsIcon;
    private Label arIcon;

    public ThoughtBubble(Stage stage) {
        final TextureAtlas assets =
                AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
        panel.setBackground(new TextureRegionDrawable(assets.findRegion("panel_think_01")));

        float bubbleX, bubbleY;
        // Both offsets are final, so each branch must assign them exactly once.
        if (MainGame.getLanguage() == Language.AR) {

            arIcon = new Label(
                    Strings.getPillsMessage(true),
                    new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.DARK_GRAY));
            panel.add(arIcon).center();

            pillOffsetY = arIcon.getHeight() * 0.75f;
            pillOffsetX = arIcon.getWidth() / 6;
            // The Arabic label reserves 1.5 times its width, while the other branch uses 1.0.
            bubbleX = arIcon.getWidth() * 1.5f;
            bubbleY = arIcon.getHeight();
            
        } else {
            pillsIcon = new TypingLabel(
                    Strings.getPillsMessage(true),
                    new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.DARK_GRAY));
            pillsIcon.parseTokens();
            panel.add(pillsIcon).center();
            pillOffsetX = pillsIcon.getWidth() / 6;
            pillOffsetY = pillsIcon.getHeight() * 0.75f;
            bubbleX = pillsIcon.getWidth();
            bubbleY = pillsIcon.getHeight();
            
        }
        connector.setBackground(
                new TextureRegionDrawable(assets.findRegion("panel_think_connector")));

        connector.add();
        bubble.add(panel).left().width(bubbleX).height(bubbleY * 1.25f);
        bubble.row();
        bubble.add(connector).width(bubbleX * 0.2f).height(bubbleY * 0.4f);

        bubble.setVisible(false);

        stage.addActor(bubble);
    }

    public void updatePills(float x, float y, boolean open, int pills) {
        if (pillsIcon != null) {
            pillsIcon.setVariable("pills", pills + "");
            if (open) {
                if (pillsIcon.hasEnded()) {
                    // Flips on each call where hasEnded() is true while open. The factor is 1.5 when on
                    // and 1.9 when off.
                    pillsOn = !pillsOn;

                    float scale = pillsOn ? 1.5f : 1.9f;

                    pillsIcon.setText(Strings.getPillsMessage(pillsOn));
                    bubble.clearChildren();
                    bubble.add(panel).left().width(pillsIcon.getWidth() * scale).height(pillsIcon.getHeight() * 1.25f);
                    bubble.row();
                    // The connector keeps the unscaled factor 0.2 whatever the state.
                    bubble.add(connector).width(pillsIcon.getWidth() * 0.2f).height(pillsIcon.getHeight() * 0.4f);
                    pillsIcon.resume();
                    pillsIcon.restart();
                }
            } else {
                pillsIcon.parseTokens();
            }
        }
        if (arIcon != null) {

            if (!open) {
                // The text is set from the current state before the flip, so the next opening
                // shows that older state.
                arIcon.setText(Strings.getPillsMessage(pillsOn));
                pillsOn = !pillsOn;
            }

            arIcon.setVisible(open);
        }
        // For a 180 by 40 label, both offsets are 30.
        bubble.setPosition(x - pillOffsetX, y + pillOffsetY);
        bubble.setVisible(open);
    }
}
