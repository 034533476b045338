package org.kp.m.pharmacy.checkoutflow.usecase;

import android.content.Context;

import io.reactivex.Single;
import org.kp.m.pharmacy.business.bff.FulfilmentType;
import org.kp.m.pharmacy.data.model.PharmacyOrderItem;
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;

/**
 * Operations the checkout flow drives. Methods returning values fetch or compute data; the void
 * methods change state held for the current checkout.
 */
public interface CheckoutUseCase {

    void updateFulfilmentType(FulfilmentType type);

    Single fetchMemberDetails(boolean forceNetworkCall);

    Single getEstimatedTotalSectionDetails(CheckoutScreenResponse checkoutScreenResponse);

    void clearShoppingCart();

    void clearOrderData();

    /**
     * Takes no arguments, so it can only place the order from state already held by the use case.
     */
    Single callRxPlaceOrder();

    String getSameDayDeliveryInstructions();

    DeliveryWindow getSelectedSameDayDeliveryWindow();

    String getSelectedDeliveryWindowText(DeliveryWindow deliveryWindow);

    boolean shouldShowAddressErrorBanner();

    Single getMemberBenefitWaiverDetails();

    Single getDeliverySectionInfo();

    void checkDefaultPharmacyIsClosed(Context context);

    void setDeliveryWindowExpired(boolean shouldDisplayErrorBanner);

    void removeFromShoppingCart(String rxNumber);

    void setAccessibilityOptionChecked(boolean isChecked);

    Single startTrailClaimsInitCallIfRequired(FulfilmentType fulfilmentType);

    Single makePaymentCall();

    Single getContactInfoResponse(PharmacyOrderItem pharmacyOrderItem);

    Single getPharmacyPickUpData(Context context);

    Single getEligibility();

    Single getCheckoutScreenContent();

    Single getCardDetails(boolean forceFetch);

    /**
     * Also takes no arguments; it submits from the same held checkout state.
     */
    Single submitPrescriptionOrder();

    boolean getRapidDeliveryEntitlement();

    boolean isPaymentInfoRequired();
}
