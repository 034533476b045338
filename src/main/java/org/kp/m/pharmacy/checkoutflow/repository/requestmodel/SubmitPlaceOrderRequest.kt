/*
 * Builds the POST that submits a pharmacy order to the place-order BFF URL and reads the reply as
 * a PharmacySubmitOrderBFFResponse. The superclass gets the URL, the session's empty token and the
 * response type. The init block then adds headers and sets the JSON body, which
 * constructPlaceOrderJson builds from the constructor inputs.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.business.bff.FulfilmentType.Companion.isShippable
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse
import org.kp.m.pharmacy.data.bff.model.PharmacySubmitOrderBFFResponse
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * If callers leave them out, these defaults apply: rapid delivery on, empty special instructions
 * and a benefit response holding an empty list.
 */
class SubmitPlaceOrderRequest(
        userAddress: PharmacyCartState,
        deliveryTypeInfo: DeliveryTypeInfo? = null,
        isRapidDelivery: Boolean = true,
        deliveryWindow: DeliveryWindow? = null,
        specialInstructions: String? = "",
        benefitIndicatorResponse: BenefitIndicatorResponse? = BenefitIndicatorResponse(ArrayList()),
        sessionManager: SessionManager,
        mBuildConfiguration: BuildConfiguration
) : TypedRemoteRequest<PharmacySubmitOrderBFFResponse>(BaseRequestConfig.REQUEST_TYPE.POST,
        mBuildConfiguration.environmentConfiguration.placeOrderBffUrl,
        sessionManager.emptyToken,
        object : TypeToken<PharmacySubmitOrderBFFResponse>() {
        }.type, true) {
    // This runs after the TypedRemoteRequest constructor, so headers and body go onto an already
    // configured request.
    init {
        addDefaultHeaders(this, sessionManager, mBuildConfiguration)
        addHeader("Content-Type", "application/json")

        // Only shippable fulfilment types get a BFFCookie header; other orders send none.
        if (userAddress.fulfilmentType.isShippable()) {
            // The profile token is used when it is not blank. Otherwise the session manager's
            // formatted token is used.
            if (PharmacyModule.instance.userProfileLTPA2Token.isNotKpBlank()) {
                addHeader("BFFCookie", PharmacyModule.instance.userProfileLTPA2Token)
            } else {
                addHeader("BFFCookie", KpSessionManager.getInstance().formattedLTPATwoToken)
            }
        }

        // The body is set last, after all headers, from the JSON that constructPlaceOrderJson
        // returns, turned into a string.
        setBody(constructPlaceOrderJson(userAddress, deliveryTypeInfo, isRapidDelivery, deliveryWindow, specialInstructions, benefitIndicatorResponse, sessionManager, mBuildConfiguration).toString())
    }
}
