/*
 * Obtains the DayFrequencyDao from the reminders database through RemindersToTakeModule. The
 * instance form reads the database from its Provider on each get call, while the static form takes
 * a database already in hand and is called directly by the component. Both forms throw instead of
 * returning null.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;

public final class DayFrequencyDaoFactory implements Factory<DayFrequencyDao> {
  public final javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider;

  public DayFrequencyDaoFactory(javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DayFrequencyDao get() {
    // A database is requested from the Provider on every call, and nothing is cached here.
    return provideDayFrequencyDao$reminderstotakeprovider_release(databaseProvider.get());
  }

  public static DayFrequencyDaoFactory create(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    return new DayFrequencyDaoFactory(databaseProvider);
  }

  public static DayFrequencyDao provideDayFrequencyDao$reminderstotakeprovider_release(
      RemindersToTakeInfoDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideDayFrequencyDao$reminderstotakeprovider_release(database));
  }
}
