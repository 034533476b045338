/*
 * Sends a reschedule request built from a RescheduleRequest body, the relationship ID and the
 * session info, converts the reply into an ExecutionResponse and reports it to the callback.
 */
package org.kp.m.appts.data.http.ncal

import android.content.Context
import org.kp.m.appts.data.http.converter.RescheduleAppointmentConverter
import org.kp.m.appts.data.http.requests.RescheduleAppointmentRequest
import org.kp.m.appts.model.appointments.ncal.ExecutionResponse
import org.kp.m.appts.model.appointments.ncal.RescheduleRequest
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to start the async task to reschedule the appointment for the member.
 */
class AppointmentsNCALRescheduleAppointmentTask(
    context: Context,
    rescheduleAppointment: RescheduleRequest,
    private val callback: RequestCallback,
    sessionInfo: NCALSessionInfo,
    relationshipId: String,
    kpEnvConfig: EnvironmentUrls,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<ExecutionResponse?>(
    context, RescheduleAppointmentRequest(
        RescheduleAppointmentConverter(kaiserDeviceLog), relationshipId, sessionInfo, rescheduleAppointment, kpEnvConfig, kaiserDeviceLog
    ), kaiserDeviceLog
) {
    override fun onPostExecute(executionResponseApi: ExecutionResponse?) {
        super.onPostExecute(executionResponseApi)
        kaiserDeviceLog.v(TAG, "onPostExecute()")
        // There are three outcomes. A response with no error succeeds. An error fails and records
        // analytics. A null response without an error also fails, with a null error and no
        // analytics.
        if (error == null && executionResponseApi != null) {
            callback.onRequestSucceeded(executionResponseApi)
        } else if (error != null) {
            callback.onRequestFailed(error)
            setErrorAnalyticsParameters("Appointments:AppointmentsNCALRescheduleAppointmentTask")
        } else {
            callback.onRequestFailed(null)
        }
    }

    companion object {
        /**
         * This tag, used for logging, lacks the "Appointments:" prefix that appears in the
         * analytics string above.
         */
        private const val TAG = "AppointmentsNCALRescheduleAppointmentTask"
    }
}
