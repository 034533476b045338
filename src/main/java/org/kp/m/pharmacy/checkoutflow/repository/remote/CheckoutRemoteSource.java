/*
 * Declares the two remote order calls of the checkout flow. Each returns an RxJava Single of a
 * DataResult. One sends a place-order request model tagged with an RxPlaceOrderType. The other
 * submits the cart state together with the delivery choices and the member benefit indicator.
 */
package org.kp.m.pharmacy.checkoutflow.repository.remote;

import io.reactivex.Single;
import org.kp.m.pharmacy.data.bff.model.PharmacySubmitOrderBFFResponse;
import org.kp.m.pharmacy.checkoutflow.repository.responsemodel.RxPlaceOrderBFFResponseModel;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse;
import org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder.RxPlaceOrderRequestModel;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;

public interface CheckoutRemoteSource {
    Single<DataResult<RxPlaceOrderBFFResponseModel>> rxPlaceOrder(RxPlaceOrderRequestModel rxPlaceOrderRequestModel, RxPlaceOrderType rxPlaceOrderType);

    /**
     * Every delivery option is passed in on each call, so the caller must gather the sort flag,
     * same-day window and instructions before it submits.
     */
    Single<DataResult<PharmacySubmitOrderBFFResponse>> submitPrescriptionOrder(PharmacyCartState pharmacyCartState, DeliveryTypeInfo deliveryTypeInfo, boolean getSortByOEA, DeliveryWindow selectedSameDayDeliveryWindow, String sameDayDeliveryInstructions, BenefitIndicatorResponse memberIndicator);
}
