/*
 * Supplies the health-class scheduling web view ViewModel, which AppointmentsDiModule builds from
 * a ScheduleHealthClassUseCase. Each get() resolves the use case provider and passes the value
 * through the static provide method, which rejects a null ViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassUseCase;

import javax.inject.Provider;

public final class ScheduleHealthClassWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<ScheduleHealthClassUseCase> useCaseProvider;

  public ScheduleHealthClassWebViewModelFactory(AppointmentsDiModule component,
      Provider<ScheduleHealthClassUseCase> useCaseProvider) {
    this.component = component;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is looked up again on every call; the factory stores only its provider.
    return provideScheduleHealthClassWebViewModel(component, useCaseProvider.get());
  }

  public static ScheduleHealthClassWebViewModelFactory create(AppointmentsDiModule component,
      Provider<ScheduleHealthClassUseCase> useCaseProvider) {
    return new ScheduleHealthClassWebViewModelFactory(component, useCaseProvider);
  }

  public static ViewModel provideScheduleHealthClassWebViewModel(AppointmentsDiModule instance,
      ScheduleHealthClassUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleHealthClassWebViewModel(useCase));
  }
}
