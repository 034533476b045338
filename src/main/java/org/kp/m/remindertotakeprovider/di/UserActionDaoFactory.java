/*
 * Obtains the UserActionDao from the reminders database via RemindersToTakeModule. The instance
 * form reads the database from its Provider on every get call, while the static form takes one
 * directly and is used by the component to build the repository. A null DAO from the module makes
 * checkNotNullFromProvides throw.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;
import org.kp.m.remindertotakeprovider.repository.local.UserActionDao;

public final class UserActionDaoFactory implements Factory<UserActionDao> {
  public final javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider;

  public UserActionDaoFactory(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserActionDao get() {
    return provideUserActionDao$reminderstotakeprovider_release(databaseProvider.get());
  }

  public static UserActionDaoFactory create(
      javax.inject.Provider<RemindersToTakeInfoDatabase> databaseProvider) {
    return new UserActionDaoFactory(databaseProvider);
  }

  public static UserActionDao provideUserActionDao$reminderstotakeprovider_release(
      RemindersToTakeInfoDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideUserActionDao$reminderstotakeprovider_release(database));
  }
}
