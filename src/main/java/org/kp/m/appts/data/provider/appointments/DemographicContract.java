/*
 * Exposes the content URI for demographic rows, built from the NCal demographic authority plus the
 * "demographic" path.
 */
package org.kp.m.appts.data.provider.appointments;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class DemographicContract
{
    public static final String demographicAuthority = AppointmentsAuthorities.ncalDemographicAuthority;

    public static abstract class DemographicColumns
            implements BaseColumns
    {
        public static final Uri demographicUri = Uri.parse("content://" + DemographicContract.demographicAuthority + "/demographic");
    }
}
