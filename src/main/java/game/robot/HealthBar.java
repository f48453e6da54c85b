package game.robot;

import ui.DrawableFactory;

class HealthBar extends t1.i_2 {
    HealthBar(int width, int height, int maxValue) {
        // The range is 0 to maxValue in steps of 1, and the bar starts full.
        super(0.0F, maxValue, 1.0F, false, new t1.i_2.a_2());
        (this.L0()).background = DrawableFactory.solid(width, height, s0.b_2.E);
        (this.L0()).knob = DrawableFactory.solid(0, height, s0.b_2.s);
        (this.L0()).knobBefore = DrawableFactory.solid(width, height, s0.b_2.s);
        this.w0(width);
        this.i0(height);
        // Q0 is 0 while the starting value is set, and 0.25 for every later S0 call.
        this.Q0(0.0F);
        this.S0(maxValue);
        this.Q0(0.25F);
    }
}
