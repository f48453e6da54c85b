package v1;

import com.badlogic.gdx.utils.Array;

/** gdx Array under its shrunk name. */
public class a_2<T> extends Array<T> {
    public void j(T value) { add(value); }
}
