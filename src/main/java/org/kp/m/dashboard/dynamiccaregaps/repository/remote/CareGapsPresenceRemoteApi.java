package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.Single;
public interface CareGapsPresenceRemoteApi {
    /**
     * The id is a boxed Integer, so a null id passes through unchecked.
     */
    Single checkDashboardCarGapsPresent(Integer activeMemberRxId);
}
