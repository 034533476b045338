/*
 * Models one favorite entry, either a whole facility or a department within it, as plain public
 * fields with getters and setters. It can be filled two ways: the no-argument constructor plus
 * setters, or the Cursor constructor, which reads only the facility id, department id and
 * department flag columns from the current row. When the inherited cursor check rejects the
 * cursor, the object is marked invalid instead and every field keeps its default. Two separate
 * department flags exist: departmentIndicator, which is set by its setter, and
 * isDepartmentIndicatorFlag, which is set from the cursor and read by getIsDepartmentIndicator.
 */
package org.kp.m.locationsprovider.locator.model;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import org.kp.m.commons.model.ValidatedCursor;

public class FavoriteFacility extends ValidatedCursor {
    public boolean affiliateIndicator;
    /**
     * Raw map keyed by address part type; each key holds one value, so a later put with the same
     * type replaces the earlier value.
     */
    public Map addressParts = new HashMap();
    public boolean byAppointment;
    public boolean byWalkIn;
    public String city;
    public DepartmentAndSpecialtyList departmentAndSpecialty;
    public int departmentId;
    public boolean departmentIndicator;
    public String departmentName;
    public float distance;
    public int facilityId;
    public String facilityName;
    public String facilityType;
    public String facilityDescription;
    public String headerTitle;
    public boolean hospitalIndicator;
    public boolean isDepartmentIndicatorFlag;
    public boolean isHeaderRow;
    public String locationName;
    public String region;
    public boolean preferredFacilityIndicator;
    public String state;
    /**
     * Starts as Facility for every new instance, and no setter changes it, so only direct
     * assignment to this public field makes an entry a Department.
     */
    public FavoriteType type = FavoriteType.Facility;

    public enum FavoriteType {
        Facility,
        Department
    }

    /**
     * Leaves every field at its Java default except the pre-initialized map and type, for callers
     * that fill the object through setters.
     */
    public FavoriteFacility() {
    }

    public String getCity() {
        return city;
    }

    public DepartmentAndSpecialtyList getDepartmentAndSpecialty() {
        return departmentAndSpecialty;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public boolean getDepartmentIndicator() {
        return departmentIndicator;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Returns the flag read from the cursor column, not the value stored by
     * setDepartmentIndicator.
     */
    public boolean getIsDepartmentIndicator() {
        return isDepartmentIndicatorFlag;
    }

    public boolean getIsHeaderRow() {
        return isHeaderRow;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getRegion() {
        return region;
    }

    public String getState() {
        return state;
    }

    public FavoriteType getType() {
        return type;
    }

    /**
     * Passing a type already present overwrites its previous value rather than adding a second
     * entry.
     */
    public void putAddressPartInHash(String addressPartType, String value) {
        addressParts.put(addressPartType, value);
    }

    public void setAffiliateIndicator(boolean affiliateIndicator) {
        this.affiliateIndicator = affiliateIndicator;
    }

    public void setByAppointment(boolean byAppointment) {
        this.byAppointment = byAppointment;
    }

    public void setByWalkIn(boolean byWalkIn) {
        this.byWalkIn = byWalkIn;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setDepartmentAndSpecialty(DepartmentAndSpecialtyList departmentAndSpecialty) {
        this.departmentAndSpecialty = departmentAndSpecialty;
    }

    public void setDepartmentIndicator(boolean departmentIndicator) {
        this.departmentIndicator = departmentIndicator;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDistance(float Distance) {
        distance = Distance;
    }

    public void setFacilityDescription(String facilityDescription) {
        this.facilityDescription = facilityDescription;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHospitalIndicator(boolean hospitalIndicator) {
        this.hospitalIndicator = hospitalIndicator;
    }

    public void setIsHeaderRow(boolean isHeaderRow) {
        this.isHeaderRow = isHeaderRow;
    }

    /**
     * Stores into locationName, which getLocationName returns.
     */
    public void setLocationString(String locationName) {
        this.locationName = locationName;
    }

    public void setPreferredFacilityIndicator(boolean preferredFacilityIndicator) {
        this.preferredFacilityIndicator = preferredFacilityIndicator;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public FavoriteFacility(final Cursor cursor) {
        if (validCursor(cursor)) {
            facilityId = cursor.getInt(cursor.getColumnIndex("facilityId"));
            departmentId = cursor.getInt(cursor.getColumnIndex("departmentId"));
            // Only a stored value of exactly 1 gives true, so 0, 2 or -1 all read as false.
            isDepartmentIndicatorFlag = cursor.getInt(cursor.getColumnIndex("isDepartmentInd")) == 1;
        } else {
            // No column is read on this path, so ids stay 0 and the flag stays false.
            setInvalidCursor();
        }
    }


}
