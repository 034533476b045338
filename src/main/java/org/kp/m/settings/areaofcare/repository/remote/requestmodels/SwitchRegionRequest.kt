/*
 * Builds the POST request that asks the server to move the session to another area of care. Gson
 * turns the reply into a nullable SwitchRegionResponse.
 */
package org.kp.m.settings.areaofcare.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.settings.areaofcare.repository.remote.responsemodel.SwitchRegionResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * The URL comes from the environment configuration, and the TypeToken keeps the nullable response
 * type for parsing.
 */
class SwitchRegionRequest(areaOfCare: String, sessionManager: SessionManager, buildConfiguration: BuildConfiguration) : TypedRemoteRequest<SwitchRegionResponse?>(BaseRequestConfig.REQUEST_TYPE.POST, buildConfiguration.environmentConfiguration.regionSwitchUrl, sessionManager.emptyToken, object : TypeToken<SwitchRegionResponse?>() {}.type, true) {
    init {
        addHeader("x-correlationId", sessionManager.correlationID)
        addHeader("x-include-access-token", "true")
        addHeader("X-mblCRAToken", "true")
        this.addEnvHeader(buildConfiguration.environmentConfiguration)
        // The body is a one-field JSON object, so an area of care "X" gives {"areaOfCare": "X"}.
        setBody("""
            {"areaOfCare": "$areaOfCare"}
        """.trimIndent())
    }

    override fun processGuidValidation() = false

    companion object
}
