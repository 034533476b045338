/*
 * Declares an asynchronous alert-count fetch wrapped in DataResult and a synchronous entitlement
 * check by relationship and category.
 */
package org.kp.m.dashboard.repository.remote;

import io.reactivex.Single;
import org.kp.m.dashboard.view.AlertCountModel;
import org.kp.mobile.core.DataResult;

public interface DashboardRemoteService {
    Single<DataResult<AlertCountModel>> getAlertCount();

    boolean hasEntitlements(String relationshipId, String categoryName);
}
