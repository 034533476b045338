package org.kp.m.billpay.usecase;

import io.reactivex.z;

/**
 * Billing use cases.
 */
public interface BillingUseCase {
    /**
     * Gets current balance information
     */
    z getCurrentBalance();

    /**
     * Declared apart from getCurrentBalance, so callers pick which of the two to use.
     */
    z getRemoteCurrentBalance();

    z getSingleBillingOfficeAemContent();
}
