/*
 * Implements NCALAppointmentService on top of a RequestExecutor with RxJava Singles, both to end
 * an NCAL appointment session and to post a scheduled appointment. Each method builds its request
 * from the session manager, the environment configuration, the session info and a request body,
 * then executes it with the log tag and the user GUID. It maps the typed response into a
 * DataResult. A missing payload and any error raised by the Single, including one thrown inside
 * map, both become DataResult.Error wrapping SYSTEM_ERROR, so callers read failures as values
 * rather than through onError.
 */
package org.kp.m.appts.data.http.ncal

import io.reactivex.Single
import org.kp.m.appts.data.http.requests.AppointmentNCALScheduleRequest
import org.kp.m.appts.data.http.requests.AppointmentNCALSessionRequest
import org.kp.m.appts.model.appointments.ncal.NCALAppointmentPostDataResponse
import org.kp.m.appts.model.appointments.ncal.NCALAppointmentPostResponse
import org.kp.m.appts.model.appointments.ncal.NCALEndAppointmentSessionDataResponse
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to connect to the server to end the NCAL appointment session and to schedule NCAL appointments.
 */

class NCALAppointmentRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
): NCALAppointmentService {

    /**
     * Only the throwable's message is logged. The caller gets a generic SYSTEM_ERROR and loses the
     * original cause.
     */
    private fun onDeleteSessionError(throwable: Throwable): DataResult<Any?> {
        kaiserDeviceLog.e(LOG_TAG, "delete NCAL session call failed with error: " + throwable.message)
        return DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
    }

    /**
     * Like the delete handler, it logs the message and replaces the cause with SYSTEM_ERROR for
     * the schedule call.
     */
    private fun onScheduleError(throwable: Throwable): DataResult<NCALAppointmentPostDataResponse> {
        kaiserDeviceLog.e(LOG_TAG, "post NCAL schedule appointment call failedRemoved  with error: " + throwable.message)
        return DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
    }

    /**
     * Delete the NCAL Session
     *
     * @param sessionInfo
     * @param endAppointmentSession - The request body object - EndSessionRequest
     * @return The result of the request response
     */

    override fun deleteNCALEndAppointmentSession(
        sessionInfo: NCALSessionInfo,
        endAppointmentSession: EndSessionRequest
    ): Single<DataResult<Any?>> {
        // Yields Success with only the first list element when the list is non-empty, and ignores
        // the rest. A null or empty list is logged and yields SYSTEM_ERROR.
        return remoteApiExecutor.execute<NCALEndAppointmentSessionDataResponse>(
            AppointmentNCALSessionRequest(
                sessionManager,
                buildConfiguration.environmentConfiguration,
                endAppointmentSession,
                sessionInfo
            ),
            LOG_TAG,
            sessionManager.userGUID
        )
            .map<DataResult<Any?>> { response ->
                if (response.list?.isNotEmpty() == true) {
                    DataResult.Success(response.list!!.first())
                } else {
                    kaiserDeviceLog.e(LOG_TAG, "delete NCAL session call failed, getting empty msg")
                    DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
                }
            }
            .onErrorReturn { onDeleteSessionError(it) }
    }

    /**
     * Post the NCAL Schedule Appointment
     *
     * @param sessionInfo
     * @param scheduleAppointment - The request body object - ScheduleAppointmentRequest
     * @return The result of the request response
     */

    override fun postNCALScheduleAppointment(sessionInfo: NCALSessionInfo,
        scheduleAppointment: ScheduleAppointmentRequest): Single<DataResult<NCALAppointmentPostDataResponse>> {
        // Succeeds with the nested scheduleAppointmentResponse. If that field is null, the result
        // is a SYSTEM_ERROR that, unlike thrown errors, is not logged.
        return remoteApiExecutor.execute<NCALAppointmentPostResponse>(
            AppointmentNCALScheduleRequest(sessionManager,
                buildConfiguration.environmentConfiguration, sessionInfo, scheduleAppointment  ),
            LOG_TAG, sessionManager.userGUID
        ).map<DataResult<NCALAppointmentPostDataResponse>> { response ->
            val appointmentResponse = response.scheduleAppointmentResponse
            if (appointmentResponse != null)
                DataResult.Success(appointmentResponse)
            else
                DataResult.Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR))
        }.onErrorReturn { onScheduleError(it) }
    }
    /**
     * This shared tag labels the error logs and is also passed to the executor with each request.
     */
    companion object {
        private const val LOG_TAG = "Appointments:NCALAppointmentRepositoryImpl"
    }
}
