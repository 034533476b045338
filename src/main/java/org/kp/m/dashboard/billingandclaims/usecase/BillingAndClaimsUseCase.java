package org.kp.m.dashboard.billingandclaims.usecase;

import io.reactivex.z;

/**
 * Billing and claims data and its loading status are fetched by separate calls.
 */
public interface BillingAndClaimsUseCase {
    z getAllBillingsAndClaimsData();

    z getLoadingStatus();
}
