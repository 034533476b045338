/*
 * Declares the checkout operations available to callers. The asynchronous ones return RxJava
 * Singles of DataResult, and all except getCheckoutScreenContent use a wildcard payload, so
 * callers must check the concrete result type. The synchronous ones update or read checkout state
 * such as fulfilment type, cart contents, delivery window, accessibility choice and entitlements.
 */
package org.kp.m.pharmacy.checkoutflow.usecase;

import android.content.Context;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.pharmacy.business.bff.FulfilmentType;
import org.kp.m.pharmacy.data.model.PharmacyOrderItem;
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;

public interface CheckoutUseCase {

    void updateFulfilmentType(FulfilmentType type);

    Single<? extends DataResult<?>> fetchMemberDetails(boolean forceNetworkCall);

    Single<? extends DataResult<?>> getEstimatedTotalSectionDetails(CheckoutScreenResponse checkoutScreenResponse);

    void clearShoppingCart();

    void clearOrderData();

    Single<? extends DataResult<?>> callRxPlaceOrder();

    String getSameDayDeliveryInstructions();

    DeliveryWindow getSelectedSameDayDeliveryWindow();

    String getSelectedDeliveryWindowText(DeliveryWindow deliveryWindow);

    boolean shouldShowAddressErrorBanner();

    Single<? extends DataResult<?>> getMemberBenefitWaiverDetails();

    Single<? extends DataResult<?>> getDeliverySectionInfo();

    void checkDefaultPharmacyIsClosed(Context context);

    /**
     * The flag is named for whether an error banner should show once the delivery window has
     * expired.
     */
    void setDeliveryWindowExpired(boolean shouldDisplayErrorBanner);

    void removeFromShoppingCart(String rxNumber);

    void setAccessibilityOptionChecked(boolean isChecked);

    /**
     * Takes the fulfilment type as an argument instead of relying on the value set through
     * updateFulfilmentType.
     */
    Single<? extends DataResult<?>> startTrailClaimsInitCallIfRequired(FulfilmentType fulfilmentType);

    Single<? extends DataResult<?>> makePaymentCall();

    Single<? extends DataResult<?>> getContactInfoResponse(PharmacyOrderItem pharmacyOrderItem);

    Single<? extends DataResult<?>> getPharmacyPickUpData(Context context);

    Single<? extends DataResult<?>> getEligibility();

    /**
     * The only Single in this interface with a concrete payload type, CheckoutScreenData.
     */
    Single<DataResult<CheckoutScreenData>> getCheckoutScreenContent();

    Single<? extends DataResult<?>> getCardDetails(boolean forceFetch);

    Single<? extends DataResult<?>> submitPrescriptionOrder();

    boolean getRapidDeliveryEntitlement();

    boolean isPaymentInfoRequired();

    boolean isMailable();

    boolean isMemberBenefitWaiverEntitled();
}
