package u1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** Adapter: the obfuscated name of the interface com.badlogic.gdx.scenes.scene2d.utils.Drawable. */
public interface d_2 extends Drawable {
    default float a() { return getMinHeight(); }

    default float b() { return getMinWidth(); }

    /** A drawable that libGDX made (Skin.getDrawable) seen under this name: itself, or a thin forwarding wrapper. */
    static d_2 of(Drawable drawable) {
        return drawable instanceof d_2 ? (d_2) drawable : new Forward(drawable);
    }

    /** Forwards every Drawable member to the drawable libGDX made. */
    final class Forward implements d_2 {
        private final Drawable drawable;

        Forward(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override public void draw(Batch batch, float x, float y, float width, float height) { drawable.draw(batch, x, y, width, height); }
        @Override public float getLeftWidth() { return drawable.getLeftWidth(); }
        @Override public void setLeftWidth(float leftWidth) { drawable.setLeftWidth(leftWidth); }
        @Override public float getRightWidth() { return drawable.getRightWidth(); }
        @Override public void setRightWidth(float rightWidth) { drawable.setRightWidth(rightWidth); }
        @Override public float getTopHeight() { return drawable.getTopHeight(); }
        @Override public void setTopHeight(float topHeight) { drawable.setTopHeight(topHeight); }
        @Override public float getBottomHeight() { return drawable.getBottomHeight(); }
        @Override public void setBottomHeight(float bottomHeight) { drawable.setBottomHeight(bottomHeight); }
        @Override public float getMinWidth() { return drawable.getMinWidth(); }
        @Override public void setMinWidth(float minWidth) { drawable.setMinWidth(minWidth); }
        @Override public float getMinHeight() { return drawable.getMinHeight(); }
        @Override public void setMinHeight(float minHeight) { drawable.setMinHeight(minHeight); }
    }
}
