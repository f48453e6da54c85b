package u1;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.utils.ChangeListener. */
public abstract class b_2 extends ChangeListener {
}
