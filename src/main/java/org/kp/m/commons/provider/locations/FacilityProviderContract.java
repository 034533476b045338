/*
 * Defines the content-provider contract for facility rows: the authority, the content URI built
 * from it, the column names stored for each facility, and the full projection that queries use.
 * Callers pass CONTENT_URI and PROJECTIONS to a ContentResolver, so each string value must match
 * the stored column name exactly.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

/**
 * Database Columns, URIs etc...
 */

public interface FacilityProviderContract {
    String authority = ProviderAuthorities.facilityRowAuthority;

    /**
     * Columns for the Facility Database.
     */
    interface FacilityColumns extends BaseColumns {
        String NAME = "name";
        String DESC = "facilityDescription";
        String STREET = "street";
        String CITY = "city";
        String STATE = "state";
        String ZIP = "zip";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        /**
         * The facility identifier is stored in the row's _id column, not in a separate field.
         */
        String FACILITY_ID = BaseColumns._ID;
        String AFFILIATE_INDICATOR = "affiliateInd";
        String FORMATTED_HOURS = "formattedHours";
        String NETWORK_INTEGRATION_COMMUNICATION_ACUTE = "ncalInd";
        String CPMFACILITYID = "cpmFacilityId";
        String HOSPITAL_INDICATOR = "isHospital";
        String PREFERRED_FACILITY_INDICATOR = "isPreferedFacility";
        String REGION_ID = "region";
        String TEMPORARILY_CLOSED_INDICATOR = "temporarilyClosed";
        String HAS_BY_APPT_INDICATOR = "hasByAppointment";
        String HAS_WALKIN_CARE_INDICATOR = "hasWalkInCare";
        String TIMEZONE = "timezone";
        String SHOW_PIN = "showPin";
        String FACILITY_TYPE = "facility_type";
        /**
         * Queries on this URI go to whichever provider registers the facility authority, under the
         * facilityRow path.
         */
        Uri CONTENT_URI = Uri.parse("content://" + authority + "/facilityRow");
        /**
         * All 22 columns are listed, but not in declaration order: temporarilyClosed comes last,
         * so a cursor built from this array has facility_type at index 20 and temporarilyClosed at
         * index 21.
         */
        String[] PROJECTIONS = new String[]{NAME, DESC, STREET, CITY, STATE, ZIP, LATITUDE, LONGITUDE,
                FACILITY_ID, AFFILIATE_INDICATOR, FORMATTED_HOURS, NETWORK_INTEGRATION_COMMUNICATION_ACUTE,
                CPMFACILITYID, HOSPITAL_INDICATOR, PREFERRED_FACILITY_INDICATOR, REGION_ID, HAS_BY_APPT_INDICATOR, HAS_WALKIN_CARE_INDICATOR,
                TIMEZONE, SHOW_PIN, FACILITY_TYPE, TEMPORARILY_CLOSED_INDICATOR};
    }
}
