package t1;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.Table. */
public class o_2 extends Table implements r1.ActorAliases, TableAliases {
    public o_2() {
        super();
    }
}
