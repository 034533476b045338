/*
 * Declares four boolean checks and one asynchronous preference fetch whose result arrives untyped,
 * as Object inside a DataResult.
 */
package org.kp.m.memberserviceschat;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface NotificationPreferenceSource {
    boolean preferencesNeedToFetch();

    boolean isEligibleForPushNotification();

    boolean isEntitledForSmartNotification();

    boolean isNotificationChannelEnabled();

    Single<DataResult<Object>> fetchPreferences();
}
