/*
 * Supplies the health class reschedule ViewModel by resolving a ScheduleHealthClassUseCase and
 * passing it with the stored module to provideReScheduleHealthClassWebViewModel. The use case is
 * fetched on every get, and a null from the module raises an exception instead of reaching the
 * caller.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassUseCase;

public final class ReScheduleHealthClassWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<ScheduleHealthClassUseCase> useCaseProvider;

  public ReScheduleHealthClassWebViewModelFactory(AppointmentsDiModule component,
      Provider<ScheduleHealthClassUseCase> useCaseProvider) {
    this.component = component;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideReScheduleHealthClassWebViewModel(component, useCaseProvider.get());
  }

  public static ReScheduleHealthClassWebViewModelFactory create(AppointmentsDiModule component,
      Provider<ScheduleHealthClassUseCase> useCaseProvider) {
    return new ReScheduleHealthClassWebViewModelFactory(component, useCaseProvider);
  }

  /**
   * Callable without a factory; the single use case argument is the only dependency apart from the
   * module.
   */
  public static ViewModel provideReScheduleHealthClassWebViewModel(AppointmentsDiModule instance,
      ScheduleHealthClassUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideReScheduleHealthClassWebViewModel(useCase));
  }
}
