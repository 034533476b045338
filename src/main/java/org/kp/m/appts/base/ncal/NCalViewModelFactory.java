/*
 * Builds NcalAppointmentLocalDbCoordinatorImpl instances from five providers: database access,
 * session manager, change notifier, application and log. get() resolves every provider at call
 * time and passes the values in that order to newInstance, which calls the coordinator
 * constructor. create is a static wrapper around the factory constructor, and the providers are
 * the factory's only state.
 */
package org.kp.m.appts.base.ncal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentChangeNotifier;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NCalViewModelFactory implements Factory<NcalAppointmentLocalDbCoordinatorImpl> {
  private final Provider<DatabaseAccess> commonsProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<AppointmentChangeNotifier> apptsConfigProvider;

  /**
   * Unlike the Epic local database factory, this one also passes an Application to its
   * coordinator.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<KaiserDeviceLog> logProvider;

  public NCalViewModelFactory(Provider<DatabaseAccess> commonsProvider,
      Provider<SessionManager> utilsProvider,
      Provider<AppointmentChangeNotifier> apptsConfigProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
    this.commonsProvider = commonsProvider;
    this.utilsProvider = utilsProvider;
    this.apptsConfigProvider = apptsConfigProvider;
    this.applicationProvider = applicationProvider;
    this.logProvider = logProvider;
  }

  @Override
  public NcalAppointmentLocalDbCoordinatorImpl get() {
    // Calls get on each provider on every invocation and always returns a new coordinator. Whether
    // two coordinators share a dependency depends on how the providers are scoped.
    return newInstance(commonsProvider.get(), utilsProvider.get(), apptsConfigProvider.get(), applicationProvider.get(), logProvider.get());
  }

  public static NCalViewModelFactory create(Provider<DatabaseAccess> commonsProvider,
      Provider<SessionManager> utilsProvider,
      Provider<AppointmentChangeNotifier> apptsConfigProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider) {
    return new NCalViewModelFactory(commonsProvider, utilsProvider, apptsConfigProvider, applicationProvider, logProvider);
  }

  /**
   * Builds the coordinator from dependencies that are already resolved, without providers. The
   * parameters keep provider-style names but hold plain values.
   */
  public static NcalAppointmentLocalDbCoordinatorImpl newInstance(DatabaseAccess commonsProvider,
      SessionManager utilsProvider, AppointmentChangeNotifier apptsConfigProvider,
      Application applicationProvider, KaiserDeviceLog logProvider) {
    return new NcalAppointmentLocalDbCoordinatorImpl(commonsProvider, utilsProvider, apptsConfigProvider, applicationProvider, logProvider);
  }
}
