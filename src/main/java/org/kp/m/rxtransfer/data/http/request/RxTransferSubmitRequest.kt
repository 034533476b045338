/*
 * Builds the POST request that submits a prescription transfer. The base class adds the common
 * headers first; this class then adds the user and locale headers, turns off retrieval from the
 * cache and sets the JSON body.
 */
package org.kp.m.rxtransfer.data.http.request

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.addActiveActiveToken
import org.kp.m.rxtransfer.data.http.converter.RxTransferSubmitConverter
import org.kp.m.rxtransfer.data.model.RxTransferRequestSubmitModel
import org.kp.mdk.log.KaiserDeviceLog

class RxTransferSubmitRequest(
    rxTransferRequestSubmitModel: RxTransferRequestSubmitModel,
    kpEnvConfig: EnvironmentUrls,
    currentUser: UserProfile2,
    kaiserDeviceLog: KaiserDeviceLog
) :
    RxTransferBaseRequest(
        BaseRequestConfig.REQUEST_TYPE.POST, kpEnvConfig.rxTransferBffSubmitApi,
        RxTransferSubmitConverter(kaiserDeviceLog), kpEnvConfig
    ) {
    init {
        addUserHeaders(currentUser)
        setCanBeRetrievedViaCache(false)
        // The body is the Gson serialization of the whole submit model, so its JSON keys follow
        // that model's field names or SerializedName annotations.
        setBody(toJsonBody(rxTransferRequestSubmitModel))
    }

    fun addUserHeaders(currentUser: UserProfile2) {
        addHeader("Content-Type", "application/json")
        addHeader("X-GUID", currentUser.guid)
        val activeActive = KpNetworkConfig2.getInstance()
        addActiveActiveToken(activeActive)
        // Accept-Language carries the string from getCurrentLocaleOrDefaultString, and it is added
        // after the active-active token.
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
    }

    fun toJsonBody(rxTransferRequestSubmitModel: RxTransferRequestSubmitModel): String {
        return Gson().toJson(rxTransferRequestSubmitModel)
    }
}
