/*
 * Sends the two checkout network calls through a RequestExecutor. Each call takes a fresh executor
 * from the Provider and builds its request object from the injected session and build
 * configuration. It runs the request with a fixed tag and the session guId, and wraps the response
 * as DataResult.Success. Any stream error is turned into DataResult.Error, so callers receive
 * results through onSuccess and never through onError.
 */
package org.kp.m.pharmacy.checkoutflow.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.SubmitPlaceOrderRequest
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequest
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequestModel
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel
import org.kp.m.pharmacy.data.bff.model.PharmacySubmitOrderBFFResponse
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse

internal class RemotePlaceOrderRepository(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val kpSessionManager: SessionManager,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) : CheckoutRemoteSource {

    /**
     * The order type is passed into RxPlaceOrderRequest along with the model, which may be null,
     * and the user session manager and Gson instance are handed over only for this call.
     */
    override fun rxPlaceOrder(
        rxPlaceOrderRequestModel: RxPlaceOrderRequestModel?,
        rxPlaceOrderType: RxPlaceOrderType
    ): Single<DataResult<RxPlaceOrderBFFResponseModel>> =
        remoteApiExecutor.get()
            .execute<RxPlaceOrderBFFResponseModel>(
                RxPlaceOrderRequest(
                    kpSessionManager,
                    buildConfiguration,
                    rxPlaceOrderRequestModel,
                    rxPlaceOrderType,
                    sessionManager,
                    gson
                ),
                "Core:BitmapUtil",
                kpSessionManager.guId
            )
            .map { it -> DataResult.Success(it) as DataResult<RxPlaceOrderBFFResponseModel> }
            .onErrorReturn { DataResult.Error(it) }

    /**
     * Every argument is forwarded unchanged to SubmitPlaceOrderRequest, which, unlike the
     * place-order request, gets neither Gson nor the user session manager.
     */
    override fun submitPrescriptionOrder(
        userAddress: PharmacyCartState,
        deliveryTypeInfo: DeliveryTypeInfo?,
        isDelivery: Boolean,
        window: DeliveryWindow?,
        deliveryOption: String?,
        benefitIndicator: BenefitIndicatorResponse?
    ): Single<DataResult<PharmacySubmitOrderBFFResponse>> =
        remoteApiExecutor.get()
            .execute<PharmacySubmitOrderBFFResponse>(
                SubmitPlaceOrderRequest(
                    userAddress, deliveryTypeInfo, isDelivery, window,
                    deliveryOption,benefitIndicator,kpSessionManager,buildConfiguration
                ),
                "Core:BitmapUtil",
                kpSessionManager.guId
            )
            .map { it -> DataResult.Success(it) as DataResult<PharmacySubmitOrderBFFResponse> }
            .onErrorReturn { DataResult.Error(it) }

}
