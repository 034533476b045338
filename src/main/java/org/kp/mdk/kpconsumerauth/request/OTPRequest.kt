/*
 * Builds a POST to the authentication flow identified by flowId that selects the device to receive
 * a one-time code. The selected device goes in a JSON body, and the Content-Type names the
 * device-selection media type.
 */
package org.kp.mdk.kpconsumerauth.request

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig.REQUEST_TYPE
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

internal class OTPRequest(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, flowId: String, uniqueRequestTag: String?, targetId: String) :
    StandardRequest(REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, uniqueRequestTag) {


    /**
     * Gson names the JSON fields after these properties. Renaming id or the map key changes the
     * wire format.
     */
    data class DeviceRef(val id: String)

    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type","application/vnd.pingidentity.selectDevice+json")
        val deviceRef = DeviceRef(targetId)
        /**
         * For targetId "d1" the body becomes {"deviceRef":{"id":"d1"}}.
         */
        val targetMap = mapOf("deviceRef" to deviceRef)

        val gson = Gson()
        body=gson.toJson(targetMap)
    }

}
