/*
 * Supplies the surgery instructions web view ViewModel, which AppointmentsDiModule builds from the
 * build configuration only. Each get() resolves that provider and routes the value through the
 * static provide method, which throws NullPointerException when the module returns null.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

public final class SurgeryInstructionsWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<BuildConfiguration> configProvider;

  public SurgeryInstructionsWebViewModelFactory(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider) {
    this.component = component;
    this.configProvider = configProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is kept between calls; the configuration provider and the module are asked each
    // time.
    return provideSurgeryInstructionsWebViewModel(component, configProvider.get());
  }

  public static SurgeryInstructionsWebViewModelFactory create(AppointmentsDiModule component,
      Provider<BuildConfiguration> configProvider) {
    return new SurgeryInstructionsWebViewModelFactory(component, configProvider);
  }

  public static ViewModel provideSurgeryInstructionsWebViewModel(AppointmentsDiModule instance,
      BuildConfiguration configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurgeryInstructionsWebViewModel(configProvider));
  }
}
