package combat.limb;

import app.entities.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;

abstract class BodyPart extends Actor
{

    protected int burstCount;

    public BodyPart(float x, float y, Stage world)
    {
        super(x, y, world);
    }

    /**
     * Scales both sides by the same factor, keeping the frame's aspect ratio.
     */
    protected void resizeTo(Animation<TextureRegion> pool, float width)
    {
        float originalWidth = pool.getKeyFrame(0f).getRegionWidth();
        float originalHeight = pool.getKeyFrame(0f).getRegionHeight();

        // ratio of the requested width to the frame width, above 1 when the part grows
        float resizeFactor = width / originalWidth;
        setSize(resizeFactor * originalWidth, resizeFactor * originalHeight);
        // Runs after setSize, once the new size is set.
        setZIndex(500);
    }

    @Override
    public void update(float dt)
    {
        super.update(dt);

        // spins around its centre while moving vertically
        if (velocity.y != 0)
        {
            // Rotation steps use the fixed burstCount and ignore dt, so spin speed follows the
            // update rate.
            setOrigin(getWidth()/2, getHeight()/2);
            getBounds().rotate(burstCount);
            rotateBy(burstCount);
        }

        // Runs after the rotation so the body sees this update's angle.
        applyPhysics();
    }

}
