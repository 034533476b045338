package org.kp.m.dashboard.dynamiccaregaps.usecase;

import io.reactivex.z;

public interface CareGapsPresenceUseCase {
    /**
     * Same signature as CareGapsPresenceRemoteApi.checkDashboardCarGapsPresent.
     */
    z checkDashboardCarGapsPresent(Integer activeMemberRxId);
}
