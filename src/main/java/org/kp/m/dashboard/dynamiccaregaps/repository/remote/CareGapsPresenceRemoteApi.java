/*
 * Declares one reactive lookup, keyed by a member's Integer id, that emits a DataResult wrapping
 * the dashboard care-gaps presence response.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import io.reactivex.Single;
import org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel.CareGapsDashboardBffResponse;
import org.kp.mobile.core.DataResult;
public interface CareGapsPresenceRemoteApi {
    Single<DataResult<CareGapsDashboardBffResponse>> checkDashboardCarGapsPresent(Integer activeMemberRxId);
}
