/*
 * Obtains the ScheduleDao from the reminders database via RemindersToTakeModule. The instance form
 * reads the database from its Provider on each get call, while the static form takes one directly
 * and is used by the component when it builds the repository. checkNotNullFromProvides throws if
 * the module returns null.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;
import org.kp.m.remindertotakeprovider.repository.local.ScheduleDao;

public final class ScheduleConfigDaoFactory implements Factory<ScheduleDao> {
  public final javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider;

  public ScheduleConfigDaoFactory(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScheduleDao get() {
    // The Provider is asked again on every call, and nothing is kept between calls.
    return provideScheduleConfigDao$reminderstotakeprovider_release(databaseProvider.get());
  }

  public static ScheduleConfigDaoFactory create(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    return new ScheduleConfigDaoFactory(databaseProvider);
  }

  public static ScheduleDao provideScheduleConfigDao$reminderstotakeprovider_release(
      RemindersToTakeInfoDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideScheduleConfigDao$reminderstotakeprovider_release(database));
  }
}
