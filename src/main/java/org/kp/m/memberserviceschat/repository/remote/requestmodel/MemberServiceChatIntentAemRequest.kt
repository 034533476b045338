/*
 * Describes a GET request to the url it is given, whose response body is parsed into a
 * MemberServicesChatIntentResponse.
 */
package org.kp.m.memberserviceschat.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * The session manager's emptyToken is passed as the token argument, and the anonymous TypeToken
 * subclass keeps the generic response type so that Gson can deserialize into it.
 */
class MemberServiceChatIntentAemRequest(url: String, sessionManager:UserSessionManager) : TypedRemoteRequest<MemberServicesChatIntentResponse>(BaseRequestConfig.REQUEST_TYPE.GET, url, sessionManager.emptyToken, object: TypeToken<MemberServicesChatIntentResponse>(){}.type)
