/*
 * Device class used to choose the layout: phone-sized or tablet-sized screen.
 */
package app.collision;

public enum DeviceType
{
    MOBILE,
    TABLET
}
