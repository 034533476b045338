/*
 * Supplies the favorite facility ViewModel. It reads a FacilityDataSource, an analytics manager
 * and a logger from providers and passes them, in that order, to
 * providesFavoriteFacilityViewModel. FavoriteFacilitiesUseCaseFactory in this package is one
 * Factory of the FacilityDataSource type. The result is returned as the ViewModel base type, and a
 * null from the module is rejected.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.locator.domain.FacilityDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteFacilityViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  // Source of the FacilityDataSource, the first module argument.
  public final Provider<FacilityDataSource> useCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public FavoriteFacilityViewModelFactory(LocatorDiModule component,
      Provider<FacilityDataSource> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // All three providers are read on every call; their types differ, so a swapped order fails to
    // compile.
    return providesFavoriteFacilityViewModel(component, useCaseProvider.get(), analyticsProvider.get(), logProvider.get());
  }

  public static FavoriteFacilityViewModelFactory create(LocatorDiModule component,
      Provider<FacilityDataSource> useCaseProvider, Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new FavoriteFacilityViewModelFactory(component, useCaseProvider, analyticsProvider, logProvider);
  }

  public static ViewModel providesFavoriteFacilityViewModel(LocatorDiModule instance,
      FacilityDataSource useCase, AnalyticsManager2 analyticsManager, KaiserDeviceLog log) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFavoriteFacilityViewModel(useCase, analyticsManager, log));
  }
}
