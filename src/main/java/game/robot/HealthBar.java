package game.robot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import ui.DrawableFactory;

class HealthBar extends ProgressBar {
    HealthBar(int width, int height, int maxValue) {
        // The range is 0 to maxValue in steps of 1, and the bar starts full.
        super(0.0F, maxValue, 1.0F, false, new ProgressBar.ProgressBarStyle());
        (this.getStyle()).background = DrawableFactory.solid(width, height, Color.RED);
        (this.getStyle()).knob = DrawableFactory.solid(0, height, Color.GREEN);
        (this.getStyle()).knobBefore = DrawableFactory.solid(width, height, Color.GREEN);
        this.setWidth(width);
        this.setHeight(height);
        // The animate duration is 0 while the starting value is set, and 0.25 for every later setValue call.
        this.setAnimateDuration(0.0F);
        this.setValue(maxValue);
        this.setAnimateDuration(0.25F);
    }
}
