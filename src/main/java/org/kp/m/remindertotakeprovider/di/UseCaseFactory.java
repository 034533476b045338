/*
 * Turns a ReminderToTakeDao repository into a ReminderToTakeUseCase via RemindersToTakeModule. The
 * component calls the static method once per injection of the notification generator or either
 * receiver, passing a newly assembled repository. The Provider-backed get does the same with
 * whatever its repository Provider returns. A null use case throws.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase;

public final class UseCaseFactory implements Factory<ReminderToTakeUseCase> {
  public final javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider;

  public UseCaseFactory(javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ReminderToTakeUseCase get() {
    return provideRemindersToTakeProviderUseCase(localRepositoryProvider.get());
  }

  public static UseCaseFactory create(
      javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider) {
    return new UseCaseFactory(localRepositoryProvider);
  }

  public static ReminderToTakeUseCase provideRemindersToTakeProviderUseCase(
      ReminderToTakeDao localRepository) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRemindersToTakeProviderUseCase(localRepository));
  }
}
