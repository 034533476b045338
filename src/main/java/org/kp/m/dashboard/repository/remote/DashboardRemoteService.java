package org.kp.m.dashboard.repository.remote;

import io.reactivex.Single;

/**
 * Remote source of the dashboard alert count and entitlement checks.
 */
public interface DashboardRemoteService {
    Single getAlertCount();

    boolean hasEntitlements(String featureNameConstant, String userGuid);
}
