/*
 * Exposes the content URI and default column projection for facility-by-region rows under the NCal
 * facility-by-region authority.
 */
package org.kp.m.appts.data.provider.appointments;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class FacilityByRegionContract
{
    public static final String facilityByRegionAuthority = AppointmentsAuthorities.ncalFacilityByRegionAuthority;

    public static abstract class FacilityByRegionColumns
            implements BaseColumns
    {
        public static final Uri facilityByRegionUri = Uri.parse("content://" + FacilityByRegionContract.facilityByRegionAuthority + "/facility_by_region");
        /**
         * Default columns for queries against facilityByRegionUri; callers can pass this array as
         * the projection.
         */
        public static final String[] projection = { "facility_id", "facility_external_id", "name" };
    }
}
