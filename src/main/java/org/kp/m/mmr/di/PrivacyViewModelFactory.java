/*
 * Builds the privacy ViewModel for Dagger. get resolves the analytics provider and passes it, with
 * the stored module, to the static helper, which calls MmrModule and throws if the result is null.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;

public final class PrivacyViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<AnalyticsManager> analyticsProvider;

  public PrivacyViewModelFactory(MmrModule module,
      Provider<AnalyticsManager> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The analytics provider is queried on every call, so each ViewModel request gets whatever
    // instance that provider yields at that moment.
    return providePrivacyViewModel(module, analyticsProvider.get());
  }

  public static PrivacyViewModelFactory create(MmrModule module,
      Provider<AnalyticsManager> analyticsProvider) {
    return new PrivacyViewModelFactory(module, analyticsProvider);
  }

  public static ViewModel providePrivacyViewModel(MmrModule instance,
      AnalyticsManager analyticsManager) {
    return checkNotNullFromProvides(instance.providePrivacyViewModel(analyticsManager));
  }
}
