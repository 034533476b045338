package org.kp.m.session.repository.remote;

import io.reactivex.Single;
public interface UserRemoteSource {

    /**
     * Only this fetch and the next take forceRefresh. getUserPhoneNumbers has no such flag.
     */
    Single getCrossRegionInfoForUser(boolean forceRefresh);

    Single getUserEntitlementsAndProxyDetails(boolean forceRefresh);

    Single getUserPhoneNumbers();
}
