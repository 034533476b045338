package org.kp.m.pharmacy.usecase.bottomsheet;

import io.reactivex.Single;
/**
 * Interface to be implemented by the class that needs to retrieve contents from AEM for the bottom sheets
 */
public interface BottomSheetAemContent {
    /**
     * Each bottom sheet has its own getter, so adding a sheet means adding a method here and to
     * every implementation.
     */
    Single<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.data.aem.LearnMoreAutoRefillScreen>> getLearnAutoRefillAemContent();

    Single<org.kp.mobile.core.DataResult<org.kp.m.pharmacy.data.model.aem.UnableToEstimateCostAEM>> getUnableToEstimateAemContent();
}
