/*
 * Dagger factory that builds an NcalAppointmentRemoteRepository from six providers. create only
 * stores the providers. get resolves five of them and passes the sixth, the raw untyped Provider,
 * through unresolved. newInstance then calls the repository constructor with the same parameter
 * order, so each get call builds a new repository.
 */
package org.kp.m.appts.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;

public final class AppointmentsRepositoryFactory
    implements Factory<NcalAppointmentRemoteRepository> {
  public final Provider<NCalAppointmentsFetchCallbacks> ncalUseCaseProvider;

  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Raw, untyped provider. Unlike the others it reaches the repository as the Provider itself, so
   * the repository decides when, or whether, to call get on it.
   */
  public final Provider dependencyProvider;

  public final Provider<MobileConfig> configProvider;

  public AppointmentsRepositoryFactory(
      Provider<NCalAppointmentsFetchCallbacks> ncalUseCaseProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider dependencyProvider,
      Provider<MobileConfig> configProvider) {
    // Fields are public final and assigned once, so the provider references never change after
    // construction.
    this.ncalUseCaseProvider = ncalUseCaseProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.dependencyProvider = dependencyProvider;
    this.configProvider = configProvider;
  }

  /**
   * Calls get on five providers at the moment of injection, so the repository receives the values
   * those providers return at that moment.
   */
  @Override
  public NcalAppointmentRemoteRepository get() {
    return newInstance(
        ncalUseCaseProvider.get(),
        killSwitchEntitlementProvider.get(),
        commonsProvider.get(),
        configurationProvider.get(),
        dependencyProvider,
        configProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. Nothing is resolved until get is called.
   */
  public static AppointmentsRepositoryFactory create(
      Provider<NCalAppointmentsFetchCallbacks> ncalUseCaseProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider dependencyProvider,
      Provider<MobileConfig> configProvider) {
    return new AppointmentsRepositoryFactory(
        ncalUseCaseProvider,
        killSwitchEntitlementProvider,
        commonsProvider,
        configurationProvider,
        dependencyProvider,
        configProvider);
  }

  /**
   * Builds the repository from already resolved values, apart from the raw dependency, which stays
   * a Provider; this lets callers wire it by hand without a component.
   */
  public static NcalAppointmentRemoteRepository newInstance(
      NCalAppointmentsFetchCallbacks ncalUseCase,
      AppointmentEntitlements killSwitchEntitlement,
      SessionManager commons,
      BuildConfiguration configuration,
      Provider dependency,
      MobileConfig config) {
    return new NcalAppointmentRemoteRepository(
        ncalUseCase,
        killSwitchEntitlement,
        commons,
        configuration,
        dependency,
        config);
  }
}
