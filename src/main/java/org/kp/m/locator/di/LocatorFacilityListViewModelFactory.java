/*
 * Supplies the locator facility list ViewModel. It reads five dependencies from their providers:
 * an AlertMessageUseCase, a logger, a ServiceAtGlanceUseCase, an analytics manager and a
 * BuildConfiguration. It passes them, with the module, to providesLocatorFacilityListViewModel.
 * Every get reads all providers again, and a null from the module is rejected with
 * NullPointerException.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.locator.alertMessage.usecase.AlertMessageUseCase;
import org.kp.m.locator.usecase.ServiceAtGlanceUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocatorFacilityListViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<AlertMessageUseCase> alertUseCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<ServiceAtGlanceUseCase> useCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  // Supplies the BuildConfiguration, which is the last module argument.
  public final Provider<BuildConfiguration> configProvider;

  public LocatorFacilityListViewModelFactory(LocatorDiModule component,
      Provider<AlertMessageUseCase> alertUseCaseProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<ServiceAtGlanceUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<BuildConfiguration> configProvider) {
    this.component = component;
    this.alertUseCaseProvider = alertUseCaseProvider;
    this.logProvider = logProvider;
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order is alert use case, log, service use case, analytics, build configuration.
    // It matches the module method, and all types differ, so a swap fails to compile.
    return providesLocatorFacilityListViewModel(component, alertUseCaseProvider.get(), logProvider.get(), useCaseProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static LocatorFacilityListViewModelFactory create(LocatorDiModule component,
      Provider<AlertMessageUseCase> alertUseCaseProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<ServiceAtGlanceUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<BuildConfiguration> configProvider) {
    // Only stores its arguments; nothing is read here.
    return new LocatorFacilityListViewModelFactory(component, alertUseCaseProvider, logProvider, useCaseProvider, analyticsProvider, configProvider);
  }

  public static ViewModel providesLocatorFacilityListViewModel(LocatorDiModule instance,
      AlertMessageUseCase alertUseCase, KaiserDeviceLog log,
      ServiceAtGlanceUseCase serviceAtGlanceUseCase, AnalyticsManager2 analyticsManager,
      BuildConfiguration buildConfiguration) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocatorFacilityListViewModel(alertUseCase, log, serviceAtGlanceUseCase, analyticsManager, buildConfiguration));
  }
}
