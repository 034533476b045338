/*
 * Configures a GET to the NCAL demographic endpoint, with headers naming the appointment flow and
 * who the appointment is for. The headers are set once during construction. The subject ID goes in
 * a relationship header for SUBJECT or SELF and in an MRN header for OTHER.
 */
package org.kp.m.appts.data.http.requests

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.AppointmentsModule
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.converter.ResponseConverter

class AppointmentDemographicRequest(converter: ResponseConverter,
                                    private val mFlow: AppointmentsModule.NcalApptFlowHeader,
                                    private val mForWho: AppointmentsModule.NcalApptForWhoHeader,
                                    private val mSubjectId: String,
                                    kpEnvConfig: EnvironmentUrls) : TimeoutRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.ncalAppointmentUrlDemographic, converter) {

    init {
        addApptHeaders()
    }

    fun addApptHeaders() {
        addHeader("X-apptFlow", mFlow.toString())
        addHeader("X-forwho", mForWho.toString())

        // Any other ForWho value falls to the else branch and sends neither ID header, only the
        // flow and for-who headers.
        when (mForWho) {
            AppointmentsModule.NcalApptForWhoHeader.SUBJECT, AppointmentsModule.NcalApptForWhoHeader.SELF -> addHeader("X-relid", mSubjectId)
            AppointmentsModule.NcalApptForWhoHeader.OTHER -> addHeader("X-mrn", mSubjectId)
            else -> Unit
        }
    }
}
