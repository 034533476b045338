/*
 * Produces the interstitial web view ViewModel. It reads a build configuration and an analytics
 * manager from their providers, passes them with the held module to the module's factory method,
 * and null-checks the result.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;

public final class InterstitialWebViewViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public InterstitialWebViewViewModelFactory(
      BillPayModule2 module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // The configuration is resolved before analytics, and both are looked up again on every call.
    return provideInterstitialWebViewModel(module, configurationProvider.get(), analyticsProvider.get());
  }

  public static InterstitialWebViewViewModelFactory create(
      BillPayModule2 module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    return new InterstitialWebViewViewModelFactory(module, configurationProvider, analyticsProvider);
  }

  public static ViewModel provideInterstitialWebViewModel(BillPayModule2 instance,
      BuildConfiguration buildConfiguration, AnalyticsManager2 analyticsManager2) {
    // A null return from the module becomes a NullPointerException at this point, before any
    // screen receives it.
    return checkNotNullFromProvides(instance.provideInterstitialWebViewModel(buildConfiguration, analyticsManager2));
  }
}
