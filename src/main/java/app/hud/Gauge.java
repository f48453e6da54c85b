/*
 * Draws a horizontal meter on a stage from atlas regions named by a Style. It uses an icon, a
 * three-piece background row, a three-piece progress background, a left cap, and a ProgressBar
 * whose filled part and end knob come from the style. The five top-level actors are added to the
 * stage separately, so setPosition places each one from the icon's position. setValue moves the
 * bar, plays icon and bar pulses, and hides the bar and cap when the value is zero.
 */
package app.hud;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import assets.AssetPaths;
import assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

class Gauge {
  private Image icon;
  private Image leftCap;
  private ProgressBar progressBar;
  /**
   * When true, a value above the maximum plays the long spin animation on the icon.
   */
  boolean           flashing;
  /**
   * decreaseSpeed and increaseSpeed are the durations of each step of the shrink and grow pulses.
   * They are set by the factory after construction.
   */
  float decreaseSpeed;
  float increaseSpeed;
  private Table container = new Table();
  private Table progressContainer = new Table();

  /**
   * Set on the first flashing overflow; while true, setValue skips every pulse and spin.
   */
  private boolean animating = false;

  /**
   * Any exception here is swallowed. Nothing is
   * re-checked after this, so act, setPosition and setValue afterwards hit the nulled fields.
   */
  public void dispose() {
    try {
      if(container != null) {
        container.remove();
        container = null;
      }
      if(progressContainer != null) {
        progressContainer.remove();
        progressContainer = null;
      }
      if(progressBar != null) {
        progressBar.remove();
        progressBar = null;
      }
      if(icon != null) {
        icon.remove();
        icon = null;
      }
      if(leftCap != null) {
        leftCap.remove();
        leftCap = null;
      }

    } catch (Exception ex) {
    }
  }

  /**
   * contentWidth covers icon and background together. value is the starting fill and maxValue the
   * bar maximum, with a step of 1.
   */
  Gauge(float contentWidth, float rowHeight, int value, int maxValue, Stage world, Style style) {

    TextureAtlas atlas = AssetManager.getInstance().getAsset(AssetPaths.uiAtlas);

    // CREATE LEFT BACKGROUND
    Image bgLeft  = new Image(new TextureRegionDrawable(atlas.findRegion("gage_bar_bg_left")));
    // CREATE RIGHT BACKGROUND
    Image bgRight = new Image(new TextureRegionDrawable(atlas.findRegion("gage_bar_bg_right")));
    // CREATE THE BACKGROUND ITSELF
    Image bgMid  = new Image(new TextureRegionDrawable(atlas.findRegion("gage_bar_bg")));


    // CREATE ICON
    icon = new Image(new TextureRegionDrawable(atlas.findRegion(style.icon)));
    // The icon is 1.3 times the row height, so it overhangs the background above and below.
    float toHeight = rowHeight * 1.3f;
    // factor is toHeight over the icon height, so the width keeps the icon's aspect ratio.
    // Example: rowHeight 40 gives toHeight 52; with icon.getHeight() 26, factor is 2 and the width
    // doubles.
    float      factor      = toHeight / icon.getHeight();
    float toWidth = icon.getWidth() * factor;
    icon.setSize( toWidth, toHeight );

    // The background row gets the width left after the icon.
    container.setWidth(contentWidth - toWidth);
    container.setHeight(rowHeight);
    container.add(bgLeft).height(rowHeight);
    // The middle piece fills what container.getWidth() leaves after both end pieces, so both ends must be
    // created before this line.
    container.add(bgMid).height(rowHeight).width(container.getWidth() - bgLeft.getWidth() - bgRight.getWidth() );
    container.add(bgRight).height(rowHeight);

    // PROGRESSBAR BACKGROUND

    // CREATE LEFT BACKGROUND
    Image progressBgLeft = new Image(new TextureRegionDrawable(atlas.findRegion("gage_progressbar_bg_left")));
    // CREATE RIGHT BACKGROUND
    Image progressBgRight = new Image(new TextureRegionDrawable(atlas.findRegion("gage_progressbar_bg_right")));
    // CREATE THE BACKGROUND ITSELF
    Image progressBg = new Image ( new TextureRegionDrawable( atlas.findRegion("gage_progressbar_bg") ) );

    float trimX = 0.975f;
    float progressXOffset = 0.75f;

    // Example: container.getWidth() 400 and icon.getWidth() 40 give 400 * 0.975 - 40 * 0.75 = 360.
    progressContainer.setWidth( container.getWidth() * trimX - (icon.getWidth() * progressXOffset) );
    // The progress row is 60% of the background height.
    float progContainerHeight = container.getHeight() * 0.60f;
    progressContainer.setHeight(progContainerHeight);
    progressContainer.add(progressBgLeft).height(progContainerHeight);
    // The middle piece takes the width left after both end pieces, as in the background row.
    progressContainer.add(progressBg).width( progressContainer.getWidth() - progressBgLeft.getWidth() - progressBgRight.getWidth() ).height(progContainerHeight);
    progressContainer.add(progressBgRight).height(progContainerHeight);


    // BUILD LEFT CAP
    leftCap = new Image(new TextureRegionDrawable(atlas.findRegion(style.leftCap)));
    // The cap is fitted to the progress row's height with the same ratio as the icon.
    float capHeight = progressContainer.getHeight();
    // Example: a progress height of 24 and a cap 12 tall give a capFactor of 2.
    float      capFactor      = capHeight / leftCap.getHeight();
    float capWidth = leftCap.getWidth() * capFactor;
    leftCap.setSize( capWidth, capHeight );

    // PROGRESS BAR
    progressBar = new ProgressBar(0, maxValue, 1.0f, false, new ProgressBar.ProgressBarStyle());
    progressBar.getStyle().knobBefore = new TextureRegionDrawable(atlas.findRegion(style.bar));
    progressBar.getStyle().knob = new TextureRegionDrawable(atlas.findRegion(style.rightCap));
    // Both drawables are given the row height as their minimum height so the bar fills the row.
    progressBar.getStyle().knob.setMinHeight(progressContainer.getHeight());
    progressBar.getStyle().knobBefore.setMinHeight(progressContainer.getHeight());

    progressBar.setValue(value);
    // With a 0.25 s animate duration, the visual value eases toward each new value.
    progressBar.setAnimateDuration(0.25f);
    progressBar.setHeight(progressContainer.getHeight());
    // The bar starts after the cap (see setPosition), so the cap width comes off its length.
    progressBar.setWidth( progressContainer.getWidth() * 0.997f - capWidth );

    if(value <= 0) {
      progressBar.setVisible(false);
      leftCap.setVisible(false);

    } else  {
      progressBar.setVisible(true);
      leftCap.setVisible(true);

    }
    world.addActor(container);
    world.addActor(icon);
    world.addActor(progressContainer);
    world.addActor(leftCap);
    world.addActor(progressBar);

  }

  /**
   * Advances only the icon's scale and rotation actions; the bar's alpha actions are not advanced
   * here.
   */
  public void act(float dt) {
    // process icon
    icon.act(dt);
  }

  public float getWidth() {
    // Includes the quarter icon width that the background is offset by in setPosition.
    return container.getWidth() + (icon.getWidth() * 0.25f);
  }

  public void setPosition(float x, float y) {
    // y acts as the gauge's top edge. Example: y 40 and an icon height of 52 put the icon's bottom
    // at 40 - 57.2 = -17.2.
    icon.setPosition(x, y - icon.getHeight() * 1.10f );

    float centerY = icon.getY() + icon.getHeight() / 2f;
    // The background is centred on the icon vertically and starts a quarter icon width right of x,
    // so the icon overlaps its left end.
    container.setPosition(x + icon.getWidth() * 0.25f, centerY - container.getHeight() / 2f);

    // The progress row sits 23.5% of the background height above the background's bottom.
    float rowY = container.getY() + container.getHeight() * 0.235f;

    progressContainer.setPosition(x + icon.getWidth(), rowY);

    leftCap.setPosition(x + icon.getWidth(), rowY);
    // The cap and bar share the row's y, and the bar begins where the cap ends.
    progressBar.setPosition(x + leftCap.getWidth() + icon.getWidth(), rowY);
  }

  public void setValue (int value) {
    // Going down sets the value at once (0 at the least); the bar eases there over 0.25 s.
    if (progressBar.getValue() > value) {

      if ( progressBar.getValue() != value ) {
        if(!animating) {
          // Example for the ammo gauge with decreaseSpeed 0.05: the icon shrinks to 0.9 and back
          // in 0.1 s, and the bar flickers between 0.8 and 1 alpha over about 0.15 s.
          icon.addAction(
              sequence(
                  scaleTo(0.9f, 0.9f, decreaseSpeed),
                  scaleTo(1.0f, 1.0f, decreaseSpeed)
              )
          );

          progressBar.addAction(
              sequence(
                      alpha(0.80f),
                      delay(decreaseSpeed),
                      alpha(1.00f),
                      delay(decreaseSpeed),
                      alpha(0.80f),
                      delay(decreaseSpeed),

                      alpha(1.00f)
              )
          );
        }
      }

      progressBar.setValue(value);
    } else if (value > progressBar.getMaxValue() ) {
      // An overflow clamps the bar to its maximum; it animates only when flashing is set.
      progressBar.setValue( progressBar.getMaxValue() );
      if(flashing) {

        if (!animating) {
          animating = true;
          // The origin is centred so scaling and rotation pivot on the icon's middle.
          icon.setOriginX(this.icon.getWidth() / 2);
          icon.setOriginY(this.icon.getHeight() / 2);

          // The spin lasts 3.75 s in total and turns the icon -1440 degrees, which is four full
          // turns, so it ends upright at scale 1.
          icon.addAction(
                  sequence(
                          scaleTo(1.65f, 1.65f, 0.25f),
                          rotateBy(-360f, 0.25f),
                          scaleTo(1f, 1f, 0.25f),

                          scaleTo(1.55f, 1.55f, 0.25f),
                          rotateBy(-360f, 0.15f),
                          scaleTo(1f, 1f, 0.25f),

                          scaleTo(1.35f, 1.35f, 0.15f),
                          scaleTo(1f, 1f, 0.15f),
                          scaleTo(1.35f, 1.35f, 0.20f),

                          rotateBy(-180f, 0.10f),
                          scaleTo(1f, 1f, 0.10f),
                          scaleTo(1.25f, 1.25f, 0.10f),

                          rotateBy(-180f, 0.10f),
                          scaleTo(1f, 1f, 0.05f),
                          scaleTo(1.15f, 1.15f, 0.10f),
                          scaleTo(1f, 1f, 0.10f),
                          scaleTo(1.6f, 1.6f, 0.10f),
                          rotateBy(-360f, 1f),
                          scaleTo(1f, 1f, 0.1f)
                  )
          );

        }
      }
    }
    else {
      // This branch covers values from the current value up to the maximum. An equal value plays
      // no pulse.
      if ( progressBar.getValue() != value ) {
        if(!animating) {
          icon.addAction(
                  sequence(
                          scaleTo(1.3f, 1.3f, increaseSpeed),
                          scaleTo(1.0f, 1.0f, increaseSpeed)
                  )
          );
        }
      }
      progressBar.setValue(value);
    }


    // Visibility follows the bar's value after the update, so reaching 0 hides both the bar and
    // its cap.
    if(progressBar.getValue() <= 0) {
      progressBar.setVisible(false);
      leftCap.setVisible(false);

    } else {
      progressBar.setVisible(true);
      leftCap.setVisible(true);

    }

  }

  /**
   * Holds four atlas region names. The constructor takes them in the order icon, bar, rightCap,
   * leftCap, which differs from the field order.
   */
  static class Style {
    String icon, rightCap, bar, leftCap;

    public Style(String icon, String bar, String rightCap, String leftCap) {
      this.icon = icon;
      this.rightCap = rightCap;
      this.bar = bar;
      this.leftCap = leftCap;
    }
  }
}
