/*
 * Obtains the reminders database for an Application through RemindersToTakeModule. The instance
 * form reads the Application from its Provider on every get call. The static form is the one the
 * component calls, passing the application context it got from the core component. Whether one
 * database is shared or a new one is made is decided in the module, not here. A null result
 * throws.
 */
package org.kp.m.remindertotakeprovider.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;

public final class RemindersToTakeInfoDatabaseFactory
    implements Factory<RemindersToTakeInfoDatabase> {
  public final javax.inject.Provider<Application> applicationProvider;

  public RemindersToTakeInfoDatabaseFactory(
      javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RemindersToTakeInfoDatabase get() {
    return provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release(applicationProvider.get());
  }

  public static RemindersToTakeInfoDatabaseFactory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new RemindersToTakeInfoDatabaseFactory(applicationProvider);
  }

  public static RemindersToTakeInfoDatabase provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release(
      Application application) {
    return Preconditions.checkNotNullFromProvides(RemindersToTakeModule.INSTANCE.provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release(application));
  }
}
