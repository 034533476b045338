/*
 * Process-wide state for one pharmacy order in progress: the order item, chosen delivery and
 * pickup types, payment card, per-pickup success and rejection counts, rejected prescriptions and
 * the place-order response. Callers get the shared object through getInstance and then read or
 * write its public fields, either directly or through the accessors. clear only nulls the static
 * reference, so the next getInstance builds a fresh session with default values, while code still
 * holding the old object keeps seeing its data.
 */
package org.kp.m.pharmacy.data.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.pharmacy.data.bff.model.PlaceOrderResponse;

public class PharmacyOrderSession {
    /**
     * Set lazily by getInstance and reset to null by clear; being public, it can also be replaced
     * directly.
     */
    public static PharmacyOrderSession instance = null;

    public boolean submissionFail;
    /**
     * Created eagerly, so a fresh session's getPharmacyOrderItem returns a non-null item.
     */
    public PharmacyOrderItem pharmacyOrderItem = new PharmacyOrderItem();
    public String orderSummary = "";
    public String deliveryType;
    public CreditCardDetails creditCardDetails;
    public String orderLevelScenarioCode;
    public String rxPickupType;
    public int regularPickupSuccessCount;
    public int regularRejectedOderCount;
    public int sameDayPickupSuccessCount;
    public int sameDayRejectedOderCount;
    /**
     * Starts as an empty HashMap and is returned by reference, so callers change the session's own
     * map.
     */
    public Map<String, List<String>> rejectedErrorRxInfo = new HashMap<>();
    /**
     * Unlike rejectedErrorRxInfo, this starts null, so readers must check it before use.
     */
    public List<String> rejectedRxList;
    public boolean partialSubmitTrue;
    public PlaceOrderResponse placeOrderResponse;
    public String refillSource = "";
    public String orderStatus = "";
    public String pickupLocation = "";

    /**
     * Public, so a separate session can be built outside the singleton; getInstance does not see
     * such an object.
     */
    public PharmacyOrderSession() {
    }

    public static synchronized PharmacyOrderSession getInstance() {
        if (instance == null) {
            instance = new PharmacyOrderSession();
        }
        return instance;
    }

    public void clear() {
        // Does not reset any field on this object; it only detaches the object so that getInstance
        // creates a new one.
        PharmacyOrderSession.instance = null;
    }

    public CreditCardDetails getCreditCardDetails() {
        return creditCardDetails;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getOrderLevelScenarioCode() {
        return orderLevelScenarioCode;
    }

    public PharmacyOrderItem getPharmacyOrderItem() {
        return pharmacyOrderItem;
    }

    public PlaceOrderResponse getPlaceOrderResponse() {
        return placeOrderResponse;
    }

    public int getRegularPickupSuccessCount() {
        return regularPickupSuccessCount;
    }

    public int getRegularRejectedOderCount() {
        return regularRejectedOderCount;
    }

    public Map<String, List<String>> getRejectedErrorRxInfo() {
        return rejectedErrorRxInfo;
    }

    public List<String> getRejectedRxList() {
        return rejectedRxList;
    }

    public String getRxPickupType() {
        return rxPickupType;
    }

    public int getSameDayPickupSuccessCount() {
        return sameDayPickupSuccessCount;
    }

    public int getSameDayRejectedOderCount() {
        return sameDayRejectedOderCount;
    }

    public boolean isPartialSubmitTrue() {
        return partialSubmitTrue;
    }

    public boolean isSubmissionFail() {
        return submissionFail;
    }

    public void setCreditCardDetails(CreditCardDetails creditCardDetails) {
        this.creditCardDetails = creditCardDetails;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setPlaceOrderResponse(PlaceOrderResponse placeOrderResponse) {
        this.placeOrderResponse = placeOrderResponse;
    }


}
