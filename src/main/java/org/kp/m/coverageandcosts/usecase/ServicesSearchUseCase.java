package org.kp.m.coverageandcosts.usecase;

import io.reactivex.z;

import java.util.List;

import org.kp.m.coverageandcosts.repository.remote.responsemodels.FinalResponse;

public interface ServicesSearchUseCase {

	z getPopularSearches(String lobType);

	/**
	 * Returns a plain list synchronously, unlike getPopularSearches.
	 */
	List<FinalResponse> fetchServicesListFromLocal();
}
