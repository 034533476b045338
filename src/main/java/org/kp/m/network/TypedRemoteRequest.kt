package org.kp.m.network

import java.lang.reflect.Type
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.kpnetworking.request.retry.RetryConfig

/**
 * Response bodies are parsed by Gson into responseType, the type of [T]. By default there is no header validation,
 * the configured timeout applies, and retry settings are default.
 */
open class TypedRemoteRequest<T>(
    type: BaseRequestConfig.REQUEST_TYPE,
    url: String,
    obssoCookie: String,
    override val responseType: Type,
    requiresDataValidation: Boolean = false,
    requestSpecificTimeout: Int? = null,
    retryConfig: RetryConfig = RetryConfig()
) : BaseRemoteRequest(type, url, obssoCookie, requiresDataValidation, requestSpecificTimeout, retryConfig),
    TypedRequest
