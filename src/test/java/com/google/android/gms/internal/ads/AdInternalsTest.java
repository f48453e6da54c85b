/*
 * Checks small behaviours of the ad classes with plain objects and Mockito mocks, asserting only
 * what each method returns or which call it makes on its target.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.graphics.Rect;

import org.junit.Test;

import settings.DisplaySettings;

public class AdInternalsTest {
    @Test
    public void llKeepsTheSourceTextAsItWasAndTheLastFlag() {
        qh0 source = new qh0();
        source.e = "first";
        ll holder = new ll("text", source, "value", null, false, true);
        // The text is changed after construction, yet b() must still return the value it had when
        // the object was built.
        source.e = "later";
        assertEquals("first", holder.b());
        assertTrue(holder.e());
    }

    @Test
    public void ll1ForwardsTheEventCornerToTheCurrentTarget() {
        xm0 view = mock(xm0.class);
        mo0 target = mock(mo0.class);
        when(view.D()).thenReturn(target);
        new ll1(view).T(new ol(new Rect(3, 7, 20, 30)));
        // The Rect's left and top, 3 and 7, reach the target; its right and bottom are not passed.
        verify(target).f0(3, 7, false);
    }

    @Test
    public void oo0SkippedBeatsBlockedBeatsEmpty() {
        DisplaySettings config = new DisplaySettings();
        // All three flags start true and are cleared one at a time, so each assertion shows which
        // flag takes over once the ones before it are off.
        config.skipped = config.blocked = config.empty = true;
        assertTrue(oo0.c(config).i());
        config.skipped = false;
        assertTrue(oo0.c(config).g());
        config.blocked = false;
        assertTrue(oo0.c(config).f());
        config.empty = false;
        // With every flag off, none of the three checks may report true, and the primary value 4
        // must come through in field c.
        config.primary = 4;
        oo0 shown = oo0.c(config);
        assertFalse(shown.f() || shown.g() || shown.i());
        assertEquals(4, shown.c);
    }
}
