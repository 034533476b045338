/*
 * A mutable holder for one map point, filled through setters with no checks. Ints default to zero,
 * and the strings and the coordinate default to null, until set.
 */
package org.kp.mcoe.kplocationawareness.model;

/**
 * A point of interest on a facility floor, with the beacon that marks it.
 */
public class PointOfInterest {
    private int pwPoiId;
    /**
     * The beacon is identified only by this minor id; unlike AwarenessBeacon, no UUID is kept
     * here.
     */
    private int beaconMinorId;
    private int departmentId;
    private String description;
    /**
     * A bare int level; nothing here links it to a Floor entry.
     */
    private int floorLevel;
    private String name;
    /**
     * The date window is kept as unparsed strings, as in Facility.
     */
    private String enabledStartDate;
    private String enabledEndDate;
    private int facilityId;
    /**
     * The Coordinate object itself is stored and returned, so changing it through the getter
     * changes this point.
     */
    private Coordinate coordinate;

    public int getPwPoiId() {
        return pwPoiId;
    }

    public void setPwPoiId(int pwPoiId) {
        this.pwPoiId = pwPoiId;
    }

    public int getBeaconMinorId() {
        return beaconMinorId;
    }

    public void setBeaconMinorId(int beaconMinorId) {
        this.beaconMinorId = beaconMinorId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public void setFloorLevel(int floorLevel) {
        this.floorLevel = floorLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnabledStartDate() {
        return enabledStartDate;
    }

    public void setEnabledStartDate(String enabledStartDate) {
        this.enabledStartDate = enabledStartDate;
    }

    public String getEnabledEndDate() {
        return enabledEndDate;
    }

    public void setEnabledEndDate(String enabledEndDate) {
        this.enabledEndDate = enabledEndDate;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
