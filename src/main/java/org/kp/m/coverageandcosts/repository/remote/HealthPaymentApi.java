package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

/**
 * Provides the data of the Health Payment Account.
 */

public interface HealthPaymentApi {

    /**
     * The balance lookup needs an MRN. The eligibility check takes no argument.
     */
    z getHealthPaymentAccountBalance(String mrn);

    z getHealthPaymentAccountEligibilityCheck();

}
