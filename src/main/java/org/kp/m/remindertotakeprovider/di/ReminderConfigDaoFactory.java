/*
 * Obtains the ReminderDao from the reminders database via RemindersToTakeModule. The instance form
 * takes the database from its Provider on every get call, while the static form takes a database
 * directly and is the one the component uses. If the module returns null, checkNotNullFromProvides
 * throws.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.ReminderDao;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;

public final class ReminderConfigDaoFactory implements Factory<ReminderDao> {
  public final javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider;

  public ReminderConfigDaoFactory(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReminderDao get() {
    // Nothing is cached, so each get asks the Provider again.
    return provideReminderConfigDao$reminderstotakeprovider_release(databaseProvider.get());
  }

  public static ReminderConfigDaoFactory create(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    return new ReminderConfigDaoFactory(databaseProvider);
  }

  public static ReminderDao provideReminderConfigDao$reminderstotakeprovider_release(
      RemindersToTakeInfoDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideReminderConfigDao$reminderstotakeprovider_release(database));
  }
}
