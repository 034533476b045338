/*
 * Defines the authority, content URI and column names for exception-hours rows, each tied to a
 * facility id and department id and holding a start and end time, a time zone, open-24-hours and
 * closed flags, and a message.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

/**
 * Exception hours database columns, URIs etc...
 */
public interface LocationProviderContract {
    String authority = ProviderAuthorities.exceptionHoursAuthority;

    /**
     * Columns for the Exception Hours Database.
     */
    interface ExceptionHoursColumns extends BaseColumns {

        String START_DATE_TIME = "startDateTime";
        String END_DATE_TIME = "endDateTime";
        String TIME_ZONE = "timezone";
        String TWENTYFOUR_HOUR = "open24hours";
        String CLOSED = "closed";
        String MESSAGE = "message";
        String FACILITY_ID = "facilityId";
        String DEPARTMENT_ID = "departmentId";

        Uri CONTENT_URI = Uri.parse("content://" + authority + "/exceptionHoursRow");
        /**
         * The projection leaves out BaseColumns._ID, so cursors built from it have no _id column.
         */
        String[] PROJECTIONS = {START_DATE_TIME, END_DATE_TIME, TIME_ZONE, TWENTYFOUR_HOUR, CLOSED,
                MESSAGE, FACILITY_ID, DEPARTMENT_ID};

    }

}
