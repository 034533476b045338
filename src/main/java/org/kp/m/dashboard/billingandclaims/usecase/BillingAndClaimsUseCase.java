/*
 * Declares the two reactive queries a billing and claims use case exposes.
 */
package org.kp.m.dashboard.billingandclaims.usecase;

import io.reactivex.Single;
public interface BillingAndClaimsUseCase {
    Single getAllBillingsAndClaimsData();

    Single getLoadingStatus();
}
