/*
 * Builds an AemContentRepository for injection by handing a mobile config, a user session manager,
 * a request executor, a build configuration and a device log to
 * DmcDiModule.provideAemContentRepository. The constructor and create only store the module and
 * the five providers, and nothing is resolved until get runs. get reads each provider once per
 * call and forwards the values to the static provide method. That static method calls the module
 * and rejects a null result, so a caller that already holds all five dependencies can use it
 * directly.
 */
package org.kp.m.dmc.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemContentRepositoryFactory implements Factory<AemContentRepository> {
  /**
   * Module whose provider method does the actual construction; it is kept for every later get
   * call.
   */
  public final DmcDiModule module;

  public final Provider<MobileConfig> configProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<RequestExecutor> networkProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AemContentRepositoryFactory(DmcDiModule module,
      Provider<MobileConfig> configProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.networkProvider = networkProvider;
    this.configurationProvider = configurationProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AemContentRepository get() {
    // Providers are read in the same order as the module method's parameters and are read again on
    // every call, so whether repeated calls share objects depends on how those providers are
    // scoped.
    return provideAemContentRepository(module, configProvider.get(), userSessionUseCaseProvider.get(), networkProvider.get(), configurationProvider.get(), deviceLogProvider.get());
  }

  public static AemContentRepositoryFactory create(DmcDiModule module,
      Provider<MobileConfig> configProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<RequestExecutor> networkProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Static entry point that mirrors the constructor and takes its arguments in the same order.
    return new AemContentRepositoryFactory(module, configProvider, userSessionUseCaseProvider, networkProvider, configurationProvider, deviceLogProvider);
  }

  public static AemContentRepository provideAemContentRepository(DmcDiModule module,
      MobileConfig config, UserSessionManager userSessionManager, RequestExecutor requestExecutor,
      BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAemContentRepository(config, userSessionManager, requestExecutor, buildConfiguration, kaiserDeviceLog));
  }
}
