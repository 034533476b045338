/*
 * Builds a GET that asks for an encrypted form of an appointment CSN id. The raw id goes in the
 * X-id header, beside the caller's correlation and deployment ids, and the reply is parsed into
 * EncryptedCsnIdResponse.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.EncryptedCsnIdResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE

class EncryptedCsnIdRequest(
    encryptedCsnIdUrl: String,
    obssoCookie: String,
    correlationId: String,
    csnId: String,
    deploymentDescriptor: String
) : TypedRemoteRequest<EncryptedCsnIdResponse>(
    REQUEST_TYPE.GET,
    encryptedCsnIdUrl,
    obssoCookie,
    object : TypeToken<EncryptedCsnIdResponse>() {}.type
) {
    companion object {
        const val HEADER_X_ID = "X-id"
    }

    init {
        addHeader("X-Correlationid", correlationId)
        addHeader("X-deploymentID", deploymentDescriptor)
        addHeader(HEADER_X_ID, csnId)
    }

    // Always true, which turns on the base request's data-validation switch for this request.
    override val requiresDataValidation: Boolean
        get() = true
}
