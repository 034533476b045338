/*
 * Dagger factory that builds an EpicAppointmentBffRemoteRepository from eight providers: session,
 * user session, app flow, request execution, build configuration, Gson, mobile configuration and
 * device logging. create only stores the providers. get resolves all eight and hands them to
 * newInstance, which invokes the repository constructor in the same parameter order. Each get call
 * yields a new repository instance.
 */
package org.kp.m.appts.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentsServiceFactory
    implements Factory<EpicAppointmentBffRemoteRepository> {
  public final Provider<SessionManager> commonsProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<AppFlow> appFlowProvider;

  public final Provider<RequestExecutor> networkServiceProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<MobileConfig> configProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AppointmentsServiceFactory(
      Provider<SessionManager> commonsProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<AppFlow> appFlowProvider,
      Provider<RequestExecutor> networkServiceProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<Gson> gsonProvider,
      Provider<MobileConfig> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Each provider is stored once and never reassigned, because the fields are final.
    this.commonsProvider = commonsProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.appFlowProvider = appFlowProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  /**
   * Every provider is resolved at call time. A repository already built keeps the values it
   * received, and later changes to provider bindings do not reach it.
   */
  @Override
  public EpicAppointmentBffRemoteRepository get() {
    return newInstance(
        commonsProvider.get(),
        userSessionUseCaseProvider.get(),
        appFlowProvider.get(),
        networkServiceProvider.get(),
        configurationProvider.get(),
        gsonProvider.get(),
        configProvider.get(),
        deviceLogProvider.get());
  }

  /**
   * Only constructs the factory. No provider is resolved here, so creating it has no effect on the
   * dependencies.
   */
  public static AppointmentsServiceFactory create(
      Provider<SessionManager> commonsProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<AppFlow> appFlowProvider,
      Provider<RequestExecutor> networkServiceProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<Gson> gsonProvider,
      Provider<MobileConfig> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AppointmentsServiceFactory(
        commonsProvider,
        userSessionUseCaseProvider,
        appFlowProvider,
        networkServiceProvider,
        configurationProvider,
        gsonProvider,
        configProvider,
        deviceLogProvider);
  }

  /**
   * Takes already resolved dependencies in constructor order, so the repository can be built
   * without a Dagger component.
   */
  public static EpicAppointmentBffRemoteRepository newInstance(
      SessionManager commons,
      UserSessionManager userSessionUseCase,
      AppFlow appFlow,
      RequestExecutor networkService,
      BuildConfiguration configuration,
      Gson gson,
      MobileConfig config,
      KaiserDeviceLog deviceLog) {
    return new EpicAppointmentBffRemoteRepository(
        commons,
        userSessionUseCase,
        appFlow,
        networkService,
        configuration,
        gson,
        config,
        deviceLog);
  }
}
