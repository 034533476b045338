/*
 * Declares the preventive care use case: two untyped Single results, a typed gap fetch per
 * relationship id, a synchronous destination content lookup, a deep link builder and two boolean
 * screen switches.
 */
package org.kp.m.dashboard.preventivecare.usecase;

import io.reactivex.Single;
import org.kp.m.dashboard.preventivecare.model.PreventiveCareDestinationData;
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapResponse;
import org.kp.mobile.core.DataResult;

/**
 * This interface defines the contract to the Preventive care UseCase class
 */

public interface PreventiveCareUseCase {

    /**
     * Raw Single, so subscribers receive Object and must cast the emitted value themselves.
     */
    Single getLoadingStatus();

    Single fetchPreventiveCareData();

    Single<DataResult<PreventiveCareGapResponse>> fetchPreventiveCareGaps(String relationShipId);

    PreventiveCareDestinationData fetchAemForPreventiveCareDestination();

    String getMyChartDeepLink(String featureId, String myChartUserId);

    boolean isImmunizationNewScreenFeatureEnable();

    boolean isMMRItemNewScreenFeatureEnable();

}
