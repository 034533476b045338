/*
 * Declares the four classes this module fills with dependencies after they are created.
 * RemindersToTakeComponent.ComponentImpl implements each inject method by writing the needed use
 * case, session objects or view-model factory into the given instance.
 */
package org.kp.m.remindertotakeprovider.di;

import org.kp.m.remindertotakeprovider.NotificationGenerator;
import org.kp.m.remindertotakeprovider.receiver.TimeChangedReceiver;
import org.kp.m.remindertotakeprovider.receiver.UpdateUserActionReceiver;
import org.kp.m.remindertotakeprovider.view.RTTLocalNotificationHubActivity;

/**
 * Members-injection entry points of the reminders-to-take provider module.
 */
public interface ReminderComponent {
  void inject(NotificationGenerator notificationGenerator);

  void inject(TimeChangedReceiver timeChangedReceiver);

  void inject(UpdateUserActionReceiver updateUserActionReceiver);

  void inject(RTTLocalNotificationHubActivity rttLocalNotificationHubActivity);
}
