package org.kp.m.settings.saveareaofcare.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.settings.saveareaofcare.repository.remote.responsemodel.SaveAreaOfCareResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Request class that extends from [TypedRemoteRequest] and posts the selected area of care,
 * typed to the response model [SaveAreaOfCareResponse]
 * @param areaOfCare of type [String], the area of care to save
 * @param sessionManager Provides the token and the correlation id
 * @param buildConfiguration contains the endpoint URL and the environment used for the headers
 */
class SaveAreaOfCareRequest(
    areaOfCare: String,
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration
) : TypedRemoteRequest<SaveAreaOfCareResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.addAreaOfCareUrl,
    sessionManager.emptyToken,
    object :
        TypeToken<SaveAreaOfCareResponse>() {}.type,
    true
) {

    override fun processGuidValidation(): Boolean {
        return false
    }

    // Gson().toJson on a String yields a quoted, escaped literal. For example, a"b becomes "a\"b",
    // so quotes or backslashes in areaOfCare keep the body valid JSON. The key is spelled
    // areaOfcare, unlike the response field areaOfCare.
    init {
        addHeader("x-correlationId", sessionManager.correlationID)
        this.addEnvHeader(buildConfiguration.environmentConfiguration)

        // The value is written as an escaped JSON string literal
        setBody("""
            {"areaOfcare": ${Gson().toJson(areaOfCare)}}
        """.trimIndent())
    }
    companion object
}
