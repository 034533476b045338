/*
 * Base request for the FindDoctor BFF calls. The constructor passes type and URL to
 * BaseRequestConfig, and the init block then adds the shared headers, timeouts and environment
 * header from the session and network config. It meets ConvertibleRequest by returning itself as
 * the request, turning data validation off and handing back the converter it was given, so
 * responses are parsed with that converter. Subclasses add or delete headers and params after this
 * init has run.
 */
package org.kp.m.finddoctor.http.requests

import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.ConvertibleRequest
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.converter.ResponseConverter
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Base class for FindDoctor service calls.
 * Adds common headers and lets each derived class supply the rest.
 */
open class DoctorRequest(type: BaseRequestConfig.REQUEST_TYPE, apiUrl: String, private val iDataConverter: ResponseConverter,
                         private val kpEnvConfig: EnvironmentUrls,
                         private val sessionManager: UserSessionManager,
                         private val remoteRequestConfig: KpNetworkConfig,
                         private val requestTimeOut: Int? = null)
    : BaseRequestConfig(type, apiUrl), ConvertibleRequest {

    /**
     * Subclass init code runs after this, so it finds these headers already set and can delete
     * them.
     */
    init {
        addCommonHeaders()
    }

    fun addCommonHeaders() {
        addHeader("Accept-Language", getAppLanguageOrDefault())
        addHeader("X-Correlationid", sessionManager.userGUID)
        addHeader("X-useragentcategory", remoteRequestConfig.userAgentCategory)
        addHeader("X-osversion", remoteRequestConfig.osVersion)
        addHeader("X-useragenttype", remoteRequestConfig.userAgentType)
        addHeader("X-apiKey", remoteRequestConfig.apiKey)
        addHeader("X-appName", remoteRequestConfig.appName)
        addHeader("ssosession", sessionManager.emptyToken)
        addActiveActiveToken(remoteRequestConfig)
        addHeader("User-Agent", remoteRequestConfig.userAgent)

        // A per-request timeout wins over the config override. For example, an override of 30 and
        // a requestTimeOut of 10 give 10 for write, read and connect. When both are null, no
        // timeout is set here.
        var httpTimeout = remoteRequestConfig.httpTimeoutOverride
        if (requestSpecificTimeout != null) {
            httpTimeout = requestSpecificTimeout
        }
        if (httpTimeout != null) {
            setWriteTimeout(httpTimeout)
            setReadTimeout(httpTimeout)
            setConnectTimeout(httpTimeout)
        }
        addEnvHeader(kpEnvConfig)
    }

    open fun removeCorrelationId() {
        mHeaders.remove("X-Correlationid")
    }

    override val request: BaseRequestConfig
        get() = this

    override val requiresDataValidation: Boolean
        get() = false

    override fun getConverter(): ResponseConverter? {
        return iDataConverter
    }

    override val requestSpecificTimeout: Int?
        get() = requestTimeOut
}
