package combat.limb;

import app.entities.Actor;
import graphics.Item;
import graphics.Pool;
import physics.World2;

abstract class BodyPart extends Actor
{

    protected int burstCount;

    public BodyPart(float x, float y, World2 world)
    {
        super(x, y, world);
    }

    /**
     * Scales both sides by the same factor, keeping the frame's aspect ratio.
     */
    protected void resizeTo(Pool<Item> pool, float width)
    {
        float originalWidth = pool.getFrame(0f).getWidth();
        float originalHeight = pool.getFrame(0f).getHeight();

        // ratio of the smaller to the larger of the two widths
        float resizeFactor = width > originalWidth ? originalWidth / width : width / originalWidth;
        setSize(resizeFactor * originalWidth, resizeFactor * originalHeight);
        // Runs after setSize, once the new size is set.
        initBody(500);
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
            getSprite().rotate(burstCount);
            rotateBy(burstCount);
        }

        // Runs after the rotation so the body sees this update's angle.
        syncWithBody();
    }

}
