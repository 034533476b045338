/*
 * Books an appointment through the network layer. It builds one request from the appointment
 * fields, the notes, an optional earlier appointment and the confidential flag, together with the
 * session and the environment configuration. RequestExecutor then runs the request, tagged with a
 * log tag and the session guId. A successful response is wrapped in DataResult.Success, and
 * failures stay as errors on the Single.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.BookAnAppointmentRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.BookAppointmentRequestData
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

class BookAppointmentRemoteRepositoryImpl(
    private val kpSessionManager: SessionManager,
    private val remoteApiExecutor: RequestExecutor,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : AppointmentBookingApi {

    companion object {
        /**
         * Log tag passed to the executor for this request.
         */
        private const val CONFIRM_APPT_REPO_LOGGING_TAG = "FindDoctor:ConfirmAppointmentRepositoryImpl"
    }

    override fun bookAppointment(relId: String?,
                                 data: AppointmentData?,
                                 appointmentNotes: String,
                                 oldAppointmentRequestData: OldAppointmentRequestData?,
                                 isConfidential: Boolean): Single<DataResult<BookAppointmentResponse>> {
        // If data is null, every slot field is sent as null and the request is still built. The
        // notes always become a one-element list, so an empty note is sent as a list holding one
        // empty string. oldAppointmentRequestData is passed through unchanged and may be null.
        val bookAppointmentRequest = BookAnAppointmentRequest(relId, isConfidential,
            BookAppointmentRequestData(data?.homeDeploymentId, data?.homeDeploymentURI,
                data?.providerIdType, data?.providerId, data?.departmentId, data?.apptDate,
                data?.appointmentStartTime, data?.duration, data?.visitTypeId,
                listOf(appointmentNotes), oldAppointmentRequestData),
            kpSessionManager, buildConfiguration.environmentConfiguration, gson)
        // Only success is mapped, so network or parsing errors arrive as an error on the Single
        // and not as a DataResult value.
        return remoteApiExecutor.execute<BookAppointmentResponse>(bookAppointmentRequest, CONFIRM_APPT_REPO_LOGGING_TAG,
            kpSessionManager.guId).map { DataResult.Success(it) }
    }
}
