/*
 * Supplies a ViewModel from the module's patientFriendlyNameViewModel, which takes only an AppFlow
 * resolved from its provider on each get(). The module instance is fixed at construction, and no
 * ViewModel is cached.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class PatientFriendlyNameViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<AppFlow> appFlowProvider;

  public PatientFriendlyNameViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<AppFlow> appFlowProvider) {
    this.appointmentComponent = appointmentComponent;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    return patientFriendlyNameViewModel(appointmentComponent, appFlowProvider.get());
  }

  public static PatientFriendlyNameViewModelFactory create(
      AppointmentsDiModule appointmentComponent, Provider<AppFlow> appFlowProvider) {
    return new PatientFriendlyNameViewModelFactory(appointmentComponent, appFlowProvider);
  }

  public static ViewModel patientFriendlyNameViewModel(AppointmentsDiModule appointmentComponent,
      AppFlow appFlow) {
    // A null ViewModel from the module raises NullPointerException; the caller gets the base
    // ViewModel type and must cast it to reach the concrete one.
    return checkNotNullFromProvides(appointmentComponent.patientFriendlyNameViewModel(appFlow));
  }
}
