/*
 * Builds a typed GET request to a caller-given URL, sending the session's empty token and having
 * Gson parse the reply into GMWAemResponse.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.gmw.repository.remote.responsemodel.GMWAemResponse
import org.kp.m.network.TypedRemoteRequest

class GMWAemRequest(url: String, kpSessionManager: SessionManager) : TypedRemoteRequest<GMWAemResponse>(BaseRequestConfig.REQUEST_TYPE.GET, url, kpSessionManager.emptyToken, object : TypeToken<GMWAemResponse>() {}.type)
