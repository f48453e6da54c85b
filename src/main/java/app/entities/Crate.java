package app.entities;

import assets.AssetManager;
import assets.AssetPaths;
import app.collision.GameFeedback;
import k0.e_2;
import t0.o_2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.UUID;

public class Crate extends Actor {

    private final UUID uniqueId = UUID.randomUUID();
    private boolean movable;
    private final o_2 atlas;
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
        e_2 spreadSheet
    ) {
        super(x, y, world);
        this.atlas = new o_2(spreadSheet.R(
            AssetPaths.crashBoxAtlas)
        );
        // An unknown type leaves boxType null and sets no texture; s0 still receives the given
        // size.
        switch (type) {
            case "carton":
                boxType = BoxType.CARTON;
                setAnimation(
                    new t0.a_2<>(
                        1f,
                        atlas.q("box-carton"),
                        t0.a_2.b_2.NORMAL
                    )
                );
                break;
            case "box1":
                boxType = BoxType.BOX1;
                setAnimation(
                    new t0.a_2<>(
                        1f,
                        atlas.q("box1"),
                        t0.a_2.b_2.NORMAL
                    )
                );
                break;
        }
        s0(width, height);
        updateBounds();

        shadow = new Actor(x, y, world);
        shadow.setTexture(
            AssetManager.getInstance().getAsset(
                AssetPaths.rectangleTexture
            )
        );
        // The shadow is 2 wider and 10 shorter than the crate, so 100 by 80 gives 102 by 70. It
        // starts with v0(false).
        shadow.s0(
            O() + 2, E() - 10
        );
        shadow.updateBounds();
        shadow.v0(false);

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
        float explodeSpeed,
        v1.a_2<Crate2> listenerList,
        boolean hasSound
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

                Array<TextureAtlas.AtlasRegion> cartoonParts = atlas.q("box-carton-part");
                // Spawns one Crate2 per region named box-carton-part, each sized at 60% of this
                // crate's O() and E().
                for (int i = 0; i < cartoonParts.size; i++) {
                    listenerList.j(
                        new Crate2(
                            P(),
                            R(),
                            0.6f * O(),
                            0.6f * E(),
                            M(),
                            i,
                            cartoonParts.get(i),
                            boxType,
                            hasSound
                        )
                    );
                }

                break;
            case BOX1:
                GameFeedback.getInstance().playBreakEffect();
                Array<TextureAtlas.AtlasRegion> box1Parts = atlas.q("box1-part");
                for (int i = 0; i < box1Parts.size; i++) {
                    listenerList.j(
                        new Crate2(
                            P(),
                            R(),
                            0.6f * O(),
                            0.6f * E(),
                            M(),
                            i,
                            box1Parts.get(i),
                            boxType,
                            hasSound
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
        b0();
    }

    public boolean isMovable() {
        return movable;
    }

    public void nudge(float centerX, int dir) {
        if (!movable) {
            return;
        }
        // The direction flips depending on which side of P() + O()/2 centerX lies. With P 100 and
        // O 40, centerX 110 gives dir and 130 gives -dir.
        X(
            centerX < P() + O() / 2 ? dir : -dir,
            0
        );
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    @Override
    public void q(float delta) {
        if (!isEnabled()) {
            return;
        }
        if (M() == null) {
            return;
        }

        // This is recomputed every frame. The crate is active only within 1.2 × k0().f()
        // horizontally and 2 × k0().e() vertically of M().f0().position, with R() offset by 10. An
        // inactive crate skips super.q, physics and the shadow move.
        boolean activate = Math.abs(M().f0().position.x - P()) < M().k0().f() * 1.2 && Math.abs(M().f0().position.y - R() - 10) < M().k0().e() * 2;
        setActive(activate);

        if (!isActive()) {
            return;
        }
        super.q(delta);
        applyPhysics();

        shadow.n0(
            P() - 1, R() + 5
        );
    }

    enum BoxType {
        CARTON,
        BOX1,
        BRICK,
    }
}
