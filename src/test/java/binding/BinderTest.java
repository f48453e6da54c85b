/*
 * Checks that a Binder keeps a callback only when its accepts method agrees: attach returns true
 * and stores the Tap, while a plain Callback is refused and the stored target stays the Tap.
 */
package binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.callback.Callback;

import org.junit.Test;

public class BinderTest {
    interface Tap extends Callback<String> {
    }

    @Test
    public void attachKeepsAnAcceptedCallbackAndRefusesAnother() {
        Binder<String, Tap> binder = new Binder<String, Tap>() {
            @Override
            public boolean accepts(Callback<?> target) {
                return target instanceof Tap;
            }
        };
        Tap tap = (game, event) -> { };
        Callback<String> other = (game, event) -> { };

        assertTrue(binder.attach(tap));
        assertFalse(binder.attach(other));
        assertSame(tap, binder.target);
    }
}
