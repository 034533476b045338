/*
 * Supplies a ViewModel built by the module's provideProcedureTimeViewModel from the appointment
 * local store, an analytics manager and the AppFlow. The three providers stay unresolved until
 * get(), which fetches them in that order and calls the static helper with the fixed
 * AppointmentsDiModule instance.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.data.local.AppointmentLocalStore;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ProcedureTimeViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule appointmentComponent;

  /**
   * Supplies the AppointmentLocalStore, the first module argument.
   */
  public final Provider<AppointmentLocalStore> localDataProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<AppFlow> appFlowProvider;

  public ProcedureTimeViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<AppointmentLocalStore> localDataProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    this.appointmentComponent = appointmentComponent;
    this.localDataProvider = localDataProvider;
    this.analyticsProvider = analyticsProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Each call repeats provider resolution and the module call, so separate calls can produce
    // separate ViewModel objects.
    return provideProcedureTimeViewModel(appointmentComponent, localDataProvider.get(), analyticsProvider.get(), appFlowProvider.get());
  }

  public static ProcedureTimeViewModelFactory create(AppointmentsDiModule appointmentComponent,
      Provider<AppointmentLocalStore> localDataProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    return new ProcedureTimeViewModelFactory(appointmentComponent, localDataProvider, analyticsProvider, appFlowProvider);
  }

  /**
   * Callable without a factory when the dependencies are already resolved; a null return from the
   * module raises NullPointerException.
   */
  public static ViewModel provideProcedureTimeViewModel(AppointmentsDiModule appointmentComponent,
      AppointmentLocalStore localData, AnalyticsManager2 analytics, AppFlow appFlow) {
    return checkNotNullFromProvides(appointmentComponent.provideProcedureTimeViewModel(localData, analytics, appFlow));
  }
}
