/*
 * Supplies the surgery checklist web view ViewModel, which AppointmentsDiModule builds from the
 * build configuration alone. Each get() resolves the configuration provider and passes the value
 * through the static provide method, whose null check turns a null ViewModel into an exception.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

public final class SurgeryCheckListWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<BuildConfiguration> configProvider;

  public SurgeryCheckListWebViewModelFactory(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider) {
    this.component = component;
    this.configProvider = configProvider;
  }

  @Override
  public ViewModel get() {
    // One provider lookup per call; the configuration passed on is whatever the provider returns
    // now.
    return provideSurgeryCheckListWebViewModel(component, configProvider.get());
  }

  public static SurgeryCheckListWebViewModelFactory create(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider) {
    return new SurgeryCheckListWebViewModelFactory(component, configProvider);
  }

  public static ViewModel provideSurgeryCheckListWebViewModel(AppointmentsDiModule instance,
      BuildConfiguration configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurgeryCheckListWebViewModel(configProvider));
  }
}
