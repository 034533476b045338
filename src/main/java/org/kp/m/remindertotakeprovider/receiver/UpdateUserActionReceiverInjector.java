/*
 * Fills UpdateUserActionReceiver's use-case field from Java by writing the lateinit field
 * directly.
 */
package org.kp.m.remindertotakeprovider.receiver;

import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

/**
 * Field injection helper for {@link UpdateUserActionReceiver}.
 */
public abstract class UpdateUserActionReceiverInjector {
  /**
   * The given instance is assigned without any null check.
   */
  public static void injectReminderToTakeProviderUseCase(UpdateUserActionReceiver instance,
      ReminderToTakeUseCase reminderToTakeUseCase) {
    instance.reminderToTakeProviderUseCase = reminderToTakeUseCase;
  }
}
