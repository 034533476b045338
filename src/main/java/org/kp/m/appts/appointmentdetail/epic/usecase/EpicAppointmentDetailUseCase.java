/*
 * Defines what the appointment-detail layer can ask of the Epic use case: most operations return
 * RxJava Singles that emit one value or an error, one returns a Completable, and a few flag and
 * string lookups answer synchronously. Remote results arrive wrapped in DataResult, while local
 * detail reads emit EpicAppointmentCoreDetails directly. Many methods take the same
 * EpicAppointmentDetailsQueryInfo, so one instance per appointment can be reused across the fetch,
 * confirm, cancel, cancel-reason and arrival-status calls.
 */
package org.kp.m.appts.appointmentdetail.epic.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem;

/**
 * This interface will expose methods which are exposed by usecase layer to caller layer
 */
public interface EpicAppointmentDetailUseCase {
    /**
     * Has the same signature and result type as fetchAppointmentDetails, so a caller picks between
     * them by name alone.
     */
    Single<org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails> fetchPromptedAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    Single<org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails> fetchAppointmentDetails(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo);

    /**
     * The outcome comes as a Boolean inside the Single, so a caller must check the emitted value
     * as well as handle an error.
     */
    Single<Boolean> confirmAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailsQueryInfo);

    /**
     * Takes the reason text next to the query info; like confirmation, it reports its outcome as a
     * Boolean.
     */
    Single<Boolean> cancelAppointment(EpicAppointmentDetailsQueryInfo epicAppointmentDetailQueryInfo, String cancelReason);

    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.EncryptedCsnIdResponse>> getEncryptedCsnId(String csnId, String relationshipId);

    Single<org.kp.m.commons.connection.NetworkQuality> fetchNetworkStrengthDetails();

    /**
     * The caller states through the flag whether the request comes from appointment details; the
     * URL returned may differ with it.
     */
    String getFAQWebUrl(boolean isFromApptDetails);

    String getEmailString();

    boolean isEBRescheduleEnabled();

    /**
     * patientAge and isRescheduleFlow are boxed, so callers may pass null for them.
     */
    Single<org.kp.mobile.core.DataResult<List<org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersSlotsItem>>> getSlotsForCareTeamMembers(String relationshipId, List<CareTeamMembersItem> careTeamMembersList, Integer patientAge, String visitTypeCid, Boolean isRescheduleFlow);

    Single<org.kp.mobile.core.DataResult<org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersResponse>> getMyCareTeam(String relationshipId);

    boolean isKpSupportEnabled();

    Single<org.kp.m.appts.appointmentdetail.epic.usecase.model.CancelReasonsInfoModel> getAppointmentCancelReasons(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    /**
     * Unlike the other detail reads, it takes an appointment id in addition to the query info.
     */
    Single<org.kp.m.appts.appointmentdetail.epic.repository.local.model.EpicAppointmentCoreDetails> refreshAppointments(String appointmentId, EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    /**
     * A Completable signals only completion or an error and carries no value.
     */
    io.reactivex.Completable updateSecuritySession();

    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse>> getArrivalStatus(EpicAppointmentDetailsQueryInfo apptDetailQueryInfo);

    /**
     * Shares its response type with getArrivalStatus, so reading and writing arrival status yield
     * the same model.
     */
    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse>> putArrivalStatus(EpicAppointmentDetailsQueryInfo detailsQueryInfo);

    Single<org.kp.mobile.core.DataResult<org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.PatientVisitGuideBffResponse>> getPatientVisitGuide(String relationshipId);

    String fetchEnterPriseBookingAbodeFlagExperienceFromSharedPref();

    /**
     * Answers synchronously and needs both the appointment type and the relationship id.
     */
    boolean isEciVisibleInHeader(String appointmentType, String relationshipId);

}
