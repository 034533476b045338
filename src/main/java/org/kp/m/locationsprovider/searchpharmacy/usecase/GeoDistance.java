package org.kp.m.locationsprovider.searchpharmacy.usecase;

import android.location.Location;

/**
 * Utility methods for distances between geographic locations.
 */
public abstract class GeoDistance
{
    /**
     * Returns the straight-line distance in miles between two latitude/longitude points given in
     * degrees.
     */
    public static final double getDistanceBetweenTwoLocations(double lat1, double lng1, double lat2, double lng2) {
        float results[] = new float[3];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        // Location.distanceBetween writes meters to results[0]; 1609.34 m times this factor gives
        // about 1.0 mile.
        return results[0] * 0.000621371; // to miles
    }
}
