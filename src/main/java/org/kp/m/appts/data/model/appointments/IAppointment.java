package org.kp.m.appts.data.model.appointments;

import java.util.List;

import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.appts.epicappointmentlist.Provider;

/**
 * Interface representing simple appointment values for ui rendering.
 *
 */
public interface IAppointment {

    /**
     * Simplified kinds for rendering. The constants stay distinct even where they overlap in
     * meaning, such as VIDEO and the ZOOM_ kinds, so a switch over this enum must handle each one.
     */
    enum SimplifiedType {
        OFFICE,
        TELEPHONE,
        WEBINAR,
        VIDEO,
        PROCEDURE,
        HEALTH_CLASS,
        GROUP_SESSION,
        IN_PERSON_HEALTH_CLASS,
        ONLINE_HEALTH_CLASS,
        SURGERY,
        ZOOM_GROUP,
        ZOOM_HEALTH_CLASS,
        ZOOM_ONE_ON_ONE

    }

    /**
     * Scheduled date/time for the appt
     */
    String getAppointmentDate();

    /**
     * Notes entered by the patient during scheduling.
     *
     * @return - String
     */
    String getBookingReasonNote();

    /**
     * Pre-check-in status code.
     */
    int getPreCheckinStatusCode();

    /**
     * Get provider credential.
     */
    String getProviderCredential();

    /**
     * Return the provider name.
     */
    String getProviderName();

    /**
     * Get the multiple Providers for a given appointment.
     * @return - list of Provider objects
     */
    List<Provider> getProviders();

    /**
     * Questionnaire data is returned as a single String, not as parsed objects.
     */
    String getQuestionnaires();


    /**
     * Relationship id.
     */
    String getRelationshipId();

    /**
     * Timezone string.
     *
     * @return The title of this appointment's timezone, in the appointment's timezone.
     */
    String getTimezoneTitle();

    /**
     * The appointment's type.
     */
    AppointmentType type();

    /**
     * Returns whether appointment is Surgery OR not.
     *
     * @return true if the appointment is a surgery, false otherwise.
     */
     boolean isSurgery();

}
