/*
 * Obtains the ReminderMappingDao from the reminders database via RemindersToTakeModule. Its get
 * method pulls the database from the Provider on each call, while the static method takes one
 * directly. The component uses the static method in its mapping-DAO method and, through that, when
 * building the repository. A null DAO from the module throws.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;

public final class RxDetailMappingDaoFactory implements Factory<ReminderMappingDao> {
  public final javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider;

  public RxDetailMappingDaoFactory(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReminderMappingDao get() {
    return provideRxDetailMappingDao$reminderstotakeprovider_release(databaseProvider.get());
  }

  public static RxDetailMappingDaoFactory create(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    return new RxDetailMappingDaoFactory(databaseProvider);
  }

  public static ReminderMappingDao provideRxDetailMappingDao$reminderstotakeprovider_release(
      RemindersToTakeInfoDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRxDetailMappingDao$reminderstotakeprovider_release(database));
  }
}
