/*
 * Builds a PUT to the NCAL reschedule endpoint. Its body is the reschedule request's JSON and its
 * headers come from the NCAL session info for a normal task and the given relationship ID. Headers
 * are added first, then the JSON is logged at verbose level and set as the body, all during
 * construction.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.model.appointments.ncal.RescheduleRequest
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class RescheduleAppointmentRequest(converter: ResponseConverter,
                                   private val mRelId: String,
                                   private val mSessionInfo: NCALSessionInfo,
                                   resecheduleAppointment: RescheduleRequest,
                                   kpEnvConfig: EnvironmentUrls,
                                   private val kaiserDeviceLog: KaiserDeviceLog) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT, kpEnvConfig.ncalAppointmentUrlReschedule, converter) {


    companion object {
        const val TAG = "Appointments:RescheduleAppointmentRequest"
    }

    init {
        addSessionHeaders()
        // convertToJSON is called separately for the log and for the body, so each call builds the
        // JSON again.
        kaiserDeviceLog.v(TAG, "POSTING: ${resecheduleAppointment.convertToJSON()}")
        setBody(resecheduleAppointment.convertToJSON())
    }

    /**
     * Delegates to the session info, which writes its headers onto this request for a normal task
     * and the given relationship ID.
     */
    fun addSessionHeaders() {
        mSessionInfo.addHeadersToRequest(this, NCALSessionInfo.TaskType.NormalTask, mRelId, kaiserDeviceLog)
    }
}
