/*
 * Takes a snapshot of the device's time zone at construction: the offset from UTC in seconds, the
 * short zone name, the zone ID and the user's 24-hour clock setting. The values go into
 * ClientCapabilities for serialization.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

class ClientTimeZone {
    @SerializedName("OffsetFromUTC")
    private int offsetFromUtc;
    @SerializedName("TimeZoneMarker")
    private String timeZoneMarker;
    @SerializedName("Use24HourFormat")
    private boolean use24HourFormat;
    @SerializedName("TimeZoneIdentifier")
    private String timeZoneIdentifier;

    /**
     * Constructor for client time zone object
     */
    public ClientTimeZone(Context mContext){
        Date currentTime = new Date();
        TimeZone timeZone = TimeZone.getDefault();
        boolean inDaylightTime = timeZone.inDaylightTime(currentTime);
        // getOffset includes daylight saving for this instant. For example, a zone five hours
        // behind UTC gives -4 h in summer, which is -14400 seconds.
        offsetFromUtc = (int) TimeUnit.MILLISECONDS.toSeconds(timeZone.getOffset(
                currentTime.getTime()));

        // Uses the same instant's daylight state, so the short name agrees with the offset above.
        timeZoneMarker = timeZone.getDisplayName(inDaylightTime, TimeZone.SHORT);
        use24HourFormat = DateFormat.is24HourFormat(mContext);
        timeZoneIdentifier = timeZone.getID();
    }
}
