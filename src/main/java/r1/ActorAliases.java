package r1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * The obfuscated names of com.badlogic.gdx.scenes.scene2d.Actor's members, written once for every adapter
 * of an Actor subclass (r1.b_2, Image, Label, Button, Table ...). Each abstract method is the real Actor
 * member that the implementing class inherits; each default method is its obfuscated alias.
 */
public interface ActorAliases {
    void act(float delta);

    void addAction(Action action);

    boolean addListener(EventListener listener);

    void clear();

    void clearActions();

    Color getColor();

    float getHeight();

    float getOriginX();

    float getOriginY();

    float getRotation();

    float getScaleX();

    float getScaleY();

    Stage getStage();

    float getWidth();

    float getX();

    float getY();

    boolean isVisible();

    void moveBy(float x, float y);

    boolean remove();

    void rotateBy(float amountInDegrees);

    void setColor(float r, float g, float b, float a);

    void setHeight(float height);

    void setOrigin(float originX, float originY);

    void setOriginX(float originX);

    void setOriginY(float originY);

    void setPosition(float x, float y);

    void setRotation(float degrees);

    void setScaleX(float scaleX);

    void setSize(float width, float height);

    void setTouchable(Touchable touchable);

    void setVisible(boolean visible);

    void setWidth(float width);

    void setX(float x);

    void setY(float y);

    boolean setZIndex(int index);

    default void q(float delta) { act(delta); }

    default void r(Action action) { addAction(action); }

    default boolean s(EventListener listener) { return addListener(listener); }

    default void t() { clear(); }

    default void u() { clearActions(); }

    default Color C() { return getColor(); }

    default float E() { return getHeight(); }

    default float G() { return getOriginX(); }

    default float H() { return getOriginY(); }

    default float J() { return getRotation(); }

    default float K() { return getScaleX(); }

    default float L() { return getScaleY(); }

    /** The game builds its one Stage as r1.h_2. */
    default h_2 M() { return (h_2) getStage(); }

    default float O() { return getWidth(); }

    default float P() { return getX(); }

    default float R() { return getY(); }

    default boolean W() { return isVisible(); }

    default void X(float x, float y) { moveBy(x, y); }

    default boolean b0() { return remove(); }

    default void c0(float amountInDegrees) { rotateBy(amountInDegrees); }

    default void g0(float r, float g, float b, float a) { setColor(r, g, b, a); }

    default void i0(float height) { setHeight(height); }

    default void j0(float originX, float originY) { setOrigin(originX, originY); }

    default void k0(float originX) { setOriginX(originX); }

    default void l0(float originY) { setOriginY(originY); }

    default void n0(float x, float y) { setPosition(x, y); }

    default void p0(float degrees) { setRotation(degrees); }

    default void r0(float scaleX) { setScaleX(scaleX); }

    default void s0(float width, float height) { setSize(width, height); }

    default void u0(Touchable touchable) { setTouchable(touchable); }

    default void v0(boolean visible) { setVisible(visible); }

    default void w0(float width) { setWidth(width); }

    default void x0(float x) { setX(x); }

    default void y0(float y) { setY(y); }

    default boolean z0(int index) { return setZIndex(index); }
}
