/*
 * Describes the keep-alive call as a GET to the environment's session keep-alive URL, carrying the
 * given cookie string, with a response type of Any.
 */
package org.kp.m.core.usersession.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.kpnetworking.request.BaseRequestConfig

class KeepAliveRequest(obssoCookie: String, buildConfiguration: BuildConfiguration) :
    TypedRemoteRequest<Any>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.sessionKeepAliveUrl,
        obssoCookie,
        object : TypeToken<Any>() {}.type,
        false
    )
