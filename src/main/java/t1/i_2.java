package t1;

import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;

/** Adapter: the obfuscated name of com.badlogic.gdx.scenes.scene2d.ui.ProgressBar. */
public class i_2 extends ProgressBar implements r1.ActorAliases {
    public i_2(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
        super(min, max, stepSize, vertical, style);
    }

    public float K0() { return getMaxValue(); }

    public ProgressBarStyle L0() { return getStyle(); }

    public float M0() { return getValue(); }

    public void Q0(float duration) { setAnimateDuration(duration); }

    public boolean S0(float value) { return setValue(value); }

    /** Adapter: the obfuscated name of ProgressBar.ProgressBarStyle. */
    public static class a_2 extends ProgressBarStyle {
        public a_2() {
            super();
        }
    }
}
