/*
 * Requests the purpose scripts for an appointment. It builds an AppointmentPurposeScriptsRequest
 * against the configured get-purpose URL, passing the session info, member and context
 * identifiers, the call type and the selected purpose and time-frame codes, and a
 * PurposeScriptsConverter parses the response. onPostExecute logs the call, then passes the parsed
 * scripts or the error to the callback.
 */
package org.kp.m.appts.data.http.ncal

import android.content.Context
import org.kp.m.appts.data.http.converter.PurposeScriptsConverter
import org.kp.m.appts.data.http.requests.AppointmentPurposeScriptsRequest
import org.kp.m.appts.model.appointments.ncal.PurposeScriptsResponse
import org.kp.m.commons.http.tasks.BaseHttpTask
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.RequestCallback
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Class used to start the async task to get the purpose scripts for the appointment
 */

class AppointmentsNCALGetPurposeScriptsResponseTask(
    context: Context,
    private val callback: RequestCallback,
    sessionInfo: NCALSessionInfo,
    mrn: String,
    contextId: String,
    relationshipId: String,
    type: ScriptsCallType,
    purposeSelectedCode: String?,
    followUpSelectedTimeFrameCode: String?,
    newPatientSelectedTimeFrameCode: String?,
    kpEnvConfig: EnvironmentUrls,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseHttpTask<PurposeScriptsResponse?>(
    context, AppointmentPurposeScriptsRequest(
        kpEnvConfig.ncalAppointmentUrlGetPurpose, PurposeScriptsConverter(kaiserDeviceLog), sessionInfo, mrn, contextId, relationshipId, type, purposeSelectedCode, followUpSelectedTimeFrameCode, newPatientSelectedTimeFrameCode, kaiserDeviceLog
    ), kaiserDeviceLog
) {
    override fun onPostExecute(purposeScripts: PurposeScriptsResponse?) {
        super.onPostExecute(purposeScripts)
        kaiserDeviceLog.v(TAG, "onPostExecute()")
        // Success needs both no error and a non-null parsed response.
        if (error == null && purposeScripts != null) {
            callback?.onRequestSucceeded(purposeScripts)
        } else {
            // Because callback is a non-null property, this block always runs. A failure therefore
            // always notifies the callback and records analytics, even for a null response with no
            // error, where onRequestFailed receives null.
            callback?.let {
                it.onRequestFailed(error)
                setErrorAnalyticsParameters("Appointments:AppointmentsNCALGetPurposeScriptsResponseTask")
            }
        }
    }

    /**
     * These values are passed unchanged to the request constructor as its type argument.
     */
    enum class ScriptsCallType {
        NEW,
        NEXT
    }

    companion object {
        private const val TAG = "Appointments:AppointmentsNCALGetPurposeScriptsResponseTask"
    }
}
