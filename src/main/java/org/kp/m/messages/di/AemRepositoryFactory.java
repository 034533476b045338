/*
 * Builds an AemContentRepository on demand from five dependency providers by delegating to
 * MessagesDiModule.MessagesProviders.providesAemRepository. The constructor or the static create
 * method stores the providers. Each later get() call pulls one value from every provider and
 * passes them to the static providesAemRepository, which rejects a null result. That static method
 * can also be called directly with ready-made values, which skips the providers entirely.
 */
package org.kp.m.messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemRepositoryFactory implements Factory<AemContentRepository> {
  /**
   * The provider fields are final and read only by get(), so the set of sources is fixed once the
   * factory exists.
   */
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<MobileConfig> configProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AemRepositoryFactory(Provider<RequestExecutor> networkProvider,
                              Provider<UserSessionManager> userSessionUseCaseProvider,
                              Provider<BuildConfiguration> configurationProvider,
                              Provider<MobileConfig> configProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.networkProvider = networkProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public AemContentRepository get() {
    // Every call asks each provider again, evaluating the arguments left to right. Whether values
    // are reused between calls depends on how those providers are scoped, not on this factory.
    return providesAemRepository(networkProvider.get(), userSessionUseCaseProvider.get(), configurationProvider.get(), configProvider.get(), deviceLogProvider.get());
  }

  /**
   * Equivalent to the constructor. It does no checking, so a null provider only fails later, when
   * get() dereferences it.
   */
  public static AemRepositoryFactory create(Provider<RequestExecutor> networkProvider,
                                            Provider<UserSessionManager> userSessionUseCaseProvider,
                                            Provider<BuildConfiguration> configurationProvider,
                                            Provider<MobileConfig> configProvider,
                                            Provider<KaiserDeviceLog> deviceLogProvider) {
    return new AemRepositoryFactory(networkProvider, userSessionUseCaseProvider, configurationProvider, configProvider, deviceLogProvider);
  }

  public static AemContentRepository providesAemRepository(RequestExecutor networkProvider,
                                                           UserSessionManager userSessionUseCaseProvider,
                                                           BuildConfiguration configurationProvider,
                                                           MobileConfig configProvider,
                                                           KaiserDeviceLog deviceLogProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands back null.
    return Preconditions.checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesAemRepository(networkProvider, userSessionUseCaseProvider, configurationProvider, configProvider, deviceLogProvider));
  }
}
