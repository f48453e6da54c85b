/*
 * Builds the three HUD gauges with fixed atlas styles, maximums and pulse speeds, each placed at x
 * 0 with toHeight as its top. Ammo has a maximum of 500 and heart a maximum of 5. The pill gauge
 * starts empty with value as its maximum and has flashing on, so going past that maximum plays the
 * spin.
 */
package app.hud;

import com.badlogic.gdx.scenes.scene2d.Stage;

class GaugeFactory {
    static Gauge createAmmoGauge (Stage world, int value, float toWidth, float toHeight) {
        Gauge.Style style = new Gauge.Style("ammo", "gage_progressbar_brown", "gage_progressbar_brown_right", "gage_progressbar_brown_left" );
        Gauge gauge = new Gauge (toWidth, toHeight, value, 500, world, style);
        gauge.flashing = false;
        gauge.decreaseSpeed = 0.05f;
        gauge.increaseSpeed = 0.25f;
        gauge.setPosition(0, toHeight);
        return gauge;
    }
    static Gauge createHeartGauge (Stage world, int value, float toWidth, float toHeight) {
        Gauge.Style style = new Gauge.Style("gage_icon_heart", "gage_progressbar_red", "gage_progressbar_red_right", "gage_progressbar_red_left" );
        Gauge gauge = new Gauge (toWidth, toHeight, value, 5, world, style);
        gauge.flashing = false;
        gauge.decreaseSpeed = 0.10f;
        gauge.increaseSpeed = 0.25f;
        gauge.setPosition(0, toHeight);
        return gauge;
    }
    static Gauge createPillGauge (Stage world, int value, float toWidth, float toHeight) {
        Gauge.Style style = new Gauge.Style("pill", "gage_progressbar_green", "gage_progressbar_green_right", "gage_progressbar_green_left" );
        // Here value becomes the maximum and the fill starts at 0, unlike the other two gauges.
        Gauge gauge = new Gauge (toWidth, toHeight,  0, value, world, style);
        gauge.flashing = true;
        gauge.decreaseSpeed = 0.10f;
        gauge.increaseSpeed = 0.10f;
        gauge.setPosition(0, toHeight);
        return gauge;
    }
}
