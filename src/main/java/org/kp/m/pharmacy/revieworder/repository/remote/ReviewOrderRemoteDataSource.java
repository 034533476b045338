/*
 * Declares the remote calls for review-order health payment account data: an eligibility check and
 * a balance lookup that needs an access key, each yielding one Single wrapping a typed DataResult.
 */
package org.kp.m.pharmacy.revieworder.repository.remote;

import io.reactivex.Single;
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountBalanceResponse;
import org.kp.m.pharmacy.revieworder.repository.remote.responsemodel.HealthPaymentAccountEligibilityResponse;
import org.kp.mobile.core.DataResult;
public interface ReviewOrderRemoteDataSource {
    Single<DataResult<HealthPaymentAccountEligibilityResponse>> getEligibilityCheck();

    Single<DataResult<HealthPaymentAccountBalanceResponse>> getBalance(String accessKey);
}
