package org.kp.m.billpay.usecase;

import io.reactivex.Single;
/**
 * Billing use cases.
 */
public interface BillingUseCase {
    /**
     * Gets current balance information
     */
    Single getCurrentBalance();

    /**
     * Declared apart from getCurrentBalance, so callers pick which of the two to use.
     */
    Single getRemoteCurrentBalance();

    Single getSingleBillingOfficeAemContent();
}
