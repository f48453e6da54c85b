package app.hud;

import static s1.a_2.*;

import assets.AssetPaths;
import assets.AssetManager;

import t1.i_2;
import t1.o_2;

import u1.j_2;

/**
 * Draws one row: icon, a backing bar, a progress bar between progressBar's 0 and the given
 * maxValue, and a left cap that is shown only while the value is above 0. Call setPosition after
 * construction; the constructor does not place anything.
 */
class Gauge {
  private t1.d_2 icon;
  private t1.d_2 leftCap;
  private i_2 progressBar;
  boolean           flashing;
  float decreaseSpeed;
  float increaseSpeed;
  private o_2 container = new o_2();
  private o_2 progressContainer = new o_2();

  private boolean animating = false;

  /**
   * Any exception here is swallowed. Nothing is
   * re-checked after this, so act, setPosition and setValue afterwards hit the nulled fields.
   */
  public void dispose() {
    try {
      if(container != null) {
        container.b0();
        container = null;
      }
      if(progressContainer != null) {
        progressContainer.b0();
        progressContainer = null;
      }
      if(progressBar != null) {
        progressBar.b0();
        progressBar = null;
      }
      if(icon != null) {
        icon.b0();
        icon = null;
      }
      if(leftCap != null) {
        leftCap.b0();
        leftCap = null;
      }

    } catch (Exception ex) {
    }
  }

  Gauge(float contentWidth, float rowHeight, int value, int maxValue, r1.h_2 world, Style style) {

    t0.o_2 a = new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));

    // CREATE LEFT BACKGROUND
    t1.d_2 bgLeft  = new t1.d_2(new j_2(a.o("gage_bar_bg_left")));
    // CREATE RIGHT BACKGROUND
    t1.d_2 bgRight = new t1.d_2(new j_2(a.o("gage_bar_bg_right")));
    // CREATE THE BACKGROUND ITSELF
    t1.d_2 bgMid  = new t1.d_2(new j_2(a.o("gage_bar_bg")));


    // CREATE ICON
    icon = new t1.d_2(new j_2(a.o(style.icon)));
    float toHeight = rowHeight * 1.3f;
    // factor is toHeight over the icon height, so the width keeps the icon's aspect ratio.
    // Example: rowHeight 40 gives toHeight 52; with icon.E() 26, factor is 2 and the width
    // doubles.
    float      factor      = toHeight / icon.E();
    float toWidth = icon.O() * factor;
    icon.s0( toWidth, toHeight );

    // The container takes what is left of contentWidth after the scaled icon width.
    container.w0(contentWidth - toWidth);
    container.i0(rowHeight);
    container.Y0(bgLeft).i(rowHeight);
    // The middle piece fills what container.O() leaves after both end pieces, so both ends must be
    // created before this line.
    container.Y0(bgMid).i(rowHeight).v(container.O() - bgLeft.O() - bgRight.O() );
    container.Y0(bgRight).i(rowHeight);

    // PROGRESSBAR BACKGROUND

    // CREATE LEFT BACKGROUND
    t1.d_2 progressBgLeft = new t1.d_2(new j_2(a.o("gage_progressbar_bg_left")));
    // CREATE RIGHT BACKGROUND
    t1.d_2 progressBgRight = new t1.d_2(new j_2(a.o("gage_progressbar_bg_right")));
    // CREATE THE BACKGROUND ITSELF
    t1.d_2 progressBg = new t1.d_2 ( new j_2( a.o("gage_progressbar_bg") ) );

    float trimX = 0.975f;
    float progressXOffset = 0.75f;

    // Example: container.O() 400 and icon.O() 40 give 400 * 0.975 - 40 * 0.75 = 360.
    progressContainer.w0( container.O() * trimX - (icon.O() * progressXOffset) );
    float progContainerHeight = container.E() * 0.60f;
    progressContainer.i0(progContainerHeight);
    progressContainer.Y0(progressBgLeft).i(progContainerHeight);
    progressContainer.Y0(progressBg).v( progressContainer.O() - progressBgLeft.O() - progressBgRight.O() ).i(progContainerHeight);
    progressContainer.Y0(progressBgRight).i(progContainerHeight);


    // BUILD LEFT CAP
    leftCap = new t1.d_2(new j_2(a.o(style.leftCap)));
    // The cap is fitted to the progress row's height with the same ratio as the icon.
    float toHeight2 = progressContainer.E();
    float      capFactor      = toHeight2 / leftCap.E();
    float capWidth = leftCap.O() * capFactor;
    leftCap.s0( capWidth, toHeight2 );

    // PROGRESS BAR
    progressBar = new i_2(0, maxValue, 1.0f, false, new i_2.a_2());
    progressBar.L0().knobBefore = new j_2(a.o(style.bar));
    progressBar.L0().knob = new j_2(a.o(style.rightCap));
    progressBar.L0().knob.setMinHeight(progressContainer.E());
    progressBar.L0().knobBefore.setMinHeight(progressContainer.E());

    progressBar.S0(value);
    progressBar.Q0(0.25f);
    float progressHeight = progressContainer.E();
    progressBar.i0(progressHeight);
    // The bar is narrowed by capWidth because setPosition places it just after the left cap.
    progressBar.w0( progressContainer.O() * 0.997f - capWidth );

    i_2 bar = progressBar;

    // Same rule as the end of setValue: the bar and cap are hidden while the value is 0 or below.
    if(value <= 0) {
      bar.v0(false);
      leftCap.v0(false);

    } else  {
      bar.v0(true);
      leftCap.v0(true);

    }
    world.S(container);
    world.S(icon);
    world.S(progressContainer);
    world.S(leftCap);
    world.S(progressBar);

  }

  public void act(float dt) {
    // process icon
    icon.q(dt);
  }

  public float getWidth() {
    return container.O() + (icon.O() * 0.25f);
  }

  public void setPosition(float x, float y) {
    icon.n0(x, y - icon.E() * 1.10f );

    float centerX = icon.R() + icon.E() / 2f;
    container.n0(x + icon.O() * 0.25f, centerX - container.E() / 2f);

    float row = container.R() + container.E() * 0.235f;

    progressContainer.n0(x + icon.O(), row);

    leftCap.n0(x + icon.O(), row);
    progressBar.n0(x + leftCap.O() + icon.O(), row);
  }

  public void setValue (int value) {
    // Going down sets the value at once (0 at the least); the bar eases there over 0.25 s.
    if (progressBar.M0() > value) {

      if ( progressBar.M0() != value ) {
        if(!animating) {
          icon.r(
              y(
                  v(0.9f, 0.9f, decreaseSpeed),
                  v(1.0f, 1.0f, decreaseSpeed)
              )
          );

          progressBar.r(
              C(
                      b(0.80f),
                      e(decreaseSpeed),
                      b(1.00f),
                      e(decreaseSpeed),
                      b(0.80f),
                      e(decreaseSpeed),

                      b(1.00f)
              )
          );
        }
      }

      progressBar.S0(value);
    } else if (value > progressBar.K0() ) {
      progressBar.S0( progressBar.K0() );
      if(flashing) {

        if (!animating) {
          // Nothing in this class clears animating. After the first flash, every later icon
          // animation in setValue is skipped.
          animating = true;
          icon.k0(this.icon.O() / 2);
          icon.l0(this.icon.E() / 2);

          icon.r(
                  C(
                          v(1.65f, 1.65f, 0.25f),
                          q(-360f, 0.25f),
                          v(1f, 1f, 0.25f),

                          v(1.55f, 1.55f, 0.25f),
                          q(-360f, 0.15f),
                          v(1f, 1f, 0.25f),

                          v(1.35f, 1.35f, 0.15f),
                          v(1f, 1f, 0.15f),
                          v(1.35f, 1.35f, 0.20f),

                          q(-180f, 0.10f),
                          v(1f, 1f, 0.10f),
                          v(1.25f, 1.25f, 0.10f),

                          q(-180f, 0.10f),
                          v(1f, 1f, 0.05f),
                          v(1.15f, 1.15f, 0.10f),
                          v(1f, 1f, 0.10f),
                          v(1.6f, 1.6f, 0.10f),
                          q(-360f, 1f),
                          v(1f, 1f, 0.1f)
                  )
          );

        }
      }
    }
    else {
      if ( progressBar.M0() != value ) {
        if(!animating) {
          icon.r(
                  y(
                          v(1.3f, 1.3f, increaseSpeed),
                          v(1.0f, 1.0f, increaseSpeed)
                  )
          );
        }
      }
      progressBar.S0(value);
    }


    // This runs after every branch, so visibility always follows the value the bar ends on.
    if(progressBar.M0() <= 0) {
      progressBar.v0(false);
      leftCap.v0(false);

    } else {
      progressBar.v0(true);
      leftCap.v0(true);

    }

  }

  static class Style {
    String icon, rightCap, bar, leftCap;

    /**
     * The parameter order (icon, bar, rightCap, leftCap) differs from the field order. Callers
     * pass the arguments in this parameter order.
     */
    public Style(String icon, String bar, String rightCap, String leftCap) {
      this.icon = icon;
      this.rightCap = rightCap;
      this.bar = bar;
      this.leftCap = leftCap;
    }
  }
}
