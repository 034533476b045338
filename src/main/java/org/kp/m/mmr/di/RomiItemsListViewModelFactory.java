/*
 * Builds the Romi items list ViewModel for Dagger. The constructor stores the module and five
 * providers, and get resolves each in parameter order and forwards them to the static helper,
 * which calls MmrModule and rejects a null result. Unlike the record list factories, it takes a
 * UserSessionManager from the core user session package rather than the commons SessionManager.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.mmr.romilist.usecase.RomiListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RomiItemsListViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<RomiListUseCase> romiListUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Despite the field name, this supplies a UserSessionManager, which is passed last to the
   * module.
   */
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public RomiItemsListViewModelFactory(MmrModule module,
      Provider<RomiListUseCase> romiListUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider) {
    this.module = module;
    this.romiListUseCaseProvider = romiListUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // All five providers are queried on every call, so each new request resolves every dependency
    // again through its own binding.
    return provideRomiItemsListViewModel(module, romiListUseCaseProvider.get(), configurationProvider.get(), analyticsProvider.get(), deviceLogProvider.get(), userSessionUseCaseProvider.get());
  }

  public static RomiItemsListViewModelFactory create(MmrModule module,
      Provider<RomiListUseCase> romiListUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider) {
    // Only stores providers; nothing is resolved here.
    return new RomiItemsListViewModelFactory(module, romiListUseCaseProvider, configurationProvider, analyticsProvider, deviceLogProvider, userSessionUseCaseProvider);
  }

  public static ViewModel provideRomiItemsListViewModel(MmrModule instance,
      RomiListUseCase romiListUseCase, BuildConfiguration buildConfiguration,
      AnalyticsManager analyticsManager, KaiserDeviceLog deviceLog,
      UserSessionManager userSessionManager) {
    // The null check surfaces a null module result as an exception at injection time.
    return checkNotNullFromProvides(instance.provideRomiItemsListViewModel(romiListUseCase, buildConfiguration, analyticsManager, deviceLog, userSessionManager));
  }
}
