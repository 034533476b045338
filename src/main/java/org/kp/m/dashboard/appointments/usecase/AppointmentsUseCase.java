package org.kp.m.dashboard.appointments.usecase;

import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.text.ParseException;
import java.util.List;

import org.kp.m.appts.data.model.Appointment;
import org.kp.mobile.core.DataResult;
import org.kp.m.dashboard.viewmodel.DashboardItemUiModel;

public interface AppointmentsUseCase {

    /**
     * Fetches the AEM content for the smart survey
     */
    z fetchAEMContentForSmartSurvey();

    /**
     * Cancels appointments API calls
     */
    void abortAppointmentApiCalls();

    boolean isAppointmentCenterViewScheduleFeatureEnabled();

    /**
     * Determines if geolocation and maps navigation is enabled for the facilityId
     *
     * @param facilityId id from the appointment response object
     * @return true if enabled
     */
    boolean isGeolocationNavigationEnabled(String facilityId);

    /**
     * @return true if itinerary view is enabled
     */
    boolean isItineraryViewEnabled();

    /**
     * Refreshes the appointments from cache
     */
    z refreshFromCache(boolean selectedProxyId);

    /**
     * Filters the Top 3 appointments
     *
     * @param dashboardItems
     */
    DataResult filterTopThreeAppointments(List<? extends DashboardItemUiModel> dashboardItems);

    /**
     * The caller supplies whether the logged-in proxy is premium as a plain boolean.
     */
    m getItineraryAppointmentCount(boolean isLoggedInProxyPremium);

    /**
     * Gets the scheduling tickets list
     *
     * @return List<DashboardItemUiModel>
     */
    List<DashboardItemUiModel> getSchedulingTickets();

    /**
     * Updates the Security Session
     */
    io.reactivex.a updateSecuritySession();

    /**
     * @throws ParseException when date conversion is not successful
     */
    List<Appointment> appointmentsWithinHalfHour(List<DashboardItemUiModel.AppointmentItem> appointmentItems)
            throws ParseException;

    boolean isSurgeryEnabled();

    /**
     * Local variant of the surgical procedure AEM fetch; fetchSurgicalProcedureAEM below is the
     * other source.
     */
    z fetchSurgicalProcedureLocalAEM();

    z fetchSurgicalProcedureAEM();

    /**
     * Remote fetch, kept separate from refreshFromCache, which works from the cache.
     */
    s fetchRemoteAppointments();

    z getLoadingStatus();
}
