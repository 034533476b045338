/*
 * Reads one region row from a cursor: id, name, a latitude/longitude bounding box, and a UI
 * version number. All fields start at null or 0, so when validCursor rejects the cursor they keep
 * those values and setInvalidCursor records the failure.
 */
package org.kp.m.commons.model;

import android.database.Cursor;

public class Region2 extends ValidatedCursor{
    
    public String regionId = null;
    public String regionName = null;
    /**
     * The four float fields give the minimum and maximum latitude and longitude of the region's
     * box.
     */
    public float maxLatitude = 0;
    public float maxLongitude = 0;
    public float minLatitude = 0;
    public float minLongitude = 0;
    public int uiVersion = 0;
    
    public Region2(Cursor cursor) {
        if ( validCursor(cursor) ) {    
            // The region id is read as a string from the column named "id", not "_id".
            this.regionId = cursor.getString(cursor.getColumnIndex("id"));
            this.regionName = cursor.getString(cursor.getColumnIndex("name"));
            this.maxLatitude = cursor.getFloat(cursor.getColumnIndex("maxLatitude"));
            this.maxLongitude = cursor.getFloat(cursor.getColumnIndex("maxLongitude"));
            this.minLatitude = cursor.getFloat(cursor.getColumnIndex("minLatitude"));
            this.minLongitude = cursor.getFloat(cursor.getColumnIndex("minLongitude"));
            this.uiVersion = cursor.getInt(cursor.getColumnIndex("uiVersion"));
        } else {
            setInvalidCursor();
        }
    }

    public String getmID(){
        return this.regionId;
    }
    public float getmMaxLatitude(){
        return this.maxLatitude;
    }
    
    public float getmMaxLongitude(){
        return this.maxLongitude;
    }
    
    public float getmMinLatitude(){
        return this.minLatitude;
    }
    
    public float getmMinLongitude(){
        return this.minLongitude;
    }
    
    public String getmName(){
        return this.regionName;
    }
    
    /**
     * @return the uiVersion
     */
    public int getmUIVersion() {
        return uiVersion;
    }
    /**
     * This is the only setter, and it changes the name and nothing else.
     */
    public void setmName(String name) {
        this.regionName = name;
    }
    
    
}
