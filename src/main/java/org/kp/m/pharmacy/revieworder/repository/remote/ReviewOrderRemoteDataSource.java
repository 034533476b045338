package org.kp.m.pharmacy.revieworder.repository.remote;

import io.reactivex.Single;
public interface ReviewOrderRemoteDataSource {
    Single getEligibilityCheck();

    /**
     * Unlike the eligibility check, fetching the balance needs an access key from the caller.
     */
    Single getBalance(String accessKey);
}
