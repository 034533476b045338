/*
 * Helpers for building and logging outgoing requests. NetworkRequest2 gets debug dumps of its
 * params, body and headers. BaseRequestConfig gets header setters for app identity, session,
 * tokens and environment labels, plus timeouts. There are also small utilities for correlation
 * IDs, form bodies and URL encoding. addCommonKpHeaders combines several setters and sets
 * ssosession, which addAccessTokenHeader needs. So the Bearer header is added only if that call
 * comes first and removeSSOHeader has not run in between.
 */
package org.kp.m.network

import com.google.gson.reflect.TypeToken
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.mdk.log.KaiserDeviceLog

// Captures the reified type argument as a Gson type.
inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

/**
 * Nothing is logged when params is null. An empty map logs "No Params".
 */
fun NetworkRequest2.printParams(logTag: String, kaiserDeviceLog: KaiserDeviceLog) {

    val params = this.request.params
    params?.let {
        val paramsMessage = StringBuilder()
        paramsMessage.append("\n*********** Request Params ***********\n")
        if (it.isEmpty()) {
            paramsMessage.append("No Params\n")
        } else {
            for ((key, value) in it) {
                paramsMessage.append("Name: ").append(key).append(", Value: ").append(value).append("\n")
            }
        }

        paramsMessage.append("***************************************")
        kaiserDeviceLog.d(logTag, paramsMessage.toString(), false)
    }
}

/**
 * Nothing is logged when the body is null.
 */
fun NetworkRequest2.printBody(logTag: String, kaiserDeviceLog: KaiserDeviceLog) {

    this.request.body?.let { body ->
        kaiserDeviceLog.d(logTag, "\n*********** Request Body ***********\n$body\n***************************************", false)
    }
}

fun NetworkRequest2.printHeaders(logTag: String, kaiserDeviceLog: KaiserDeviceLog) {
    val headersMessage = StringBuilder()
    headersMessage.append("\n*********** Request Headers ***********\n")
    val headers = this.getHeaders()
    if (headers.isEmpty()) {
        headersMessage.append("No headers\n")
    } else {
        for ((key, value) in headers) {
            // Session credentials are not written to the log.
            val shownValue = if (key == "Authorization" || key == "ssosession") "****" else value
            headersMessage.append("Name: ").append(key).append(", Value: ").append(shownValue).append("\n")
        }
        // The missing X-S warning is logged only when at least one header exists, and its tag is
        // the StringBuilder class name, not logTag.
        if (!headers.containsKey("X-S")) {
            kaiserDeviceLog.d(
                    headersMessage::class.java.simpleName,
                    "X-S / active active header is NULL so is NOT added to URL: " + this.getUrl()
            )
        }
    }
    headersMessage.append("***************************************")
    kaiserDeviceLog.d(logTag, headersMessage.toString(), false)
}

/**
 * Each call returns a new random UUID string, so every request tagged with it can be traced on its
 * own.
 */
fun generateNewCorrelationID(): String = UUID.randomUUID().toString()

fun BaseRequestConfig.addMemberServiceHeaders(
        buildConfiguration: BuildConfiguration,
        correlationID: String
) {
    addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.ibmClientId)
    addHeader("X-Correlationid", correlationID)

    // The boundary is built from the current time in milliseconds: 12345 gives
    // "-------------12345" and a Content-Type of "multipart/form-data;
    // boundary=-------------12345".
    val boundary = String.format("-------------%s", System.currentTimeMillis())
    val contentType = String.format("multipart/form-data; boundary=%s", boundary)
    addHeader("Content-Type", contentType)
    addUisEnvHeader(buildConfiguration.environmentConfiguration)
}

fun BaseRequestConfig.removeSSOHeader() {
    deleteHeader("ssosession")
}

/**
 * Does nothing unless an ssosession header is already present.
 */
fun BaseRequestConfig.addAccessTokenHeader(accessToken: String) {
    if (headers.containsKey("ssosession")) {
        addHeader("Authorization", "Bearer " + accessToken)
    }
}

fun BaseRequestConfig.updateUserAgentHeader(value: String) {
    updateHeader("User-Agent", value)
}

fun BaseRequestConfig.addActiveActiveToken(config: KpNetworkConfig) {
    // A null or blank token adds no X-S header.
    val activeToken = config.activeActiveToken?.takeUnless { it.isBlank() }
    activeToken?.let {
        addHeader("X-S", activeToken)
    }
}

fun BaseRequestConfig.addCommonKpHeaders(config: KpNetworkConfig, obssoCookie: String) {
    addHeader("X-useragentcategory", config.userAgentCategory)
    addHeader("X-osversion", config.osVersion)
    addHeader("X-useragenttype", config.userAgentType)
    addHeader("X-apiKey", config.apiKey)
    addHeader("X-appName", config.appName)
    addActiveActiveToken(config)
    addHeader("User-Agent", config.userAgent)
    addHeader("ssosession", obssoCookie)
}

fun BaseRequestConfig.addEnvLabelHeader(kpEnvConfig: EnvironmentUrls) {
    // envLabel is added only for a non-blank value that does not contain "PROD" (case-sensitive).
    // "QA1" is added, "PROD" and "" are skipped.
    val envValue = kpEnvConfig.environmentHeaderValue.takeIf { !it.isNullOrBlank() && !it.contains("PROD")  }
    envValue?.let { addHeader("envLabel", it) }
}

fun BaseRequestConfig.addEnvHeader(kpEnvConfig: EnvironmentUrls) {
    // Unlike envLabel, any non-null value is sent, including a blank one or one containing "PROD".
    kpEnvConfig.environmentHeaderValue?.let {
        addHeader("x-env", it)
    }
}

fun BaseRequestConfig.addUisEnvHeader(kpEnvConfig: EnvironmentUrls) {
    // x-uis-env is added in every case, carrying the value when it is non-empty and an empty
    // string otherwise. A value of only spaces is not empty, so it is sent as is.
    kpEnvConfig.uisEnvironmentHeaderValue?.takeUnless { it.isEmpty() }?.let {
        addHeader("x-uis-env", kpEnvConfig.uisEnvironmentHeaderValue)
    }?: addHeader("x-uis-env", "")
}

fun BaseRequestConfig.allowGzipEncoding() {
    addHeader("Accept-Encoding", "gzip")
}

fun BaseRequestConfig.setTimeouts(timeOutOverride: Int?) {
    // A null override leaves the existing timeouts in place. Otherwise one value sets the write,
    // read and connect timeouts together.
    timeOutOverride?.run {
        setWriteTimeout(this)
        setReadTimeout(this)
        setConnectTimeout(this)
    }
}

/**
 * The body's media type is plain "multipart/form-data", without the boundary that
 * addMemberServiceHeaders puts in the header.
 */
fun getFormData(param: String): RequestBody = param.toRequestBody(
        "multipart/form-data".toMediaType())

fun encodeStringAsUTF8(stringForEncoding: String?, kaiserDeviceLog: KaiserDeviceLog): String =
        try {
            // Null or empty input gives "". URLEncoder uses form encoding, so "a b&c" becomes
            // "a+b%26c". An encoding failure is logged and also gives "".
            if (stringForEncoding.isNullOrEmpty()) "" else URLEncoder.encode(stringForEncoding, "utf-8")
        } catch (ex: UnsupportedEncodingException) {
            kaiserDeviceLog.e("Network:RequestExt", ex.message)
            ""
        }
