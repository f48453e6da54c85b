package t1;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * The obfuscated names of com.badlogic.gdx.scenes.scene2d.ui.Table's members, written once for the
 * adapters of Table and its subclasses (t1.o_2 Table, t1.p_2 TextButton). Cells come back wrapped in t1.b_2.
 */
public interface TableAliases {
    Cell add();

    <T extends Actor> Cell<T> add(T actor);

    void clearChildren();

    Cell row();

    void setBackground(Drawable background);

    default void G0() { clearChildren(); }

    default b_2 X0() { return new b_2(add()); }

    default b_2 Y0(Actor actor) { return new b_2(add(actor)); }

    default void p1() { row(); }

    default void q1(Drawable background) { setBackground(background); }
}
