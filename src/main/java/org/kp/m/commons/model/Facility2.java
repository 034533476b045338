/*
 * Models one facility for lists and maps: address, coordinates, hours, region, type flags, and
 * screen-only state such as selection, nearest marker, section header and distance. The cursor
 * constructor resets every field and then reads the database columns. setForFavorites reads the
 * same columns from an open cursor without resetting anything first. getDistanceToCurrentLocation
 * returns a real value only after calculateDistance has been called with the device position. The
 * header fields let a single list mix section headings with facility rows.
 */
package org.kp.m.commons.model;

import android.database.Cursor;
import android.location.Location;

import org.kp.mdk.log.KaiserDeviceLog;

public class Facility2 extends ValidatedCursor
{

    public int id;
    public String name;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String label;
    /**
     * Latitude and longitude are in degrees. Both are 0 until read from a cursor.
     */
    public float latitude;
    public float longitude;
    public boolean isSelected;
    public boolean isNearest;
    public String cpmFacilityId;
    public String formattedHours;
    public String region;
    public boolean affiliateInd;
    public String timezone;
    public boolean showPin;

    public String getFacilityDescription() {
        return facilityDescription;
    }

    public String getFacilityType() {
        return facilityType;
    }

    /**
     * Neither constructor assigns facilityDescription or facilityType, so both are null until a
     * cursor read fills them.
     */
    public String facilityDescription;
    public String facilityType;
    /**
     * Calculates the distance from current location, in miles.
     *
     * @param myLat Current Latitude (in degrees)
     * @param myLon Current Longitude (in degrees)
     * @param _log logger class
     */
    public void calculateDistance(float myLat, float myLon, KaiserDeviceLog _log)
    {
        try
        {
            // Location.distanceBetween puts the distance in metres into index 0, and with three
            // slots it also fills the initial and final bearings.
            float[] distance = new float[3];
            Location.distanceBetween(myLat, myLon, this.latitude, this.longitude, distance);
            // Converts metres to miles. For example, 5000 m times 0.000621371 gives about 3.107
            // miles.
            this.distanceToCurrentLocation = distance[0] * 0.000621371f;
        }
        catch (Exception e)
        {
            // After any exception, distanceToCurrentLocation keeps its previous value (0 on a new
            // object) and only a warning is logged.
            _log.w("FacilityRow", "could not calculate distance!! Error: " + e.getMessage());
        }
    }

    /**
     * Distance in miles. calculateDistance is the only method in this class that sets it.
     */
    public float distanceToCurrentLocation;
    /**
     * isNotNcal is the inverse of the ncalInd column. The other three database flags are true only
     * when their column holds 1.
     */
    public boolean isNotNcal,
        isHospital,isPreferedFacility,
        hasByAppointment, hasWalkInCare;

    // variables to enable section headers
    public boolean isHeaderRow;

    public boolean getIsHeaderRow() {
        return isHeaderRow;
    }

    public void setIsHeaderRow(boolean headerRow) {
        isHeaderRow = headerRow;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Text of the section heading when isHeaderRow is true. It is null by default.
     */
    public String headerTitle;

    /**
     * Every field is reset before the cursor is read, so an invalid cursor still yields a
     * predictable empty facility.
     */
    public Facility2(Cursor cursor)
    {
        this.id = 0;
        this.name = null;
        this.street = null;
        this.city = null;
        this.state = null;
        this.zip = null;
        this.label = null;
        this.latitude = 0.0f;
        this.longitude = 0.0f;
        this.isSelected = false;
        this.isNearest = false;
        this.cpmFacilityId = null;
        this.formattedHours = null;
        this.region = null;
        this.affiliateInd = false;
        this.distanceToCurrentLocation = 0.0f;
        this.isNotNcal = false;
        this.isHospital = false;
        this.isPreferedFacility = false;
        this.hasByAppointment = false;
        this.hasWalkInCare = false;
        this.timezone = null;
        this.showPin = false;
        this.isHeaderRow = false;
        this.headerTitle = null;

        if ( validCursor(cursor) ) {
            this.latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
            this.longitude = cursor.getFloat(cursor.getColumnIndex("longitude"));
            // city is looked up with getColumnIndexOrThrow, so a missing city column raises
            // IllegalArgumentException. The other columns use getColumnIndex, which returns -1
            // when a column is missing.
            this.city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            this.name =  cursor.getString(cursor.getColumnIndex("name"));
            this.state =  cursor.getString(cursor.getColumnIndex("state"));
            this.street =  cursor.getString(cursor.getColumnIndex("street"));
            this.zip =  cursor.getString(cursor.getColumnIndex("zip"));
            this.id = cursor.getInt(cursor.getColumnIndex("_id"));

            this.formattedHours = cursor.getString(cursor.getColumnIndex("formattedHours"));
            this.affiliateInd = cursor.getInt(cursor.getColumnIndex("affiliateInd")) == 1;
            // For example, ncalInd 1 gives isNotNcal false and ncalInd 0 gives true.
            this.isNotNcal = cursor.getInt(cursor.getColumnIndex("ncalInd")) == 0;
            this.cpmFacilityId = cursor.getString(cursor.getColumnIndex("cpmFacilityId"));
            this.isHospital = cursor.getInt(cursor.getColumnIndex("isHospital")) == 1;
            this.isPreferedFacility = cursor.getInt(cursor.getColumnIndex("isPreferedFacility")) == 1;
            this.region = cursor.getString(cursor.getColumnIndex("region"));
            this.hasByAppointment = (cursor.getInt(cursor.getColumnIndex("hasByAppointment")) == 1);
            this.hasWalkInCare = (cursor.getInt(cursor.getColumnIndex("hasWalkInCare")) == 1);
            this.timezone = cursor.getString(cursor.getColumnIndex("timezone"));
            this.facilityDescription = cursor.getString(cursor.getColumnIndex("facilityDescription"));
            this.showPin = cursor.getInt(cursor.getColumnIndex("showPin")) == 1;
            // This column is read by the name "facility_type", unlike the camel-case names used
            // for the other columns.
            this.facilityType = cursor.getString(cursor.getColumnIndex("facility_type"));
        } else {
            setInvalidCursor();
        }
    }

    public Facility2()
    {
        super();
        this.id = 0;
        this.name = null;
        this.street = null;
        this.city = null;
        this.state = null;
        this.zip = null;
        this.label = null;
        this.latitude = 0.0f;
        this.longitude = 0.0f;
        this.isSelected = false;
        this.isNearest = false;
        this.cpmFacilityId = null;
        this.formattedHours = null;
        this.region = null;
        this.affiliateInd = false;
        this.distanceToCurrentLocation = 0.0f;
        this.isNotNcal = false;
        this.isHospital = false;
        this.isPreferedFacility = false;
        this.hasByAppointment = false;
        this.hasWalkInCare = false;
        this.timezone= null;
        this.showPin = false;
        this.isHeaderRow = false;
        this.headerTitle = null;
    }



    /**
     * Builds two lines: the street, then "city, state zip". A null part prints as "null".
     */
    public String getAddressString(){
    	StringBuffer addressString=new StringBuffer();
    	addressString.append(getStreet()+"\n");
    	addressString.append(getCity()+", "+getState()+" "+getZIP());
    	return addressString.toString();
    }

    public boolean getAffiliateIndicator() { return this.affiliateInd; }

    public String getCity()
    {
        return city;
    }

    public float getDistanceToCurrentLocation()
    {
        return distanceToCurrentLocation;
    }

    public int getID()
    {
        return id;
    }

    public boolean getIsHospital()
    {
        return isHospital;
    }

    public boolean getIsPreferedFacility()
    {
        return isPreferedFacility;
    }

    public boolean getIsByAppointment()
    {
        return hasByAppointment;
    }

    public boolean getIsWalkInCare()
    {
        return hasWalkInCare;
    }

    public float getLatitude()
    {
        return latitude;
    }

    public float getLongitude()
    {
        return longitude;
    }

    public String getName()
    {
        return name;
    }

    public String getState()
    {
        return state;
    }

    public boolean getShowPin(){
        return showPin;
    }

    /**
     * Returns the string for the mRegion attribute.
     *
     * @return String
     */
    public String getmRegion()
    {
        return region;
    }

    public String getStreet()
    {
        return street;
    }

    public String getTimeZone(){
        return timezone;
    }

    public String getZIP()
    {
        return zip;
    }

    /**
     * Returns only the facility name, or "null" when the name is unset.
     */
    @Override
    public String toString(){
    	StringBuffer facilityString=new StringBuffer();
    	facilityString.append(getName());
    	return facilityString.toString();
    }

    public void setAffiliateIndicator(boolean affiliated) {
        this.affiliateInd = affiliated;
    }




    /**
     * Reads the same columns as the cursor constructor but resets nothing first. Label, selection,
     * nearest, distance and header state therefore keep their current values.
     */
    public void setForFavorites( Cursor cursor, KaiserDeviceLog _log )
    {

        if ( (cursor != null) && (!cursor.isClosed()) ) {
            this.name =  cursor.getString(cursor.getColumnIndex("name"));
            this.city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
            this.state =  cursor.getString(cursor.getColumnIndex("state"));
            this.latitude = cursor.getFloat(cursor.getColumnIndex("latitude"));
            this.longitude = cursor.getFloat(cursor.getColumnIndex("longitude"));
            this.id = cursor.getInt(cursor.getColumnIndex("_id"));
            this.street =  cursor.getString(cursor.getColumnIndex("street"));
            this.zip =  cursor.getString(cursor.getColumnIndex("zip"));
            this.formattedHours = cursor.getString(cursor.getColumnIndex("formattedHours"));
            this.affiliateInd = cursor.getInt(cursor.getColumnIndex("affiliateInd")) == 1;
            this.isNotNcal = cursor.getInt(cursor.getColumnIndex("ncalInd")) == 0;
            this.isHospital = cursor.getInt(cursor.getColumnIndex("isHospital")) == 1;
            this.isPreferedFacility = cursor.getInt(cursor.getColumnIndex("isPreferedFacility")) == 1;
            this.region = cursor.getString(cursor.getColumnIndex("region"));
            this.hasByAppointment = (cursor.getInt(cursor.getColumnIndex("hasByAppointment")) == 1);
            this.hasWalkInCare = (cursor.getInt(cursor.getColumnIndex("hasWalkInCare")) == 1);
            this.timezone = cursor.getString(cursor.getColumnIndex("timezone"));
            this.facilityDescription = cursor.getString(cursor.getColumnIndex("facilityDescription"));
            this.showPin = cursor.getInt(cursor.getColumnIndex("showPin")) == 1;
            this.facilityType = cursor.getString(cursor.getColumnIndex("facility_type"));
        } else {
            // A null or closed cursor leaves every field unchanged, and _log must not be null on
            // this path.
            _log.w("FacilityRow", "constructor - Cursor closed, async execution task is all whacked");
        }
    }

    public void setIsHospital(boolean hospital) {
        isHospital = hospital;
    }
    public void setmIsPreferedFacility(boolean mIsPreferedFacility) {
        this.isPreferedFacility = mIsPreferedFacility;
    }
}
