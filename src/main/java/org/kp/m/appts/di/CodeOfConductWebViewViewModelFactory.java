/*
 * Supplies the code-of-conduct web view ViewModel from AppointmentsDiModule, using the build
 * configuration and the analytics manager. Each get() resolves both providers and routes the
 * values through the static provide method, which forwards them to the module and rejects a null
 * ViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

public final class CodeOfConductWebViewViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public CodeOfConductWebViewViewModelFactory(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    this.component = component;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Configuration is resolved before analytics. Nothing is cached, so repeated calls ask both
    // providers again.
    return provideCodeOfConductWebViewViewModel(component, configProvider.get(), analyticsProvider.get());
  }

  public static CodeOfConductWebViewViewModelFactory create(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider,
      Provider<AnalyticsManager2> analyticsProvider) {
    return new CodeOfConductWebViewViewModelFactory(component, configProvider, analyticsProvider);
  }

  public static ViewModel provideCodeOfConductWebViewViewModel(AppointmentsDiModule instance,
      BuildConfiguration configProvider, AnalyticsManager2 analyticsProvider) {
    // Usable directly when the configuration and analytics manager are already in hand; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCodeOfConductWebViewViewModel(configProvider, analyticsProvider));
  }
}
