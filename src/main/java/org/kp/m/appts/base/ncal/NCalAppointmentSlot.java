/*
 * Wraps an NCAL available slot as AppointmentDetails. At construction it copies the provider name,
 * facility, credential and clinic from the slot's details and parses the appointment date string
 * into a Date. The getters then return those copied fields, and the original slot stays reachable
 * through getSlot.
 */
package org.kp.m.appts.base.ncal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.kp.m.appts.AppointmentDetails;
import org.kp.m.appts.model.appointments.ncal.AvailableSlot;
import org.kp.mdk.log.KaiserDeviceLog;

public class NCalAppointmentSlot implements AppointmentDetails {

    public String clinicName;
    public String credentials;
    public String doctor;
    public String location;
    public Date time;


    public AvailableSlot slot;

    /**
     * Date/time parser for the dates of NCAL appointment slots, read in UTC.
     */

    public static final ThreadLocal formatterHolder = new ThreadLocal() {
        // Each thread gets its own SimpleDateFormat, because that class keeps mutable state while
        // parsing and cannot safely be shared across threads.
        @Override
        public SimpleDateFormat initialValue() {
            // The pattern has a literal T and no zone or fraction part. parse(String) ignores any
            // text after the seconds, and the UTC zone below decides how the wall-clock value is
            // read.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter;
        }
    };

    /**
     * Copies the details of an available slot that the {@see NCalTimeSelectView} displays.
     * If the appointment date can't be parsed, the current time is kept.
     *
     * @param appointment appointment slot
     */

    public NCalAppointmentSlot(AvailableSlot appointment, KaiserDeviceLog log) {
        slot = appointment;
        doctor = appointment.getAppointmentDetails().getProviderName();
        location = appointment.getAppointmentDetails().getFacilityName();
        credentials = appointment.getAppointmentDetails().getProviderCredential();
        clinicName = appointment.getAppointmentDetails().getClinicName();

        // Starting from the construction moment means time is never left null when parsing fails;
        // the catch below only logs a warning.
        time = new Date();
        // The cast is needed because the ThreadLocal is declared raw.
        SimpleDateFormat sdf = (SimpleDateFormat) formatterHolder.get();
        try {
            time = sdf.parse(appointment.getAppointmentDetails().getAppointmentDate());
        } catch (ParseException e) {
            log.w("Appointments:NCalAppointmentSlot", e);
        }
    }

    @Override
    public String getClinicName() {
        return clinicName;
    }

    @Override
    public String getCredentials() {
        return credentials;
    }

    @Override
    public String getDoctor() {
        return doctor;
    }

    @Override
    public String getLocation() {
        return location;
    }

    public AvailableSlot getSlot() {
        return slot;
    }

    @Override
    public Date getTime() {
        return time;
    }

    /**
     * Returns only the doctor name, so any list or log output shows the provider rather than the
     * time.
     */
    @Override
    public String toString() {
        return doctor;
    }
}
