package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.z;

public interface CareGapsPresenceRemoteApi {
    /**
     * The id is a boxed Integer, so a null id passes through unchecked.
     */
    z checkDashboardCarGapsPresent(Integer activeMemberRxId);
}
