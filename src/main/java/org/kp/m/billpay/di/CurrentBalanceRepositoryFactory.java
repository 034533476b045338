/*
 * Supplies the CurrentBalanceRemoteService. It collects a user session manager, request executor,
 * build configuration, device log and app flow from their providers and passes them to the held
 * module's factory method. get() delegates to the static provide method, which adds the null
 * check, and create is a static alias for the constructor. Nothing is cached here, so every get()
 * call asks the module again and repeats every provider lookup.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.billpay.repository.remote.CurrentBalanceRemoteService;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CurrentBalanceRepositoryFactory implements Factory<CurrentBalanceRemoteService> {
  public final BillPayModule2 module;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<RequestExecutor> networkProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AppFlow> appFlowProvider;

  public CurrentBalanceRepositoryFactory(
      BillPayModule2 module,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.networkProvider = networkProvider;
    this.configurationProvider = configurationProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public CurrentBalanceRemoteService get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never queried and the module is not called.
    return provideCurrentBalanceRepository(module, userSessionUseCaseProvider.get(), networkProvider.get(), configurationProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static CurrentBalanceRepositoryFactory create(
      BillPayModule2 module,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    return new CurrentBalanceRepositoryFactory(module, userSessionUseCaseProvider, networkProvider, configurationProvider, deviceLogProvider, appFlowProvider);
  }

  public static CurrentBalanceRemoteService provideCurrentBalanceRepository(BillPayModule2 instance,
      UserSessionManager userSessionManager, RequestExecutor requestExecutor,
      BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
    // The service comes back typed as CurrentBalanceRemoteService even though the methods are
    // named for a repository. The module's return value is passed back unchanged once it is known
    // to be non-null.
    return checkNotNullFromProvides(instance.provideCurrentBalanceRepository(userSessionManager, requestExecutor, buildConfiguration, kaiserDeviceLog, appFlow));
  }
}
