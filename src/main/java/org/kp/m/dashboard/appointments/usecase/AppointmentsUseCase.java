package org.kp.m.dashboard.appointments.usecase;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.text.ParseException;
import java.util.List;

import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.DataResult;
import org.kp.m.dashboard.itinerary.usecase.model.ItineraryAppointment;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;

public interface AppointmentsUseCase {

    /**
     * Fetches the AEM content for the smart survey
     */
    Single fetchAEMContentForSmartSurvey();

    /**
     * Cancels appointments API calls
     */
    void abortAppointmentApiCalls();

    boolean isAppointmentCenterViewScheduleFeatureEnabled();

    /**
     * Determines if geolocation and maps navigation is enabled for the relationship
     *
     * @param relationshipID the member's relationship id
     * @return true if enabled
     */
    boolean isGeolocationNavigationEnabled(String relationshipID);

    /**
     * @return true if itinerary view is enabled
     */
    boolean isItineraryViewEnabled();

    /**
     * Refreshes the appointments from cache
     */
    Single refreshFromCache(boolean partialResponse);

    /**
     * Filters the Top 3 appointments
     *
     * @param appointmentSection
     */
    DataResult filterTopThreeAppointments(List<? extends DashboardUiModel> appointmentSection);

    /**
     * The caller supplies whether the logged-in proxy is premium as a plain boolean.
     */
    Maybe<ItineraryAppointment> getItineraryAppointmentCount(boolean isLoggedInProxyPremium);

    /**
     * Gets the scheduling tickets list
     *
     * @return List<DashboardItemUiModel>
     */
    List<DashboardUiModel> getSchedulingTickets();

    /**
     * Updates the Security Session
     */
    io.reactivex.Completable updateSecuritySession();

    /**
     * @throws ParseException when date conversion is not successful
     */
    List<Appointment2> appointmentsWithinHalfHour(List<DashboardUiModel.AppointmentUiModel> appointmentItems)
            throws ParseException;

    boolean isSurgeryEnabled();

    /**
     * Local variant of the surgical procedure AEM fetch; fetchSurgicalProcedureAEM below is the
     * other source.
     */
    Single<DataResult<?>> fetchSurgicalProcedureLocalAEM();

    Single fetchSurgicalProcedureAEM();

    /**
     * Remote fetch, kept separate from refreshFromCache, which works from the cache.
     */
    Observable fetchRemoteAppointments();

    Single getLoadingStatus();
}
