/*
 * Contract to fetch site information per facility id, start or stop the SDK, and unregister
 * listeners.
 */
package org.kp.m.wayfinding;

import org.kp.m.wayfinding.usecase.model.SiteInfoModel;

public interface PointrManager {

    SiteInfoModel getSiteInfoModel(Integer facilityId);

    void initializeAndStartPointrSDK(WayfindingListener listener, Integer facilityId, boolean shouldUseOnPremRSSI);

    void stopPointrSDK();

    void unregisterListeners();
}
