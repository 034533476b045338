package org.kp.m.settings.areaofcare.repository.remote;

import io.reactivex.Single;
public interface AreaOfCareRemoteSource {

    /**
     * The region is a plain String here, not the Region type taken by UrgentAlertRemoteSource.
     */
    Single switchRegion(String region);
}
