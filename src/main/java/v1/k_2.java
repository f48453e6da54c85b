package v1;

import com.badlogic.gdx.utils.Disposable;

/** gdx Disposable under its shrunk name. */
public interface k_2 extends Disposable {
}
