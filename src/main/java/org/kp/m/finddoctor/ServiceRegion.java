/*
 * Value object for one service region: its id, its name and a bounding box of minimum and maximum
 * latitude and longitude. RegionDao builds one per serviceArea row, and FindDoctorCache stores the
 * one the user selects. Every field is final, so a region does not change after it is built.
 */
package org.kp.m.finddoctor;

public class ServiceRegion {
    public final String id;
    public final String name;
    public final Float maxLatitude;
    public final Float maxLongitude;
    public final Float minLatitude;
    public final Float minLongitude;

    public ServiceRegion(String id, String name, Float maxLatitude, Float maxLongitude, Float minLatitude, Float minLongitude) {
        this.id = id;
        this.name = name;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
    }

    public String getId() {
        return this.id;
    }

    public Float getMaxLatitude() {
        return this.maxLatitude;
    }

    public Float getMaxLongitude() {
        return this.maxLongitude;
    }

    public Float getMinLatitude() {
        return this.minLatitude;
    }

    public Float getMinLongitude() {
        return this.minLongitude;
    }

    public String getName() {
        return this.name;
    }
}
