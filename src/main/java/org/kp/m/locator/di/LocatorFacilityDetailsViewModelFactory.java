/*
 * Supplies the locator facility details ViewModel. It reads five dependencies from their
 * providers: an analytics manager, a LocatorDetailsUseCase, a ServiceAtGlanceUseCase, a logger and
 * a ColoradoFilterHolder. It passes them, with the module, to
 * providesLocatorFacilityDetailsViewModel. get reads every provider afresh on each call. A null
 * from the module is rejected with NullPointerException.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.locator.usecase.LocatorDetailsUseCase;
import org.kp.m.locator.usecase.ServiceAtGlanceUseCase;
import org.kp.m.locator.utils.ColoradoFilterHolder;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocatorFacilityDetailsViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<LocatorDetailsUseCase> useCaseProvider;

  // Supplies the ServiceAtGlanceUseCase, which is the third module argument.
  public final Provider<ServiceAtGlanceUseCase> locatorUseCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  // Supplies the ColoradoFilterHolder, which is passed last; LocatorUtilityFactory in this package
  // is one Factory of that type.
  public final Provider<ColoradoFilterHolder> utilityProvider;

  public LocatorFacilityDetailsViewModelFactory(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<LocatorDetailsUseCase> useCaseProvider,
      Provider<ServiceAtGlanceUseCase> locatorUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider,
      Provider<ColoradoFilterHolder> utilityProvider) {
    this.component = component;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.locatorUseCaseProvider = locatorUseCaseProvider;
    this.logProvider = logProvider;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public ViewModel get() {
    // The order matches the module method: analytics, details use case, service use case, log,
    // filter holder. All five types differ, so a swap fails to compile.
    return providesLocatorFacilityDetailsViewModel(component, analyticsProvider.get(), useCaseProvider.get(), locatorUseCaseProvider.get(), logProvider.get(), utilityProvider.get());
  }

  public static LocatorFacilityDetailsViewModelFactory create(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<LocatorDetailsUseCase> useCaseProvider,
      Provider<ServiceAtGlanceUseCase> locatorUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider,
      Provider<ColoradoFilterHolder> utilityProvider) {
    // Equivalent to the constructor; no provider is read until get.
    return new LocatorFacilityDetailsViewModelFactory(component, analyticsProvider, useCaseProvider, locatorUseCaseProvider, logProvider, utilityProvider);
  }

  public static ViewModel providesLocatorFacilityDetailsViewModel(LocatorDiModule instance,
      AnalyticsManager2 analyticsManager, LocatorDetailsUseCase locatorDetailsUseCase,
      ServiceAtGlanceUseCase serviceAtGlanceUseCase, KaiserDeviceLog log,
      ColoradoFilterHolder coloradoFilterHolder) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLocatorFacilityDetailsViewModel(analyticsManager, locatorDetailsUseCase, serviceAtGlanceUseCase, log, coloradoFilterHolder));
  }
}
