/*
 * Describes a typed GET request for advice content at a caller-supplied URL, sending the session
 * manager's emptyToken and parsing the body into GetAdviceContentResponse through a Gson type
 * token.
 */
package org.kp.m.dashboard.getcareoption.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.network.TypedRemoteRequest

class AdviceNurseAemRequest(
    url: String,
    sessionManager: SessionManager
) : TypedRemoteRequest<GetAdviceContentResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    url,
    sessionManager.emptyToken,
    object : TypeToken<GetAdviceContentResponse>() {}.type
)
