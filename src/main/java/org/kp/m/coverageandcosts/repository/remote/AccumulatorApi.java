package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

public interface AccumulatorApi {

    z getTieredUserStatus();

    /**
     * Keyed by MRN, unlike getTieredUserStatus, which takes no argument.
     */
    z fetchAccumulatorData(String mrn);

}
