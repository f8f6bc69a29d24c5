/* Stand-in for the AdAM ad SDK's location reporter: it keeps the last coordinates. */
package net.daum.adam.publisher.impl;

public final class LocationReporter
{
    static double latitude;
    static double longitude;

    public static void updateLocation(double lat, double lon)
    {
        latitude = lat;
        longitude = lon;
    }
}
