package org.kp.m.session.repository.remote;

import io.reactivex.z;

public interface UserRemoteSource {

    /**
     * Only this fetch and the next take forceRefresh. getUserPhoneNumbers has no such flag.
     */
    z getCrossRegionInfoForUser(boolean forceRefresh);

    z getUserEntitlementsAndProxyDetails(boolean forceRefresh);

    z getUserPhoneNumbers();
}
