/*
 * Builds a POST to the enterprise booking confirm-appointment URL whose JSON body is the Gson form
 * of a BookAppointmentRequestData, with a BookAppointmentResponse expected back. All headers and
 * the body are set in init, so the request is complete as soon as it is constructed.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class BookAnAppointmentRequest(
    relId: String?,
    isConfidential: Boolean,
    bookAppointmentRequestData: BookAppointmentRequestData,

    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    gson: Gson
) : TypedRemoteRequest<BookAppointmentResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    envConfig.enterpriseBookingConfirmAppointmentUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<BookAppointmentResponse>() {}.type
) {

    override val requiresDataValidation: Boolean = true

    init {
        // When relId equals the session guId, for example both "A1", the header carries "self";
        // any other relId is sent unchanged.
        addHeader("X-relId", if (relId.equals(kpSessionManager.guId)) "self" else relId)
        addHeader("X-isConfidential", isConfidential.toString())
        request.setBody(gson.toJson(bookAppointmentRequestData))
        addEnvHeader(envConfig)
    }
}
