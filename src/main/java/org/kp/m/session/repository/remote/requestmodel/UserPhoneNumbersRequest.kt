/*
 * Describes a GET to the environment's user phone numbers URL whose body is decoded as
 * UserPhoneNumbersResponse.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.session.repository.remote.responsemodel.UserPhoneNumbersResponse

/**
 * It adds no headers or parameters of its own; everything comes from the base TypedRemoteRequest
 * setup.
 */
class UserPhoneNumbersRequest(kpSessionManager: SessionManager, kpEnvConfig: EnvironmentUrls) :
    TypedRemoteRequest<UserPhoneNumbersResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.userPhoneNumbers,
        kpSessionManager.emptyToken,
        object : TypeToken<UserPhoneNumbersResponse>() {}.type, false
    )
