package org.kp.m.pharmacy.revieworder.repository.remote;

import io.reactivex.z;

public interface ReviewOrderRemoteDataSource {
    z getEligibilityCheck();

    /**
     * Unlike the eligibility check, fetching the balance needs an access key from the caller.
     */
    z getBalance(String accessKey);
}
