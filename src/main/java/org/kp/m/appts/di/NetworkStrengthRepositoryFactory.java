/*
 * Supplies an EpicNetworkStrengthRepository built by AppointmentDetailModule from the session
 * manager, build configuration, Application and device log. NetworkStrengthRepositoryModuleFactory
 * makes the same product from the same inputs, but calls AppointmentsDiModule instead. Which of
 * the two the graph uses decides which module builds the repository. Each get() resolves the four
 * providers, and the static method rejects a null result.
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

public final class NetworkStrengthRepositoryFactory implements Factory<EpicNetworkStrengthRepository> {
  /**
   * An AppointmentDetailModule, not the AppointmentsDiModule that most factories in this package
   * hold.
   */
  public final AppointmentDetailModule module;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NetworkStrengthRepositoryFactory(AppointmentDetailModule module,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.commonsProvider = commonsProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public EpicNetworkStrengthRepository get() {
    // Resolves session, configuration, Application and log in that order, again on each call.
    return providesNetworkStrengthRepository(module, commonsProvider.get(), configProvider.get(), applicationProvider.get(), deviceLogProvider.get());
  }

  public static NetworkStrengthRepositoryFactory create(AppointmentDetailModule module,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NetworkStrengthRepositoryFactory(module, commonsProvider, configProvider, applicationProvider, deviceLogProvider);
  }

  public static EpicNetworkStrengthRepository providesNetworkStrengthRepository(
      AppointmentDetailModule instance, SessionManager commonsProvider,
      BuildConfiguration configProvider, Application applicationProvider,
      KaiserDeviceLog deviceLogProvider) {
    // Forwards the four resolved values unchanged; a null repository from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStrengthRepository(commonsProvider, configProvider, applicationProvider, deviceLogProvider));
  }
}
