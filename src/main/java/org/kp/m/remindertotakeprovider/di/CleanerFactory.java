/*
 * Builds the Cleanable from the reminder repository and the device log. The Provider-backed
 * factory pulls both inputs on every get call, while the static method takes them directly. Both
 * paths delegate to RemindersToTakeModule and reject a null result.
 */
package org.kp.m.remindertotakeprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.Cleanable;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CleanerFactory implements Factory<Cleanable> {
  public final javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider;

  public final javax.inject.Provider<KaiserDeviceLog> logProvider;

  public CleanerFactory(javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider,
      javax.inject.Provider<KaiserDeviceLog> logProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.logProvider = logProvider;
  }

  @Override
  public Cleanable get() {
    return provideRemindersToTakeCleaner(localRepositoryProvider.get(), logProvider.get());
  }

  public static CleanerFactory create(
      javax.inject.Provider<ReminderToTakeDao> localRepositoryProvider,
      javax.inject.Provider<KaiserDeviceLog> logProvider) {
    return new CleanerFactory(localRepositoryProvider, logProvider);
  }

  public static Cleanable provideRemindersToTakeCleaner(
      ReminderToTakeDao localRepository,
      KaiserDeviceLog log) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Cleanable.
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRemindersToTakeCleaner(localRepository, log));
  }
}
