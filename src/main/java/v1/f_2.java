package v1;

import com.badlogic.gdx.utils.ByteArray;

/** Adapter: the obfuscated name of com.badlogic.gdx.utils.ByteArray. */
public class f_2 extends ByteArray {
}
