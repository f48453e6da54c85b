package combat.limb;

import app.entities.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Stage;

abstract class BodyPart extends Actor
{

    protected int spin;

    public BodyPart(float x, float y, Stage world)
    {
        super(x, y, world);
    }

    /**
     * Scales both sides by the same factor, keeping the frame's aspect ratio.
     */
    protected void resizeTo(Animation<TextureRegion> animation, float width)
    {
        float originalWidth = animation.getKeyFrame(0f).getRegionWidth();
        float originalHeight = animation.getKeyFrame(0f).getRegionHeight();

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
            // Rotation steps use the fixed spin and ignore dt, so spin speed follows the
            // update rate.
            setOrigin(getWidth()/2, getHeight()/2);
            getBounds().rotate(spin);
            rotateBy(spin);
        }

        // Runs after the rotation so the body sees this update's angle.
        applyPhysics();
    }

}
