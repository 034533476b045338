package org.kp.m.dashboard.preventivecare.usecase;

import io.reactivex.z;

import org.kp.m.dashboard.preventivecare.model.PreventiveCareDestinationData;

/**
 * This interface defines the contract to the Preventive care UseCase class
 */

public interface PreventiveCareUseCase {

    z getLoadingStatus();

    z fetchPreventiveCareData();

    /**
     * Takes the relationship id as an argument instead of reading it internally, so the caller
     * chooses whose gaps are loaded.
     */
    z fetchPreventiveCareGaps(String relationShipId);

    PreventiveCareDestinationData fetchAemForPreventiveCareDestination();

    String getMyChartDeepLink(String myChartBaseUrl, String path);

    boolean isImmunizationNewScreenFeatureEnable();

    boolean isMMRItemNewScreenFeatureEnable();

}
