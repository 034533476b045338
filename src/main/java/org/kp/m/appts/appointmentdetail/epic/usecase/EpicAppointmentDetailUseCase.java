package org.kp.m.appts.appointmentdetail.epic.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;

/**
 * This interface will expose methods which are exposed by usecase layer to caller layer
 */
public interface EpicAppointmentDetailUseCase {
    Single fetchPromptedAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    Single fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    Single confirmAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailsQueryInfo);

    Single<Boolean> cancelAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo, String cancelReason);

    Single getEncryptedCsnId(String acctNumber, String mrn);

    Single fetchNetworkStrengthDetails();

    /**
     * This and the next two members return plain values directly.
     */
    String getFAQWebUrl(boolean isFromApptDetails);

    String getEmailString();

    boolean isEBRescheduleEnabled();

    /**
     * proxyPatientAge and isProxyUser are boxed, so callers may pass null for them.
     */
    Single getSlotsForCareTeamMembers(String mrn, List<CareTeamMembersItem> careTeamMembersList, Integer proxyPatientAge, String userType, Boolean isProxyUser);

    Single getMyCareTeam(String mrn);

    boolean isKpSupportEnabled();

    Single getAppointmentCancelReasons(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    Single refreshAppointments(String kaiserId, EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    io.reactivex.Completable updateSecuritySession();

    Single getArrivalStatus(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    Single putArrivalStatus(EpicAppointmentDetailsQueryInfo detailsQueryInfo);

    Single getPatientVisitGuide(String queryId);

    String fetchEnterPriseBookingAbodeFlagExperienceFromSharedPref();

    /**
     * Answers synchronously and needs both the user name and the CSN id.
     */
    boolean isEciVisibleInHeader(String userName, String csnId);

}
