package org.kp.m.pharmacy.checkoutflow.usecase;

import android.content.Context;

import io.reactivex.z;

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

    z fetchMemberDetails(boolean forceNetworkCall);

    z getEstimatedTotalSectionDetails(CheckoutScreenResponse checkoutScreenResponse);

    void clearShoppingCart();

    void clearOrderData();

    /**
     * Takes no arguments, so it can only place the order from state already held by the use case.
     */
    z callRxPlaceOrder();

    String getSameDayDeliveryInstructions();

    DeliveryWindow getSelectedSameDayDeliveryWindow();

    String getSelectedDeliveryWindowText(DeliveryWindow deliveryWindow);

    boolean shouldShowAddressErrorBanner();

    z getMemberBenefitWaiverDetails();

    z getDeliverySectionInfo();

    void checkDefaultPharmacyIsClosed(Context context);

    void setDeliveryWindowExpired(boolean shouldDisplayErrorBanner);

    void removeFromShoppingCart(String rxNumber);

    void setAccessibilityOptionChecked(boolean isChecked);

    z startTrailClaimsInitCallIfRequired(FulfilmentType fulfilmentType);

    z makePaymentCall();

    z getContactInfoResponse(PharmacyOrderItem pharmacyOrderItem);

    z getPharmacyPickUpData(Context context);

    z getEligibility();

    z getCheckoutScreenContent();

    z getCardDetails(boolean forceFetch);

    /**
     * Also takes no arguments; it submits from the same held checkout state.
     */
    z submitPrescriptionOrder();

    boolean getRapidDeliveryEntitlement();

    boolean isPaymentInfoRequired();
}
