/*
 * The two banner states passed to AdHandler.setBannerMode: big banner hidden or shown.
 */
package app.collision;

public enum BannerMode
{
    HIDE_BIG,
    SHOW_BIG
}
