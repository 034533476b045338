/*
 * Fills TimeChangedReceiver's use-case field from Java by writing the lateinit field directly.
 */
package org.kp.m.remindertotakeprovider.receiver;

import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

/**
 * Field injection helper for {@link TimeChangedReceiver}.
 */
public abstract class TimeChangedReceiverInjector {
  /**
   * The field is assigned as-is; nothing here checks it for null.
   */
  public static void injectReminderToTakeProviderUseCase(TimeChangedReceiver instance,
      ReminderToTakeUseCase reminderToTakeUseCase) {
    instance.reminderToTakeProviderUseCase = reminderToTakeUseCase;
  }
}
