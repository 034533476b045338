/*
 * Describes the GET request for the PEM AEM content, whose body is parsed into PEMAemResponse.
 */
package org.kp.m.login.pemdashboard.repository.remote.requestModel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.login.pemdashboard.repository.remote.responsemodel.PEMAemResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * The anonymous TypeToken subclass keeps the generic type available at runtime for Gson.
 */
class PEMAemRequest(url: String, kpSessionManager: SessionManager) : TypedRemoteRequest<PEMAemResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    kpSessionManager.emptyToken,
    object : TypeToken<PEMAemResponse>() {}.type
)
