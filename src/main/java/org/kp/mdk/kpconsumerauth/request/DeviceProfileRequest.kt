/*
 * Posts a device profile to the flow named by flowId, with a Content-Type that selects the
 * submitDeviceProfile action; the string template puts the id right after /pf-ws/authn/flows/.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class DeviceProfileRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    flowId: String,
    uniqueRequestTag: String?
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    clientInfo,
    environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/$flowId",
    uniqueRequestTag
) {
    /**
     * Submits a fixed sample browser device profile.
     */
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader(
            "Content-Type",
            "application/vnd.pingidentity.submitDeviceProfile+json"
        )
        // No constructor argument reaches this JSON literal, so every instance sends the same
        // profile whatever device the app runs on. Nothing parses or builds the string, so
        // changing a field means editing it by hand and keeping its escaped quotes and newlines
        // valid JSON.
        val body =
            "{\n    \"deviceProfile\": {\n        \"userAgent\": \"Mozilla/5.0 (Macintosh; Intel Mac OS X 10.14; rv:82.0) Gecko/20100101 Firefox/82.0\",\n        \"language\": \"en-CA\",\n        \"colorDepth\": 24,\n        \"deviceMemory\": null,\n        \"hardwareConcurrency\": 12,\n        \"screenResolution\": [\n            3440,\n            1440\n        ],\n        \"availableScreenResolution\": [\n            3440,\n            1417\n        ],\n        \"timezoneOffset\": 480,\n        \"timezone\": \"America/Los_Angeles\",\n        \"sessionStorage\": true,\n        \"localStorage\": true,\n        \"indexedDb\": true,\n        \"addBehaviour\": false,\n        \"openDatabase\": false,\n        \"cpuClass\": null,\n        \"platform\": \"MacIntel\",\n        \"plugins\": [],\n        \"adBlock\": false,\n        \"hasLiedLanguages\": false,\n        \"hasLiedResolution\": false,\n        \"hasLiedOs\": false,\n        \"hasLiedBrowser\": false,\n        \"touchSupport\": [\n            \"0\",\n            \"false\",\n            \"false\"\n        ],\n        \"audio\": \"35.7383295930922\"\n    }\n}"
        setBody(body)
    }
}
