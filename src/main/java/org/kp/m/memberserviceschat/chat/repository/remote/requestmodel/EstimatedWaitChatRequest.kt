/*
 * POSTs a wait-time query to estimatedWaitChatUrl with the session's empty token and expects an
 * EstimatedChatWaitResponse. The body is form-encoded from whatever map the caller passes.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.EstimatedChatWaitResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.encodeStringAsUTF8
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

class EstimatedWaitChatRequest(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    estimatedWaitTimeReqData: Map<String, String>,
    kaiserDeviceLog: KaiserDeviceLog
) : TypedRemoteRequest<EstimatedChatWaitResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.estimatedWaitChatUrl.toString(),
    sessionManager.emptyToken,
    object : TypeToken<EstimatedChatWaitResponse>() {}.type
) {
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        addUisEnvHeader(buildConfiguration.environmentConfiguration)

        // Construct the request body string from the input map
        val requestBody = buildString {
            // Keys are written as given and only values are encoded, in the map's iteration order.
            // Two entries give "A=<encoded a>&B=<encoded b>&" before trimEnd drops the last '&',
            // and an empty map yields an empty body.
            estimatedWaitTimeReqData.forEach { (key, value) ->
                append("$key=${encodeStringAsUTF8(value, kaiserDeviceLog)}&")
            }
        }.trimEnd('&')  // Remove the trailing ampersand
        // Assign the request body
        setBody(requestBody)
    }
}
