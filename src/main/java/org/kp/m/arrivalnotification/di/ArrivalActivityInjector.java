/*
 * Declares member-injection entry points for the five arrival-notification activities. A component
 * implementing this interface fills an activity's injected fields when that activity passes itself
 * to the matching inject overload.
 */
package org.kp.m.arrivalnotification.di;

import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationSetupCompleteActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationsSetupActivity;
import org.kp.m.arrivalnotification.view.ArrivalPermissionCompletedActivity;
import org.kp.m.arrivalnotification.view.ArrivalPermissionsActivity;

public interface ArrivalActivityInjector {
    /**
     * The overload is picked by the argument's static type, so each activity must pass itself
     * typed as its own class.
     */
    void inject(ArrivalLocalNotificationHubActivity arrivalLocalNotificationHubActivity);

    void inject(ArrivalNotificationSetupCompleteActivity arrivalNotificationSetupCompleteActivity);

    void inject(ArrivalNotificationsSetupActivity arrivalNotificationsSetupActivity);

    void inject(ArrivalPermissionCompletedActivity arrivalPermissionCompletedActivity);

    void inject(ArrivalPermissionsActivity arrivalPermissionsActivity);
}
