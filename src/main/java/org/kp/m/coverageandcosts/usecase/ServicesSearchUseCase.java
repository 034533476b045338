package org.kp.m.coverageandcosts.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse;

public interface ServicesSearchUseCase {

	Single getPopularSearches(String lobType);

	/**
	 * Returns a plain list synchronously, unlike getPopularSearches.
	 */
	List<FinalResponse> fetchServicesListFromLocal();
}
