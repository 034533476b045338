package org.kp.m.settings.areaofcare.repository.remote;

import io.reactivex.z;

public interface AreaOfCareRemoteSource {

    /**
     * The region is a plain String here, not the Region type taken by UrgentAlertRemoteSource.
     */
    z switchRegion(String region);
}
