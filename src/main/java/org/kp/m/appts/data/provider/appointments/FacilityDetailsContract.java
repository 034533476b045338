/*
 * Exposes the content URI for facility detail rows, which NCalFacilityDetailsProvider matches as
 * code 1 under the same authority.
 */
package org.kp.m.appts.data.provider.appointments;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class FacilityDetailsContract
{
    public static final String facilityDetailsAuthority = AppointmentsAuthorities.ncalFacilityDetailsAuthority;

    public static abstract class FacilityDetailsColumns
            implements BaseColumns
    {
        public static final Uri facilityDetailsUri = Uri.parse("content://" + FacilityDetailsContract.facilityDetailsAuthority + "/facility_details");
    }
}
