/*
 * Builds a POST request that places a prescription order, with the URL taken from the environment
 * configuration for the order type's endpoint. Headers carry the environment, correlation ID and
 * user identity, and the body is the request model serialized by Gson. The reply is parsed as
 * RxPlaceOrderBFFResponseModel.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpCookie
import java.util.Locale
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.pharmacy.checkoutflow.repository.remote.RxPlaceOrderType
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel
import org.kp.m.core.usersession.usecase.UserSessionManager

class RxPlaceOrderRequest(
    kpSessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    requestModel: RxPlaceOrderRequestModel?,
    rxPlaceOrderType: RxPlaceOrderType,
    sessionManager: UserSessionManager,
    gson: Gson

) : TypedRemoteRequest<RxPlaceOrderBFFResponseModel>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.getRxPlaceOrder(rxPlaceOrderType.endPoint),
    kpSessionManager.emptyToken,
    object : TypeToken<RxPlaceOrderBFFResponseModel>() {}.type
) {
    // Headers, cookie and body are all set in the constructor, so an instance is complete once
    // built.
    init {
        val envHeaderValue =
            buildConfiguration.environmentConfiguration.environmentHeaderValue

        // X-env is sent only when the environment supplies a value.
        if (envHeaderValue != null) {
            addHeader("X-env", envHeaderValue)
        }
        // The cookie is added through the UserSessionManager, not as a header of this request.
        sessionManager.addCookie(HttpCookie("WPP_PROXY_RELATIONSHIP_ID", "self"))
        addHeader("x-correlationId", kpSessionManager.correlationID);
        // Yields GUID, naming the kind of ID sent in X-id.
        addHeader("X-idType", "guid".uppercase(Locale.ROOT))
        addActiveActiveToken(KpNetworkConfig2.getInstance());
        addHeader("X-id", kpSessionManager.user.guid)
        addHeader("X-region", kpSessionManager.user.region)
        // A null requestModel serializes to the JSON text null.
        setBody(gson.toJson(requestModel))
    }
    companion object {
    }
}
