/*
 * Declares two remote calls: specialties for an id, and cost estimates for a list. Each emits a
 * response wrapped in a DataResult.
 */
package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.SpecialityListResponse;
import java.util.List;

public interface CostEstimateApi {

    Single<DataResult<SpecialityListResponse>> getSpecialitiesList(String specialityId);

    /**
     * List<Object> lets any element type through.
     */
    Single<DataResult<CostEstimatesResponse>> getCostEstimates(List<Object> specialityList);
}
