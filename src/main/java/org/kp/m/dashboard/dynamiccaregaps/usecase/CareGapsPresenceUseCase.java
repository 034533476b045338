/*
 * Declares one reactive, untyped Single check for dashboard care gaps by member id.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import io.reactivex.Single;
public interface CareGapsPresenceUseCase {
    Single checkDashboardCarGapsPresent(Integer activeMemberRxId);
}
