package app.entities;

import assets.AssetManager;
import assets.AssetPaths;
import app.collision.GameFeedback;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.UUID;

public class Crate extends Actor {

    private final UUID uniqueId = UUID.randomUUID();
    private boolean movable;
    private final TextureAtlas atlas;
    private BoxType boxType;
    private final Actor shadow;
    private boolean broken;

    public Crate (
        float x,
        float y,
        float width,
        float height,
        String type,
        com.badlogic.gdx.scenes.scene2d.Stage world,
        com.badlogic.gdx.assets.AssetManager assets
    ) {
        super(x, y, world);
        this.atlas = assets.get(
            AssetPaths.crashBoxAtlas);
        // An unknown type leaves boxType null and sets no texture; setSize still receives the given
        // size.
        switch (type) {
            case "carton":
                boxType = BoxType.CARTON;
                setAnimation(
                    new Animation<>(
                        1f,
                        atlas.findRegions("box-carton"),
                        Animation.PlayMode.NORMAL
                    )
                );
                break;
            case "box1":
                boxType = BoxType.BOX1;
                setAnimation(
                    new Animation<>(
                        1f,
                        atlas.findRegions("box1"),
                        Animation.PlayMode.NORMAL
                    )
                );
                break;
        }
        setSize(width, height);
        updateBounds();

        shadow = new Actor(x, y, world);
        shadow.setTexture(
            AssetManager.getInstance().getAsset(
                AssetPaths.rectangleTexture
            )
        );
        // The shadow is 2 wider and 10 shorter than the crate, so 100 by 80 gives 102 by 70. It
        // starts with setVisible(false).
        shadow.setSize(
            getWidth() + 2, getHeight() - 10
        );
        shadow.updateBounds();
        shadow.setVisible(false);

        setEnabled(false);
        initialize();
    }

    /**
     * Every crate gets its own random UUID, so this checks identity rather than type or size.
     * other must be non-null.
     */
    public boolean isSameAs(Crate other) {
        return this.uniqueId.equals(other.uniqueId);
    }

    public Actor getShadow() {
        return shadow;
    }

    public void breakApart(
        int level,
        float hitterX,
        Array<Crate2> parts,
        boolean abnormal
    ) {

        // The broken flag makes the break run only once; later calls spawn no further parts.
        if (broken) {
            return;
        }
        broken = true;
        // An unknown type (boxType null) breaks like BRICK: the crate stays active and spawns nothing.
        if (boxType == null) {
            return;
        }
        switch (boxType) {
            case CARTON:
                GameFeedback.getInstance().playBreakEffect();

                Array<TextureAtlas.AtlasRegion> cartonParts = atlas.findRegions("box-carton-part");
                // Spawns one Crate2 per region named box-carton-part, each sized at 60% of this
                // crate's getWidth() and getHeight().
                for (int i = 0; i < cartonParts.size; i++) {
                    parts.add(
                        new Crate2(
                            getX(),
                            getY(),
                            0.6f * getWidth(),
                            0.6f * getHeight(),
                            getStage(),
                            i,
                            cartonParts.get(i),
                            boxType,
                            abnormal
                        )
                    );
                }

                break;
            case BOX1:
                GameFeedback.getInstance().playBreakEffect();
                Array<TextureAtlas.AtlasRegion> box1Parts = atlas.findRegions("box1-part");
                for (int i = 0; i < box1Parts.size; i++) {
                    parts.add(
                        new Crate2(
                            getX(),
                            getY(),
                            0.6f * getWidth(),
                            0.6f * getHeight(),
                            getStage(),
                            i,
                            box1Parts.get(i),
                            boxType,
                            abnormal
                        )
                    );
                }
                break;
            // BRICK ends up here after broken is already set, so the crate stays active and spawns
            // nothing.
            default:
                return;
        }
        setActive(false);
        remove();
    }

    public boolean isMovable() {
        return movable;
    }

    public void nudge(float centerX, int dir) {
        if (!movable) {
            return;
        }
        // The direction flips depending on which side of getX() + getWidth()/2 centerX lies. With getX() 100 and
        // getWidth() 40, centerX 110 gives dir and 130 gives -dir.
        moveBy(
            centerX < getX() + getWidth() / 2 ? dir : -dir,
            0
        );
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    @Override
    public void act(float delta) {
        if (!isEnabled()) {
            return;
        }
        if (getStage() == null) {
            return;
        }

        // This is recomputed every frame. The crate is active only within 1.2 × getViewport().getWorldWidth()
        // horizontally and 2 × getViewport().getWorldHeight() vertically of getStage().getCamera().position, with getY() offset by 10. An
        // inactive crate skips super.act, physics and the shadow move.
        boolean activate = Math.abs(getStage().getCamera().position.x - getX()) < getStage().getViewport().getWorldWidth() * 1.2 && Math.abs(getStage().getCamera().position.y - getY() - 10) < getStage().getViewport().getWorldHeight() * 2;
        setActive(activate);

        if (!isActive()) {
            return;
        }
        super.act(delta);
        applyPhysics();

        shadow.setPosition(
            getX() - 1, getY() + 5
        );
    }

    enum BoxType {
        CARTON,
        BOX1,
        BRICK,
    }
}
