/*
 * Supplies the facility search ViewModel. It reads a LocatorDetailsUseCase, an analytics manager,
 * a logger, a LocationDbDownloadService and a LocatorManager from their providers. It passes all
 * five, with the module, to provideFacilitySearchViewModel. get reads every provider afresh on
 * each call, and a null from the module is rejected with NullPointerException.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService;
import org.kp.m.locator.LocatorManager;
import org.kp.m.locator.usecase.LocatorDetailsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilitySearchViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<LocatorDetailsUseCase> useCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<LocationDbDownloadService> locationDbProvider;

  // Supplies the LocatorManager, which is the last argument passed to the module.
  public final Provider<LocatorManager> configProvider;

  public FacilitySearchViewModelFactory(LocatorDiModule component,
      Provider<LocatorDetailsUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<LocationDbDownloadService> locationDbProvider,
      Provider<LocatorManager> configProvider) {
    this.component = component;
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
    this.locationDbProvider = locationDbProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order matches the module method: use case, analytics, log, download service,
    // LocatorManager. All five types differ, so a swapped argument fails to compile.
    return provideFacilitySearchViewModel(component, useCaseProvider.get(), analyticsProvider.get(), logProvider.get(), locationDbProvider.get(), configProvider.get());
  }

  public static FacilitySearchViewModelFactory create(LocatorDiModule component,
      Provider<LocatorDetailsUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<LocationDbDownloadService> locationDbProvider,
      Provider<LocatorManager> configProvider) {
    // Only stores the module and providers; none is read here.
    return new FacilitySearchViewModelFactory(component, useCaseProvider, analyticsProvider, logProvider, locationDbProvider, configProvider);
  }

  public static ViewModel provideFacilitySearchViewModel(LocatorDiModule instance,
      LocatorDetailsUseCase locatorDetailsUseCase, AnalyticsManager2 analyticsManager,
      KaiserDeviceLog log, LocationDbDownloadService locationDbDownloadService,
      LocatorManager locatorManager) {
    // A null ViewModel from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFacilitySearchViewModel(locatorDetailsUseCase, analyticsManager, log, locationDbDownloadService, locatorManager));
  }
}
