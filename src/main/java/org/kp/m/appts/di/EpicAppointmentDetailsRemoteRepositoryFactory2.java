/*
 * Supplies AppointmentDetailsRemoteRepository from AppointmentDetailModule, combining the session
 * manager, a UserSessionManager, a RequestExecutor, the PexipEnvironmentUseCase, build
 * configuration, Gson and the device log. get resolves those seven providers and forwards them to
 * the static providesEpicAppointmentDetailsRemoteRepository, which calls the module and throws if
 * it returns null. The result has the type that EpicAppointmentDetailsUseCaseFactory takes through
 * remoteRepositoryProvider, so this factory can be passed there as that Provider.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository;
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicAppointmentDetailsRemoteRepositoryFactory2 implements Factory<AppointmentDetailsRemoteRepository> {
  public final AppointmentDetailModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the UserSessionManager, a separate type from the SessionManager above; the module
   * receives both.
   */
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<RequestExecutor> networkProvider;

  /**
   * Supplies the PexipEnvironmentUseCase that the module receives just before the
   * BuildConfiguration.
   */
  public final Provider<PexipEnvironmentUseCase> environmentUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public EpicAppointmentDetailsRemoteRepositoryFactory2(AppointmentDetailModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.networkProvider = networkProvider;
    this.environmentUseCaseProvider = environmentUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AppointmentDetailsRemoteRepository get() {
    // All seven providers are resolved in field order before the module call, on every invocation;
    // no repository is kept here between calls.
    return providesEpicAppointmentDetailsRemoteRepository(module, sessionManagerProvider.get(), userSessionUseCaseProvider.get(), networkProvider.get(), environmentUseCaseProvider.get(), configurationProvider.get(), gsonProvider.get(), deviceLogProvider.get());
  }

  public static EpicAppointmentDetailsRemoteRepositoryFactory2 create(
      AppointmentDetailModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new EpicAppointmentDetailsRemoteRepositoryFactory2(module, sessionManagerProvider, userSessionUseCaseProvider, networkProvider, environmentUseCaseProvider, configurationProvider, gsonProvider, deviceLogProvider);
  }

  /**
   * Static so a caller holding ready values can obtain the repository without Provider wrappers;
   * the module parameter is still required because the method it calls is an instance method.
   */
  public static AppointmentDetailsRemoteRepository providesEpicAppointmentDetailsRemoteRepository(
      AppointmentDetailModule instance, SessionManager sessionManager,
      UserSessionManager userSessionUseCase, RequestExecutor network,
      PexipEnvironmentUseCase environmentUseCase, BuildConfiguration configuration, Gson gson,
      KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.providesEpicAppointmentDetailsRemoteRepository(sessionManager, userSessionUseCase, network, environmentUseCase, configuration, gson, deviceLog));
  }
}
