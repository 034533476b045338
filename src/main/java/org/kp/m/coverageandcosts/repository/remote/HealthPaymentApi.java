package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountBalanceResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HealthPaymentAccountEligibilityResponse;
/**
 * Provides the data of the Health Payment Account.
 */

public interface HealthPaymentApi {

    /**
     * The balance lookup needs a date of birth. The eligibility check takes no argument.
     */
    Single<DataResult<HealthPaymentAccountBalanceResponse>> getHealthPaymentAccountBalance(String dateOfBirth);

    Single<DataResult<HealthPaymentAccountEligibilityResponse>> getHealthPaymentAccountEligibilityCheck();

}
