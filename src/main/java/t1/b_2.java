package t1;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.Cell. Table makes its cells itself,
 * so this is a thin wrapper that forwards each alias to the cell and returns itself for chaining.
 */
public class b_2 {
    private final Cell<?> cell;

    public b_2(Cell<?> cell) {
        this.cell = cell;
    }

    public b_2 a() { cell.center(); return this; }

    public b_2 c(int colspan) { cell.colspan(colspan); return this; }

    public b_2 f() { cell.expandX(); return this; }

    public b_2 g() { cell.expandY(); return this; }

    public b_2 i(float height) { cell.height(height); return this; }

    public b_2 k() { cell.left(); return this; }

    public b_2 m(float pad) { cell.pad(pad); return this; }

    public b_2 n(float padLeft) { cell.padLeft(padLeft); return this; }

    public b_2 o(float padRight) { cell.padRight(padRight); return this; }

    public b_2 p(float padTop) { cell.padTop(padTop); return this; }

    public b_2 q() { cell.right(); return this; }

    public void r() { cell.row(); }

    public b_2 u() { cell.top(); return this; }

    public b_2 v(float width) { cell.width(width); return this; }
}
