/*
 * Supplies the department and specialty list ViewModel by passing an analytics manager, read from
 * its provider, to the module's provideDepartmentAndSpecialtyListViewModel. The result is returned
 * as the ViewModel base type.
 */
package org.kp.m.locator.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepartmentAndSpecialtyListViewModelFactory implements Factory<ViewModel> {
  public final LocatorDiModule component;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public DepartmentAndSpecialtyListViewModelFactory(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider) {
    this.component = component;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The analytics provider is read again on each call, before the module method runs.
    return provideDepartmentAndSpecialtyListViewModel(component, analyticsProvider.get());
  }

  public static DepartmentAndSpecialtyListViewModelFactory create(LocatorDiModule component,
      Provider<AnalyticsManager2> analyticsProvider) {
    return new DepartmentAndSpecialtyListViewModelFactory(component, analyticsProvider);
  }

  public static ViewModel provideDepartmentAndSpecialtyListViewModel(LocatorDiModule instance,
      AnalyticsManager2 analyticsManager2) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDepartmentAndSpecialtyListViewModel(analyticsManager2));
  }
}
