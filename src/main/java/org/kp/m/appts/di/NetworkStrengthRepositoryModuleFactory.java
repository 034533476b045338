/*
 * Supplies an EpicNetworkStrengthRepository by calling providesNetworkStrengthRepository on
 * AppointmentsDiModule with the session manager, build configuration, Application and device log.
 * It mirrors NetworkStrengthRepositoryFactory input for input and differs only in the module it
 * calls. Each get() resolves the four providers in declaration order and routes them through the
 * static method, which rejects null.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class NetworkStrengthRepositoryModuleFactory implements Factory<EpicNetworkStrengthRepository> {
  /**
   * The module whose providesNetworkStrengthRepository builds the repository; changing it to
   * AppointmentDetailModule would make this factory identical to NetworkStrengthRepositoryFactory.
   */
  public final AppointmentsDiModule component;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NetworkStrengthRepositoryModuleFactory(AppointmentsDiModule component,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public EpicNetworkStrengthRepository get() {
    // No caching: each call asks all four providers and the module again, and an exception from
    // any provider stops the rest.
    return providesNetworkStrengthRepository(component, commonsProvider.get(), configProvider.get(), applicationProvider.get(), deviceLogProvider.get());
  }

  public static NetworkStrengthRepositoryModuleFactory create(AppointmentsDiModule component,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NetworkStrengthRepositoryModuleFactory(component, commonsProvider, configProvider, applicationProvider, deviceLogProvider);
  }

  public static EpicNetworkStrengthRepository providesNetworkStrengthRepository(
      AppointmentsDiModule instance, SessionManager commonsProvider,
      BuildConfiguration configProvider, Application applicationProvider,
      KaiserDeviceLog deviceLogProvider) {
    // Callable without a factory when the four values are already resolved; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStrengthRepository(commonsProvider, configProvider, applicationProvider, deviceLogProvider));
  }
}
