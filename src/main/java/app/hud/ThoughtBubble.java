/*
 * Builds a hidden thought bubble on the stage that shows a pills message near a given point and
 * switches between two versions of that message. The constructor measures the label and sizes two
 * rows from it: a panel and, beneath it, a smaller connector. For Arabic it uses a plain Label,
 * and for every other language a TypingLabel, so exactly one of the two label fields is non-null.
 * updatePills is then called with a point, an open flag and a pill count to move the bubble, show
 * or hide it, and change its text.
 */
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
    /**
     * Outer two-row table added to the stage, holding the panel on top and the connector below it.
     */
    private final Table bubble = new Table();
    private final Table panel = new Table();
    private final Table connector = new Table();
    /**
     * Fixed at construction from the first label's size. The bubble sits width/6 to the left of
     * the point given to updatePills and 0.75 times the label height above it.
     */
    private final float pillOffsetY;
    private final float pillOffsetX;
    /**
     * Chooses which message Strings.getPillsMessage returns. It starts false, and updatePills
     * flips it on different conditions for the two label types.
     */
    private boolean notEnoughPills;
    private TypingLabel pillsLabel;
    private Label arabicLabel;

    public ThoughtBubble(Stage stage) {
        final TextureAtlas assets =
                AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);
        panel.setBackground(new TextureRegionDrawable(assets.findRegion("panel_think_01")));

        float bubbleWidth, bubbleHeight;
        if (MainGame.getLanguage() == Language.AR) {

            arabicLabel = new Label(
                    Strings.getPillsMessage(true),
                    new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.DARK_GRAY));
            panel.add(arabicLabel).center();

            // A label 300 wide and 40 high gives offsets of 50 and 30, a panel 450 by 50 and a
            // connector 60 by 16. The typing branch uses the plain width, so its panel is 300
            // wide.
            pillOffsetY = arabicLabel.getHeight() * 0.75f;
            pillOffsetX = arabicLabel.getWidth() / 6;
            bubbleWidth = arabicLabel.getWidth() * 1.5f;
            bubbleHeight = arabicLabel.getHeight();
            
        } else {
            pillsLabel = new TypingLabel(
                    Strings.getPillsMessage(true),
                    new Label.LabelStyle(AssetManager.getInstance().getSmallFont(), Color.DARK_GRAY));
            // The size read on the next lines is taken after this parse.
            pillsLabel.parseTokens();
            panel.add(pillsLabel).center();
            pillOffsetX = pillsLabel.getWidth() / 6;
            pillOffsetY = pillsLabel.getHeight() * 0.75f;
            bubbleWidth = pillsLabel.getWidth();
            bubbleHeight = pillsLabel.getHeight();
            
        }
        connector.setBackground(
                new TextureRegionDrawable(assets.findRegion("panel_think_connector")));

        connector.add();
        bubble.add(panel).left().width(bubbleWidth).height(bubbleHeight * 1.25f);
        bubble.row();
        bubble.add(connector).width(bubbleWidth * 0.2f).height(bubbleHeight * 0.4f);

        // The bubble stays hidden until updatePills is called with open true.
        bubble.setVisible(false);

        stage.addActor(bubble);
    }

    /**
     * Each call places the bubble's lower-left corner at the point shifted by the stored offsets,
     * and its visibility follows open. For example, x 200 and y 100 with offsets 50 and 30 give
     * 150, 130.
     */
    public void updatePills(float x, float y, boolean open, int pills) {
        if (pillsLabel != null) {
            // The count is stored as the pills variable for token substitution in the typing text.
            pillsLabel.setVariable("pills", pills + "");
            if (open) {
                if (pillsLabel.hasEnded()) {
                    // Flips on each call where hasEnded() is true while open. The factor is 1.5 when set
                    // and 1.9 when not.
                    notEnoughPills = !notEnoughPills;

                    float scale = notEnoughPills ? 1.5f : 1.9f;

                    pillsLabel.setText(Strings.getPillsMessage(notEnoughPills));
                    // The rows are rebuilt so the panel width follows the new label width times
                    // the factor. A label 200 wide gives a panel 300 or 380 wide.
                    bubble.clearChildren();
                    bubble.add(panel).left().width(pillsLabel.getWidth() * scale).height(pillsLabel.getHeight() * 1.25f);
                    bubble.row();
                    bubble.add(connector).width(pillsLabel.getWidth() * 0.2f).height(pillsLabel.getHeight() * 0.4f);
                    // Restarting replays the typing from the start with the new text, so hasEnded
                    // is false again until it finishes, which spaces out the flips.
                    pillsLabel.resume();
                    pillsLabel.restart();
                }
            } else {
                // While closed, the tokens are re-parsed after the variable was set above.
                pillsLabel.parseTokens();
            }
        }
        if (arabicLabel != null) {

            // The Arabic text changes only on closed calls. It takes the current flag's message
            // and then flips, so successive closed calls alternate between the two messages.
            if (!open) {
                arabicLabel.setText(Strings.getPillsMessage(notEnoughPills));
                notEnoughPills = !notEnoughPills;
            }

            arabicLabel.setVisible(open);
        }
        bubble.setPosition(x - pillOffsetX, y + pillOffsetY);
        bubble.setVisible(open);
    }
}
