/*
 * Groups the content URIs that clients use to reach appointment and provider rows under two
 * authorities: the NCal appointments provider and the Epic appointments provider.
 */
package org.kp.m.appts.data.provider.appointments;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class AppointmentsContract
{
    /**
     * NCalGetAppointmentsResponseProvider registers its matcher paths under this authority, so
     * appointmentsUri matches its code 1 and providersUri matches its code 3.
     */
    public static final String appointmentsAuthority = AppointmentsAuthorities.ncalAppointmentsAuthority;
    public static final String epicAuthority = AppointmentsAuthorities.epicAppointmentsAuthority;

    public static abstract class AppointmentsColumns
            implements BaseColumns
    {
        public static final Uri appointmentsUri = Uri.parse("content://" + AppointmentsContract.appointmentsAuthority + "/appointments");
        public static final Uri epicAppointmentsUri = Uri.parse("content://" + AppointmentsContract.epicAuthority + "/appointments");
        /**
         * The string is parsed as written, so the "#" characters and "relationship" become literal
         * parts of the URI path rather than placeholders.
         */
        public static final Uri userAppointmentsUri = Uri.parse("content://" + AppointmentsContract.epicAuthority + "/appointments" + "/user/#" + "relationship" + "/#");
    }

    public static abstract class ProvidersContract
            implements BaseColumns
    {
        public static final Uri epicProvidersUri = Uri.parse("content://" + AppointmentsContract.epicAuthority + "/providers");
        public static final Uri providersUri = Uri.parse("content://" + AppointmentsContract.appointmentsAuthority + "/providers");
    }
}
