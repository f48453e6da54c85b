package u1;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.utils.ClickListener. */
public class c_2 extends ClickListener {
}
