/*
 * Sends two password-change calls through a request handler obtained from the decorator. One is
 * authenticated with a bearer access token; the other carries a username for a temporary password.
 * Both follow the same sequence: get a handler, build the typed request, add a tracing header when
 * both a tag name and a request tag exist, set a JSON body from the matching body builder, and
 * send. An IOException anywhere in that sequence is logged with its message and turned into a null
 * result, so callers must handle a null response.
 */
package org.kp.mdk.kpconsumerauth.repository

import java.io.IOException

import org.json.JSONObject
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.request.ChangePasswordRequest
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.TempPasswordRequest
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.log.KaiserDeviceLog

class ChangePasswordRepository(
    internal var decorator: KPRequestDecorator,
    private val deviceLog: KaiserDeviceLog?
) {

    /**
     * Returns the handler's response, or null when any step throws IOException; other exception
     * types are not caught and reach the caller.
     */
    fun changePasswordRequest(
        originalPassword: String,
        newPassword: String,
        accessToken: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        uniqueRequestTag: String?,
    ): NetworkResponse? {
        return try {
            val requestHandler = decorator.decorateRequestHandler()
            val request = ChangePasswordRequest(changePasswordEnv, clientInfo)
            // Substitutes the token into the template, so token abc gives the header value "Bearer
            // abc"; the false argument keeps the match case-sensitive.
            request.addHeader("Authorization", "Bearer %s".replace("%s",accessToken, false))
            // The tracing header is added only when validateDynatraceTag yields a header name and
            // the caller passed a tag; if either is null, the header is skipped without error.
            DynaTraceUtil.validateDynatraceTag()?.let { dynatraceTag ->
                uniqueRequestTag?.let {
                    request.addHeader(
                        dynatraceTag,
                        uniqueRequestTag
                    )
                }
            }
            // Serialises the nested body, for example
            // {"userIdentityInfo":{"password":"new","currentPassword":"old"}}.
            request.setBody(getRequestBody(originalPassword, newPassword).toString())
            requestHandler.makeRequest(request)
        } catch (exception: IOException) {
            // A null exception message means nothing is logged, but null is still returned.
            exception.message?.let { message ->
                deviceLog?.e("ChangePassword Request Error", message)
            }
            null
        }
    }

    /**
     * Puts the new password under "password" and the current one under "currentPassword", both
     * inside a "userIdentityInfo" wrapper object.
     */
    fun getRequestBody(
        originalPassword: String,
        newPassword: String
    ): JSONObject {
        val userIdentityInfo = JSONObject()
            .put("password", newPassword)
            .put("currentPassword", originalPassword)
        return JSONObject()
            .put("userIdentityInfo", userIdentityInfo)
    }

    /**
     * Produces a flat object with username, newPassword and existingPassword keys, with no wrapper
     * object, unlike the authenticated body.
     */
    fun getTempPasswordRequestBody(
        usernameForTempPassword: String,
        originalPassword: String,
        newPassword: String
    ): JSONObject {
        return JSONObject()
            .put("username",usernameForTempPassword)
            .put("newPassword", newPassword)
            .put("existingPassword", originalPassword)
    }


    /**
     * Unlike changePasswordRequest, this adds no Authorization header; the body carries the
     * username instead. The tag defaults to null, which skips the tracing header.
     */
    fun tempPasswordRequest(
        usernameForTempPassword : String,
        originalPassword: String,
        newPassword: String,
        changePasswordEnv: ChangePasswordEnv,
        clientInfo: ClientInfo,
        uniqueRequestTag: String? = null,
    ):NetworkResponse? {
        try {
            val requestHandler = decorator.decorateRequestHandler()
            val request = TempPasswordRequest(changePasswordEnv, clientInfo)

            DynaTraceUtil.validateDynatraceTag()?.let { dynatraceTag ->
                uniqueRequestTag?.let {
                    request.addHeader(
                        dynatraceTag,
                        uniqueRequestTag
                    )
                }
            }
            request.setBody(getTempPasswordRequestBody(usernameForTempPassword,originalPassword, newPassword).toString())
            return requestHandler.makeRequest(request)
        } catch (exception: IOException) {
            exception.message?.let {
                // Uses the same log label as the authenticated flow, so log entries do not tell
                // the two calls apart.
                deviceLog?.e("ChangePassword Request Error", it)
            }
            return null
        }
    }
}
