/*
 * Asks the API for a member's user ID with a GET that carries every identifying detail as a header
 * rather than in a query or body: medical record number, date of birth, region code and last name.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class ForgotUserIdRequest(
    forgotUserInfo: ForgotUserInfo, clientInfo: ClientInfo, environmentConfig: EnvironmentConfig,
    uniqueRequestTag:String? = null
):StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.GET,clientInfo, environmentConfig.apiURL + "/care/v2.0/user/id", uniqueRequestTag
) {
    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader("X-appName",
            StringUtils.formatAppNameAndVersion(
                clientInfo.appName,
                clientInfo.appVersion
            )
        )
        // The cookie is read from the shared OkHttpCookieJar instance when the request is
        // constructed; if no ssosession cookie is stored, the header is still sent, with an empty
        // value.
        val ssosession = OkHttpCookieJar.getInstance().getCookie("ssosession")?.value
        addHeader("ssosession", ssosession ?: "")
        addHeader("X-mrn", forgotUserInfo.medicalRecordNumber)
        addHeader("X-ismbr", "Y")
        addHeader("X-hsse", "true")
        addHeader("X-dob", forgotUserInfo.dateOfBirth)
        addHeader("X-regioncode", forgotUserInfo.regionCode)
        addHeader("X-lastname", forgotUserInfo.lastName)
    }
}
