/*
 * Supplies the order-status list ViewModel, typed as the base ViewModel, from a
 * PharmacyOrderFacade and an AnalyticsManager2. get resolves both Providers and forwards them
 * through the static provide method to PharmacyModule.Companion.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade;

public final class OrderStatusListViewModelFactory implements Factory<ViewModel> {
  public final Provider<PharmacyOrderFacade> orderUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsTrackerProvider;

  public OrderStatusListViewModelFactory(Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ViewModel get() {
    // Both Providers are read on every call and the module method runs again each time; this class
    // holds no ViewModel.
    return provideOrderStatusListViewModel(orderUseCaseProvider.get(), 
        analyticsTrackerProvider.get());
  }

  public static OrderStatusListViewModelFactory create(
      Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider) {
    return new OrderStatusListViewModelFactory(orderUseCaseProvider, analyticsTrackerProvider);
  }

  public static ViewModel provideOrderStatusListViewModel(PharmacyOrderFacade orderUseCase,
      AnalyticsManager2 analyticsTracker) {
    // A null from the module throws NullPointerException rather than reaching the screen.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideOrderStatusListViewModel(orderUseCase, analyticsTracker));
  }
}
