/*
 * Contract the game uses to control ads: set the banner mode or show an interstitial.
 */
package app.collision;

public interface AdHandler
{
    void setBannerMode(BannerMode mode);

    void showInterstitial();
}
