/*
 * A plain mutable holder filled through its setters, with no validation or parsing. Reference
 * fields stay null, and numbers stay zero or false, until set.
 */
package org.kp.mcoe.kplocationawareness.model;

import java.util.List;

/**
 * A facility as the location CMS describes it: names, dates, floors and arrival messages.
 */
public class Facility {
    private String facilityShortName;
    /**
     * This is an int here, while AwarenessBeacon holds its facilityId as a String.
     */
    private int facilityId;
    private String facilityType;
    /**
     * The start and end dates are kept as raw strings; nothing here parses or compares them.
     */
    private String enabledStartDate;
    private String enabledEndDate;
    /**
     * Defaults to false, and nothing here ties it to the date window.
     */
    private boolean enabled;
    private String facilityName;
    private String facilityEnvironment;
    /**
     * The getter and setter pass this list itself, so changes made through a returned list show up
     * here.
     */
    private List<Floor> floor;
    /**
     * Each ArrivalMessage pairs a locality with its text, and nothing here prevents two messages
     * for the same locality.
     */
    private List<ArrivalMessage> arrivalMessage;

    public String getFacilityShortName() {
        return facilityShortName;
    }

    public void setFacilityShortName(String facilityShortName) {
        this.facilityShortName = facilityShortName;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getFacilityEnvironment() {
        return facilityEnvironment;
    }

    public void setFacilityEnvironment(String facilityEnvironment) {
        this.facilityEnvironment = facilityEnvironment;
    }

    public List<Floor> getFloor() {
        return floor;
    }

    public void setFloor(List<Floor> floor) {
        this.floor = floor;
    }

    public List<ArrivalMessage> getArrivalMessage() {
        return arrivalMessage;
    }

    public void setArrivalMessage(List<ArrivalMessage> arrivalMessage) {
        this.arrivalMessage = arrivalMessage;
    }
}
