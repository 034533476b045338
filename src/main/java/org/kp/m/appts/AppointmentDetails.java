/*
 * Read-only view of one appointment: provider, credentials, clinic, location and time.
 */
package org.kp.m.appts;

import java.util.Date;

public interface AppointmentDetails {

    public String getDoctor();
    public String getCredentials();
    public String getClinicName();
    public String getLocation();
    public Date getTime();
}
