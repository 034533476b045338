package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
public interface AccumulatorApi {

    Single getTieredUserStatus();

    /**
     * Keyed by MRN, unlike getTieredUserStatus, which takes no argument.
     */
    Single fetchAccumulatorData(String mrn);

}
