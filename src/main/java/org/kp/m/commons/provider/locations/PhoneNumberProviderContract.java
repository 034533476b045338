/*
 * Defines one authority shared by three content URIs: a phone-number table and two link tables
 * that pair phone number ids with facility ids or department ids. Numbers for a facility or
 * department are reached through its link table's phoneNumberId, which matches the _id of a row in
 * the phone-number table.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

/**
 * Database Columns, URIs etc...
 */

public interface PhoneNumberProviderContract {
    String authority = ProviderAuthorities.telephoneNumberAuthority;

    /**
     * Columns for the Phone Number Database.
     */
    interface PhoneNumberToFacilityColumns extends BaseColumns {
        String PHONENUMBERID = "phoneNumberId";
        String FACILITYID = "facilityId";

        /**
         * The link tables share the authority and differ only in path, so the provider tells them
         * apart by path alone.
         */
        Uri CONTENT_URI = Uri.parse("content://" + authority + "/phoneNumberToFacility");
        String[] PROJECTIONS = new String[]{PHONENUMBERID, FACILITYID};
    }

    interface PhoneNumberToDepartmentColumns extends BaseColumns {
        String PHONENUMBERID = "phoneNumberId";
        String DEPARTMENTID = "departmentId";

        Uri CONTENT_URI = Uri.parse("content://" + authority + "/phoneNumberToDepartment");
        String[] PROJECTIONS = new String[]{PHONENUMBERID, DEPARTMENTID};
    }

    interface PhoneNumberColumns extends BaseColumns {
        /**
         * The phone number's own identifier lives in the _id column.
         */
        String ID = BaseColumns._ID;
        String NAME = "name";
        String DESCRIPTION = "phoneNumberDescription";
        String FORMATTED_HOURS_DESCRIPTION = "formattedHoursDescription";
        String ORDER = "orderNumber";
        String NUMBER = "number";
        String TTY = "ttyInd";
        String TOLLFREE = "tollFreeInd";

        Uri CONTENT_URI = Uri.parse("content://" + authority + "/phoneNumber");
        String[] PROJECTIONS = new String[]{ID, NAME, DESCRIPTION, FORMATTED_HOURS_DESCRIPTION,
                ORDER, NUMBER, TTY, TOLLFREE};
    }
}
