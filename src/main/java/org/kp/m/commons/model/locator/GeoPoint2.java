/*
 * Stores a coordinate as integer microdegrees; the getters divide by 1,000,000, so a latitudeE6 of
 * 37500000 reads back as 37.5.
 */
package org.kp.m.commons.model.locator;

public class GeoPoint2 {

    public final int latitudeE6;
    public final int longitudeE6;

    public GeoPoint2(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public double getLatitude() {
        return ((double) latitudeE6 / 1000000);
    }

    public double getLongitude() {
        return ((double) longitudeE6 / 1000000);
    }

}
