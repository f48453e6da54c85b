/*
 * Scene node with a local position and optional parent; its world position is cached and
 * recomputed only after setX, setY, setParent or invalidate marks it dirty. getWorldX and
 * getWorldY validate on demand, which first validates the parent chain.
 */
package scene;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class Actor {
    private float x, y;
    private float worldX, worldY;

    private Actor parent;

    private String name = "";

    private float scale = 1f;
    private boolean visible = true;


    private boolean dirty = true;

    private EventList listeners = new EventList();

    private Properties data = new Properties();

    /**
     * E.g. a root at (10,5) and a child at (3,4) give the child a world position of (13,9).
     */
    protected void validate() {
        if (parent != null) {
            parent.validate();
            worldX = parent.getWorldX() + x;
            worldY = parent.getWorldY() + y;
        } else {
            worldX = x;
            worldY = y;
        }
        dirty = false;
    }

    public float getWorldX () {
        if (dirty) {
            validate();
        }
        return worldX;
    }

    public float getWorldY () {
        if (dirty) {
            validate();
        }
        return worldY;
    }

    /**
     * Marks only this actor; Group also marks its children.
     */
    public void invalidate() {
        dirty = true;
    }

    public EventList getListeners () {
        return listeners;
    }

    public boolean isVisible () {
        return visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setX(float x) {
        this.x = x;
        invalidate();
    }

    public void setY (float y) {
        this.y = y;
        invalidate();
    }

    public Properties getData () {
        return data;
    }

    public float getScale () {
        return scale;
    }

    /**
     * Scale plays no part in validate, so no invalidate here.
     */
    public void setScale (float scale) {
        this.scale = scale;
    }

    public void setParent(Actor parent) {
        if (parent == this) throw new GdxRuntimeException("Can't set self as the parent");
        this.parent = parent;
        invalidate();
    }

    public void setVisible (boolean visible) {
        this.visible = visible;
    }
}
