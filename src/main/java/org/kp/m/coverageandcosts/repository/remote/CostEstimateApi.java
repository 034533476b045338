package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import java.util.List;

public interface CostEstimateApi {

    Single getSpecialitiesList(String lobType);

    /**
     * The filter list is untyped, so element types are not checked at compile time.
     */
    Single getCostEstimates(List<Object> searchFilterRequest);
}
