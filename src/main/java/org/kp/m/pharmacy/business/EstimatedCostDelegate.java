/*
 * Decides whether the payment screen is needed, using the entitlement in PharmacyModule and the
 * estimated-cost map in ShoppingCartState.
 */
package org.kp.m.pharmacy.business;

import java.util.HashMap;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.PharmacyModule;
import org.kp.m.pharmacy.data.model.ShoppingCartState;

public abstract class EstimatedCostDelegate {
    public BuildConfiguration configuration;

    public Boolean isPaymentInfoRequired(boolean trialClaimsPaymentRequired, boolean paymentRequired) {
        // When the user is entitled to BFF trial claims, the trial-claims flag alone is the answer
        // and paymentRequired is ignored.
        if (PharmacyModule.getInstance().hasBFFTrialClaimsEntitled()) {
            return Boolean.valueOf(trialClaimsPaymentRequired);
        }
        // A missing map entry counts as false. For example, no entry with paymentRequired false
        // gives false, while either one being true gives true.
        Boolean paymentScreenRequired = getEstimatedCostAvailabilityMap().get("IS_PAYMENT_SCREEN_REQUIRED");
        return Boolean.valueOf((paymentScreenRequired != null && paymentScreenRequired.booleanValue()) || paymentRequired);
    }

    public HashMap<String, Boolean> getEstimatedCostAvailabilityMap() {
        return ShoppingCartState.getInstance().getEstimatedCostAvailabilityMap();
    }
}
