package org.kp.m.appts.appointmentdetail.epic.usecase;

import io.reactivex.z;

import java.util.List;

import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;

/**
 * This interface will expose methods which are exposed by usecase layer to caller layer
 */
public interface EpicAppointmentDetailUseCase {
    z fetchPromptedAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    z fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    z confirmAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailsQueryInfo);

    z cancelAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo, String cancelReason);

    z getEncryptedCsnId(String acctNumber, String mrn);

    z fetchNetworkStrengthDetails();

    /**
     * This and the next two members return plain values directly.
     */
    String getFAQWebUrl(boolean isFromApptDetails);

    String getEmailString();

    boolean isEBRescheduleEnabled();

    /**
     * proxyPatientAge and isProxyUser are boxed, so callers may pass null for them.
     */
    z getSlotsForCareTeamMembers(String mrn, List<CareTeamMembersItem> careTeamMembersList, Integer proxyPatientAge, String userType, Boolean isProxyUser);

    z getMyCareTeam(String mrn);

    boolean isKpSupportEnabled();

    z getAppointmentCancelReasons(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    z refreshAppointments(String kaiserId, EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    io.reactivex.a updateSecuritySession();

    z getArrivalStatus(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    z putArrivalStatus(EpicAppointmentDetailsQueryInfo detailsQueryInfo);

    z getPatientVisitGuide(String queryId);

    String fetchEnterPriseBookingAbodeFlagExperienceFromSharedPref();

    /**
     * Answers synchronously and needs both the user name and the CSN id.
     */
    boolean isEciVisibleInHeader(String userName, String csnId);

}
