/*
 * Builds EpicAppointmentLocalDbCoordinatorImpl instances from four providers: database access,
 * session manager, change notifier and log. get() asks each provider for a value when it is called
 * and passes the values in that order to newInstance, which calls the coordinator constructor.
 * create is a static wrapper around the factory constructor, and the factory holds no state beyond
 * the four providers.
 */
package org.kp.m.appts.base.epic;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentChangeNotifier;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.m.commons.SessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicViewModelFactory implements Factory<EpicAppointmentLocalDbCoordinatorImpl> {
  private final Provider<DatabaseAccess> commonsProvider;

  private final Provider<SessionManager> commonsUtilsProvider;

  private final Provider<AppointmentChangeNotifier> apptsConfigProvider;

  private final Provider<KaiserDeviceLog> logProvider;

  public EpicViewModelFactory(Provider<DatabaseAccess> commonsProvider,
      Provider<SessionManager> commonsUtilsProvider,
      Provider<AppointmentChangeNotifier> apptsConfigProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.commonsProvider = commonsProvider;
    this.commonsUtilsProvider = commonsUtilsProvider;
    this.apptsConfigProvider = apptsConfigProvider;
    this.logProvider = logProvider;
  }

  @Override
  public EpicAppointmentLocalDbCoordinatorImpl get() {
    // Every call builds a new coordinator, because newInstance always uses new. The dependencies
    // it receives are whatever each provider returns at that moment, so any sharing between
    // coordinators depends on how the providers are scoped.
    return newInstance(commonsProvider.get(), commonsUtilsProvider.get(), apptsConfigProvider.get(), logProvider.get());
  }

  public static EpicViewModelFactory create(Provider<DatabaseAccess> commonsProvider,
      Provider<SessionManager> commonsUtilsProvider,
      Provider<AppointmentChangeNotifier> apptsConfigProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new EpicViewModelFactory(commonsProvider, commonsUtilsProvider, apptsConfigProvider, logProvider);
  }

  /**
   * Builds the coordinator straight from dependencies that are already resolved, skipping the
   * providers. The arguments pass through in the same order the constructor takes them.
   */
  public static EpicAppointmentLocalDbCoordinatorImpl newInstance(DatabaseAccess commonsProvider,
      SessionManager commonsUtilsProvider, AppointmentChangeNotifier apptsConfigProvider,
      KaiserDeviceLog logProvider) {
    return new EpicAppointmentLocalDbCoordinatorImpl(commonsProvider, commonsUtilsProvider, apptsConfigProvider, logProvider);
  }
}
