/*
 * Immutable holder for the four edges of a latitude/longitude rectangle, with a readable text form
 * for logging.
 */
package com.brabevel.core.positioning.model;

import com.brabevel.StringBuilders;

public class BoundingBox {
    private final double eastLongitude;
    private final double northLatitude;
    private final double southLatitude;
    private final double westLongitude;

    /**
     * Arguments run clockwise from north (north, east, south, west), which differs from the field
     * declaration order; the values are stored as given, with no check that north lies above
     * south.
     */
    public BoundingBox(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        this.northLatitude = northLatitude;
        this.eastLongitude = eastLongitude;
        this.southLatitude = southLatitude;
        this.westLongitude = westLongitude;
    }

    public double getEastLongitude() {
        return this.eastLongitude;
    }

    public double getNorthLatitude() {
        return this.northLatitude;
    }

    public double getSouthLatitude() {
        return this.southLatitude;
    }

    public double getWestLongitude() {
        return this.westLongitude;
    }

    @Override
    public String toString() {
        // Prints in the same north, east, south, west order, for example North Latitude: 1.0, East
        // Longitude: 2.0, South Latitude: 0.0, West Longitude: 1.5.
        return StringBuilders.toBuilder("North Latitude: ").append(getNorthLatitude()).append(", East Longitude: ").append(getEastLongitude()).append(", South Latitude: ").append(getSouthLatitude()).append(", West Longitude: ").append(getWestLongitude()).toString();
    }
}
