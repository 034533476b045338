/*
 * Prepares analytics data for order confirmation. When an instance is created, it reads the cart
 * list from ShoppingCartState, counts the prescriptions whose estimated cost is N/A, and derives
 * how many do have an estimate. recordOrderConfirmationAnalytics builds an error-link map from the
 * order-level scenario code and the rejected prescriptions in PharmacyOrderSession.
 * getEventsForAnalytics supplies a fixed list of events.
 */
package org.kp.m.pharmacy.business;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.kp.m.commons.util.StringDelimiter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.pharmacy.PharmacyOCEvents;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.PrescriptionItem;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.utils.ContentValuesUtil;

public abstract class OrderConfirmationAnalytics implements Observer {
    /**
     * The list is read once, when the object is created, so the counts below reflect the cart at
     * that moment.
     */
    public List cartList = ShoppingCartState.getInstance().getShoppingCartList();
    public int prescriptionsWithCostEstimates;
    public int prescriptionsWithoutEstimates;

    @Override // java.util.Observer
    public void update(Observable observable, Object data) {
    }

    public OrderConfirmationAnalytics() {
        // Counting runs in the constructor, after the field initializer has already set cartList.
        calculateprescriptionsWithoutCostEstimates();
    }

    public int getPrescriptionCountWithoutEstimates() {
        return this.prescriptionsWithoutEstimates;
    }

    public final boolean hasCartItems() {
        return !this.cartList.isEmpty();
    }

    /**
     * With an empty cart the count stays 0. Example: 5 items, 2 of them N/A, give 3.
     */
    public void calculateprescriptionsWithCostEstimates() {
        if (hasCartItems()) {
            this.prescriptionsWithCostEstimates = this.cartList.size() - getPrescriptionCountWithoutEstimates();
        }
    }

    /**
     * The count is not reset first, so each further call adds to the previous total and then
     * recomputes the with-estimate count.
     */
    public void calculateprescriptionsWithoutCostEstimates() {
        for (PrescriptionItem prescriptionItem : (List<PrescriptionItem>) this.cartList) {
            // The N/A comparison ignores case, and an item with any other estimated cost counts as
            // having an estimate.
            if ("N/A".equalsIgnoreCase(prescriptionItem.getEstimatedCost())) {
                this.prescriptionsWithoutEstimates++;
            }
        }
        calculateprescriptionsWithCostEstimates();
    }

    public String getEventsForAnalytics() {
        // Joins six event codes with commas, in this fixed order.
        return TextUtils.join(",", Arrays.asList(PharmacyOCEvents.EVENT_212.getEvent(), PharmacyOCEvents.EVENT_216.getEvent(), PharmacyOCEvents.EVENT_209.getEvent(), PharmacyOCEvents.EVENT_210.getEvent(), PharmacyOCEvents.EVENT_682.getEvent(), PharmacyOCEvents.EVENT_82.getEvent()));
    }

    public Map<String, String> recordOrderConfirmationAnalytics() {
        String orderLevelScenarioCode = PharmacyOrderSession.getInstance().getOrderLevelScenarioCode();
        HashMap errorLinkData = new HashMap();
        errorLinkData.put("linkInfo_name", "Order Confirmation Error Link");
        errorLinkData.put("linkInfo_tap", "1");
        errorLinkData.put("rx_error_id", orderLevelScenarioCode);
        errorLinkData.put("rx_error_name", ContentValuesUtil.getOrderLevelMessage(orderLevelScenarioCode));
        errorLinkData.put("rx_error_epims", getRejectedErrorMessages());
        return errorLinkData;
    }

    /**
     * Only the keys of the rejected map are used. Each key becomes an entry made of the fixed
     * prefix, the rx number and its error message, separated by the hyphen delimiter, and the
     * entries are joined with the pipeline delimiter.
     */
    public final String getRejectedErrorMessages() {
        Map<String, List<String>> rejectedErrorRxInfo = PharmacyOrderSession.getInstance().getRejectedErrorRxInfo();
        String delimiter = StringDelimiter.HYPHEN_WITH_SPACE.getDelimiter();
        ArrayList errorEntries = new ArrayList();
        for (String rxNumber : rejectedErrorRxInfo.keySet()) {
            errorEntries.add("rx express error" + delimiter + rxNumber + delimiter + ContentValuesUtil.getErrorMessage(rxNumber));
        }
        return StringUtil2.join(errorEntries, StringDelimiter.PIPELINE.getDelimiter());
    }
}
