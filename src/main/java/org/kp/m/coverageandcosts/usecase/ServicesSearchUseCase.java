/*
 * Declares a remote fetch of popular searches for a plan id and a synchronous read of the services
 * list held locally.
 */
package org.kp.m.coverageandcosts.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.coverageandcosts.repository.remote.responsemodels.CostEstimatesResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse;
import org.kp.mobile.core.DataResult;

public interface ServicesSearchUseCase {

	Single<DataResult<CostEstimatesResponse>> getPopularSearches(String planID);

	List<FinalResponse> fetchServicesListFromLocal();
}
