package v1;

import com.badlogic.gdx.utils.GdxRuntimeException;

/** gdx GdxRuntimeException under its shrunk name. */
public class n_2 extends GdxRuntimeException {
    public n_2(String message) { super(message); }
}
