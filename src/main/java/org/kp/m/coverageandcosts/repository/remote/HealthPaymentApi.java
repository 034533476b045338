package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
/**
 * Provides the data of the Health Payment Account.
 */

public interface HealthPaymentApi {

    /**
     * The balance lookup needs an MRN. The eligibility check takes no argument.
     */
    Single getHealthPaymentAccountBalance(String mrn);

    Single getHealthPaymentAccountEligibilityCheck();

}
