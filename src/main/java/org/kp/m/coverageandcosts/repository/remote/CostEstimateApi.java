package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

import java.util.List;

public interface CostEstimateApi {

    z getSpecialitiesList(String lobType);

    /**
     * The filter list is untyped, so element types are not checked at compile time.
     */
    z getCostEstimates(List<Object> searchFilterRequest);
}
