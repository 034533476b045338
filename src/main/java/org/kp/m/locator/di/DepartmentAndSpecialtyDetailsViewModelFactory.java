/*
 * Supplies the department and specialty details ViewModel. It reads an analytics manager and a
 * LocatorDetailsUseCase from their providers and passes both, in that order, to the module's
 * providesDepartmentAndSpecialtyDetailsViewModel. The result is returned as the ViewModel base
 * type.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.locator.usecase.LocatorDetailsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepartmentAndSpecialtyDetailsViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<LocatorDetailsUseCase> useCaseProvider;

  public DepartmentAndSpecialtyDetailsViewModelFactory(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<LocatorDetailsUseCase> useCaseProvider) {
    this.component = component;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Every call reads both providers and calls the module again; nothing is cached in this
    // factory.
    return providesDepartmentAndSpecialtyDetailsViewModel(component, analyticsProvider.get(), useCaseProvider.get());
  }

  public static DepartmentAndSpecialtyDetailsViewModelFactory create(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<LocatorDetailsUseCase> useCaseProvider) {
    // Only stores its arguments; no provider is read until get.
    return new DepartmentAndSpecialtyDetailsViewModelFactory(component, analyticsProvider, useCaseProvider);
  }

  public static ViewModel providesDepartmentAndSpecialtyDetailsViewModel(LocatorDiModule instance,
      AnalyticsManager2 analyticsManager2, LocatorDetailsUseCase locatorDetailsUseCase) {
    // Throws NullPointerException if the module returns null, so no null ViewModel leaves this
    // method.
    return Preconditions.checkNotNullFromProvides(instance.providesDepartmentAndSpecialtyDetailsViewModel(analyticsManager2, locatorDetailsUseCase));
  }
}
