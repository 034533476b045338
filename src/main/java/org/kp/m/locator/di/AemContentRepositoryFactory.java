/*
 * Supplies an AemContentRepository by reading five dependencies from their providers and passing
 * them, with the module, to LocatorDiModule.provideAemContentRepository. get reads every provider
 * again on each call, so whether callers share one repository depends on the providers and on the
 * module method. The static provide method rejects a null result from the module, so that failure
 * surfaces here and not later at the caller.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AemContentRepositoryFactory implements Factory<AemContentRepository> {
  // Module instance whose provide method builds the repository; it is kept for the factory's whole
  // lifetime.
  public final LocatorDiModule component;

  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<MobileConfig> commonsConfigProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AemContentRepositoryFactory(LocatorDiModule component,
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<MobileConfig> commonsConfigProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
    this.commonsConfigProvider = commonsConfigProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AemContentRepository get() {
    // Providers are read in the order of the module method's parameters, and every call reads all
    // five afresh.
    return provideAemContentRepository(component, networkProvider.get(), userSessionProvider.get(), configProvider.get(), commonsConfigProvider.get(), deviceLogProvider.get());
  }

  public static AemContentRepositoryFactory create(LocatorDiModule component,
      Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuildConfiguration> configProvider,
      Provider<MobileConfig> commonsConfigProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Equivalent to the constructor; nothing is read from the providers until get.
    return new AemContentRepositoryFactory(component, networkProvider, userSessionProvider, configProvider, commonsConfigProvider, deviceLogProvider);
  }

  public static AemContentRepository provideAemContentRepository(LocatorDiModule instance,
      RequestExecutor requestExecutor, UserSessionManager userSessionManager,
      BuildConfiguration config, MobileConfig commonsConfig, KaiserDeviceLog deviceLog) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAemContentRepository(requestExecutor, userSessionManager, config, commonsConfig, deviceLog));
  }
}
