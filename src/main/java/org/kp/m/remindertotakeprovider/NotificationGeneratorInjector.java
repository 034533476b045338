/*
 * Sets the two dependencies of a NotificationGenerator by writing straight into its fields. It
 * must run after the instance exists and before the instance reads those fields.
 */
package org.kp.m.remindertotakeprovider;

import org.kp.m.commons.SessionManager;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

/**
 * Field injection helpers for {@link NotificationGenerator}.
 */
public abstract class NotificationGeneratorInjector {
  public static void injectReminderToTakeProviderUseCase(NotificationGenerator instance,
      ReminderToTakeUseCase reminderToTakeUseCase) {
    instance.reminderToTakeProviderUseCase = reminderToTakeUseCase;
  }

  public static void injectKpSessionManager(NotificationGenerator instance,
      SessionManager sessionManager) {
    instance.kpSessionManager = sessionManager;
  }
}
