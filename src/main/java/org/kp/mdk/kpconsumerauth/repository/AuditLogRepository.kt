/*
 * Sends a sign-on audit record to the audit path under the configured API URL. auditLogRequest
 * builds the JSON body from the AuditLog and hands it to buildAuditLogRequest, which adds the
 * headers and bearer token. It then runs the call on the repository's own OkHttp client and
 * reports its timing. trimAppName shortens the app name used in one of those headers. The caller
 * receives a raw OkHttp Response, or null, and must interpret it.
 */
package org.kp.mdk.kpconsumerauth.repository

import android.os.Build
import com.dynatrace.android.agent.WebRequestTiming
import com.dynatrace.android.callback.OkCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import java.io.IOException

class AuditLogRepository(private val envConfig: EnvironmentConfig, private val mClientInfo: ClientInfo) {
    private val TAG = AuditLogRepository::class.java.simpleName
    /**
     * As an internal var it can be replaced from within the module; auditLogRequest uses whichever
     * client is set at the moment of the call.
     */
    internal var okHttpClient: OkHttpClient = OkHttpClient()

    fun auditLogRequest(auditLog: AuditLog, accessToken: String?, uniqueRequestTag: String? = null, webRequestTiming: WebRequestTiming? = null): Response? {
        return try {
            val json = JSONObject()
                    .put("featureName", "Sign On")
                    .put("userId", auditLog.user.guid)
                    .put("txResultCode", auditLog.auditLogResultCode)
                    .put("txTypeCode", auditLog.type)
            // Without an access token no request is built and nothing is sent, so the method ends
            // up returning null.
            val request = accessToken?.let { buildAuditLogRequest(json, it, uniqueRequestTag) }
            webRequestTiming?.startWebRequestTiming()
            // The call returns a Response directly, so this method blocks until the server answers
            // and cannot run on Android's main thread.
            val response = request?.let { OkCallback.execute(okHttpClient.newCall(it)) }
            // Tracing is stopped only when a response exists; the reported URL is rebuilt from the
            // same base and path that buildAuditLogRequest posts to.
            if (webRequestTiming != null && response != null) {
                DaggerWrapper.getComponent(SessionController.mContext).dynaTraceUtil.stopRequestTracing(webRequestTiming,
                        "${envConfig.apiURL}/mycare/v1.0/audit", response.code, response.isSuccessful)
            }
            response
        } catch (e: IOException) {
            e.message?.also { DaggerWrapper.getComponent(SessionController.mContext).kaiserDeviceLog?.d("AuditLogRepository", it) }
            null
        }
    }

    /**
     * Builds a JSON POST carrying client identity, device and OS headers, and the token as a
     * bearer credential. The OS version falls back to Not Available and User-Agent to an empty
     * string when the system values are missing.
     */
    fun buildAuditLogRequest(jsonObject: JSONObject, accessToken: String, uniqueRequestTag: String? = null): Request {
        val mediaType = "application/json".toMediaTypeOrNull()
        val postBody = jsonObject.toString().toRequestBody(mediaType)
        if (uniqueRequestTag != null) {
            return Request.Builder().url(envConfig.apiURL + "/mycare/v1.0/audit").post(postBody)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .addHeader("X-apiKey", mClientInfo.apiKey)
                    .addHeader("X-appName", trimAppName(mClientInfo.appName))
                    .addHeader("User-Agent", System.getProperty("http.agent")
                            ?: "")
                    .addHeader("Accept", "application/json")
                    .addHeader("X-osversion", Build.VERSION.RELEASE
                            ?: "Not Available")
                    .addHeader("X-useragentcategory", "A")
                    .addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
                    .addHeader("Authorization", "Bearer %s".replace("%s", accessToken))
                    .build()
        }

        return Request.Builder().url(envConfig.apiURL + "/mycare/v1.0/audit").post(postBody)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("X-apiKey", mClientInfo.apiKey)
                .addHeader("X-appName", trimAppName(mClientInfo.appName))
                .addHeader("User-Agent", System.getProperty("http.agent")
                        ?: "")
                .addHeader("Accept", "application/json")
                .addHeader("X-osversion", Build.VERSION.RELEASE
                        ?: "Not Available")
                .addHeader("X-useragentcategory", "A")
                .addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
                .addHeader("Authorization", "Bearer %s".replace("%s", accessToken))
                .build()
    }

    /**
     * Trims surrounding whitespace, then keeps at most 19 characters; for example "  My Long
     * Application Name  " becomes "My Long Application", while shorter names come back only
     * trimmed.
     */
    fun trimAppName(appName: String): String {
        var apName = appName.trim()
        if (apName.length > 19) apName = apName.take(19)
        return apName
    }
}
