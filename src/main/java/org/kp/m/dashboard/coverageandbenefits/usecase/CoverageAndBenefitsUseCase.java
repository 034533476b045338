/*
 * Declares two Single-returning reads: benefits and coverage data, and loading status.
 */
package org.kp.m.dashboard.coverageandbenefits.usecase;

import io.reactivex.Single;

public interface CoverageAndBenefitsUseCase {
    Single getAllBenefitsAndCoverageData();

    Single getLoadingStatus();
}
