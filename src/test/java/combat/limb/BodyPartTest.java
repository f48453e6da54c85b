/*
 * Builds one robot-four body part from a 40 by 20 frame and a robot size of 50, then checks the
 * width and height the part ends with.
 */
package combat.limb;

import static org.junit.Assert.assertEquals;

import app.Arena;
import assets.AssetManager;
import assets.AssetPaths;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.ClassRule;
import org.junit.Test;

/** The size a robot's debris part is given from its frame. */
public class BodyPartTest {

    /**
     * A single Arena is shared by every test in the class, and its app and stage are used to build
     * the part.
     */
    @ClassRule
    public static final Arena arena = new Arena();

    @Test
    public void aPartAskedWiderThanItsFrameGrowsToThatWidth() throws Exception {
        BodyPart body = arena.app.call(() -> {
            TextureRegion frame = new TextureRegion(AssetManager.getInstance().getAsset(AssetPaths.rectangleTexture), 0, 0, 40, 20);
            // robot four's body is asked for twice the robot size: 100 for a frame 40 wide
            return new RobotFourPart(0, 0, 50, arena.stage, new Animation<>(1, frame), RobotFourPart.PartType.BODY);
        });
        assertEquals(100, body.getWidth(), 0.01f);
        // The expected 50 is the robot size passed in, not the frame's height of 20.
        assertEquals(50, body.getHeight(), 0.01f);
    }
}
