/*
 * Implements the appointment detail remote calls over one RequestExecutor. Each method builds a
 * request object from the environment configuration and session data, executes it with the class
 * TAG and the session guId, and maps the typed response into what callers expect. Reading and
 * updating arrival status share ArrivalStatusRequest and differ only in GET versus PUT. Two
 * session objects are held: SessionManager supplies the guId and most request data, while
 * UserSessionManager is passed only to the arrival status requests.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel.ArrivalStatusRequest
import org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel.PatientVisitGuideBffRequest
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.PatientVisitGuideBffResponse
import org.kp.m.appts.data.http.requests.BrowserVisitInviteesRequest
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.appts.epicappointmentcancel.repository.remote.CancelAppointmentRequest
import org.kp.m.appts.epicappointmentcancel.repository.remote.CancelReasonRequest
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelAppointment
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonIdDataModel
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonsBff
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentConfig
import org.kp.m.appts.epicappointmentconfirm.ConfirmEpicAppointmentsBff
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class EpicAppointmentDetailsBffRemoteRepositoryImpl internal constructor
    (
    private val kpSessionManager: SessionManager,
    private val sessionManager: UserSessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val kaiserDeviceLog: KaiserDeviceLog

) : AppointmentDetailsRemoteRepository {

    companion object {
        private const val TAG = "Appointments:EpicAppointmentDetailsBffRemoteRepositoryImpl"
    }

    // GET variant. A success is wrapped in DataResult.Success, and errors stay Single errors.
    override fun getArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo): Single<DataResult<ArrivalStatusBffResponse>> {
        return remoteApiExecutor.execute<ArrivalStatusBffResponse>(
            ArrivalStatusRequest(queryInfoModel, BaseRequestConfig.REQUEST_TYPE.GET, buildConfiguration.environmentConfiguration, sessionManager),
            TAG, kpSessionManager.guId
        ).map {
            DataResult.Success<ArrivalStatusBffResponse>(it)
        }
    }

    override fun getAppointmentCancelReasons(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo): Single<CancelReasonIdDataModel> {
        // component1 and component2 are the first two properties of the query info. They go to
        // createCancelReasonsRequest as appointment id and department id, in that order.
        val cancelReasonRequest: CancelReasonRequest = createCancelReasonsRequest(appointmentDetailsQueryInfoModel.component1(), appointmentDetailsQueryInfoModel.component2())
        return remoteApiExecutor.execute<CancelReasonsBff>(cancelReasonRequest, TAG, kpSessionManager.guId)
            .map<CancelReasonIdDataModel> {
                it.toCancelReasonsModel()
            }
    }

    // Null ids become empty strings through orEmpty, but cancelReasonId is passed on as given,
    // possibly null.
    override fun cancelAppointment(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
        cancelReasonId: String?
    ): Single<Boolean> =
        remoteApiExecutor.execute<CancelAppointment>(
            CancelAppointmentRequest(
                buildConfiguration.environmentConfiguration,
                kpSessionManager,
                appointmentDetailsQueryInfoModel.component1().orEmpty(),
                appointmentDetailsQueryInfoModel.component2().orEmpty(),
                cancelReasonId,
                kaiserDeviceLog
            ), TAG, kpSessionManager.guId
        )
            .map<Boolean> {
                // The caller sees only the response's isAppointmentCancelled flag.
                it.isAppointmentCancelled
            }

    override fun confirmAppointment(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
    ): Single<Boolean> =
        remoteApiExecutor.execute<ConfirmEpicAppointmentsBff>(
            ConfirmAppointmentConfig(buildConfiguration.environmentConfiguration,
                appointmentDetailsQueryInfoModel.component2().orEmpty(),
                appointmentDetailsQueryInfoModel.component1().orEmpty(), kpSessionManager, kaiserDeviceLog),
            TAG, kpSessionManager.guId
        )
            .map<Boolean> {
                it.appointmentConfirmed
            }

    // Uses only the relationship id and the session, not any appointment query info.
    override fun getPatientVisitGuide(relationId: String): Single<DataResult<PatientVisitGuideBffResponse>> {
        return remoteApiExecutor.execute<PatientVisitGuideBffResponse>(
            PatientVisitGuideBffRequest(buildConfiguration.environmentConfiguration, kpSessionManager, relationId),
            TAG, kpSessionManager.guId
        ).map {
            DataResult.Success<PatientVisitGuideBffResponse>(it)
        }
    }

    // execute<Any> leaves the response type unchecked, which matches the open Single<*> of the
    // interface.
    override fun getGuestInvitees(appointmentID: String): Single<*> {
        // The AppointmentInfo carries only the appointment id. Its other fields keep whatever
        // values its no-argument constructor gives them.
        val appointmentInfo = AppointmentInfo().apply { this.appointmentID = appointmentID }
        return remoteApiExecutor.execute<Any>(
            BrowserVisitInviteesRequest(
                appointmentInfo,
                buildConfiguration.environmentConfiguration,
                buildConfiguration,
                pexipNonProdEnvironmentUseCase.fetchPexipEnvironmentValueOrDefault(),
                kpSessionManager.user,
                kaiserDeviceLog
            ), TAG, kpSessionManager.guId
        )
    }


    // Takes appointmentId first, but the request receives departmentId before appointmentId. Null
    // ids become empty strings.
    private fun createCancelReasonsRequest(appointmentId: String?, departmentId: String?): CancelReasonRequest =
        CancelReasonRequest(
            buildConfiguration.environmentConfiguration,
            departmentId.orEmpty(), appointmentId.orEmpty(), kpSessionManager, gson, kaiserDeviceLog
        )

    // Flattens the reasons into parallel lists, so names[i] and ids[i] describe the same reason.
    // Example: reasons (5, "Sick") and (7, "Travel") give names ["Sick", "Travel"] and ids ["5",
    // "7"] with true. If a reason is required but the list is empty, both lists come back empty
    // with true. If no reason is required, both lists are null and any reasons sent are dropped.
    private fun CancelReasonsBff.toCancelReasonsModel(): CancelReasonIdDataModel {
        return if (cancelReasonRequired) {
            var ids = ArrayList<String>()
            var names = ArrayList<String>()
            cancelReasons.forEach {
                // The id is stored as text, whatever its type in the response.
                ids.add(it.id.toString())
                names.add(it.name)
            }
            CancelReasonIdDataModel(names, ids, true)
        } else {
            CancelReasonIdDataModel(null, null, false)
        }
    }

    // PUT variant of getArrivalStatus, built from the same query info and wrapped the same way.
    override fun putArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo): Single<DataResult<ArrivalStatusBffResponse>> {
        return remoteApiExecutor.execute<ArrivalStatusBffResponse>(ArrivalStatusRequest(queryInfoModel, BaseRequestConfig.REQUEST_TYPE.PUT, buildConfiguration.environmentConfiguration, sessionManager)
            , TAG, kpSessionManager.guId)
            .map {
                DataResult.Success<ArrivalStatusBffResponse>(it)
            }
    }
}
