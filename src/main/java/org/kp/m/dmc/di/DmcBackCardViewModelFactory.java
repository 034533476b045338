/*
 * Supplies the back-card ViewModel by passing analytics, a user session manager, a build
 * configuration, a local data source and a device log to DmcDiModule.provideDmcBackCardViewModel.
 * The constructor and create only capture the module and five providers. Each get call resolves
 * those providers and delegates to the static provide method, which calls the module and throws if
 * it returns null. The declared result type is the ViewModel base class, so a caller must cast to
 * reach anything specific to the back card.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DmcBackCardViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Supplies the DmcLocalDataSource that is passed to the module as its fourth argument.
   */
  public final Provider<DmcLocalDataSource> localRepositoryProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public DmcBackCardViewModelFactory(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<DmcLocalDataSource> localRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves all five providers again on each call, in the module method's parameter order, and
    // keeps no ViewModel between calls.
    return provideDmcBackCardViewModel(module, analyticsProvider.get(), userSessionUseCaseProvider.get(), configurationProvider.get(), localRepositoryProvider.get(), deviceLogProvider.get());
  }

  public static DmcBackCardViewModelFactory create(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<DmcLocalDataSource> localRepositoryProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Static twin of the constructor with the same argument order.
    return new DmcBackCardViewModelFactory(module, analyticsProvider, userSessionUseCaseProvider, configurationProvider, localRepositoryProvider, deviceLogProvider);
  }

  public static ViewModel provideDmcBackCardViewModel(DmcDiModule module,
      AnalyticsManager2 analyticsManager, UserSessionManager userSessionManager,
      BuildConfiguration buildConfiguration, DmcLocalDataSource localRepository,
      KaiserDeviceLog kaiserDeviceLog) {
    // A null from the module fails fast with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideDmcBackCardViewModel(analyticsManager, userSessionManager, buildConfiguration, localRepository, kaiserDeviceLog));
  }
}
