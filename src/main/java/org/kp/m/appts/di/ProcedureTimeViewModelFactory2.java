/*
 * Supplies the procedure time ViewModel: get resolves an AppointmentLocalStore, an
 * AnalyticsManager2 and an AppFlow, then the static provideProcedureTimeViewModel passes them to
 * AppointmentDetailModule and rejects a null result. The factory holds only the module and three
 * providers, so every get repeats that lookup.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.data.local.AppointmentLocalStore;

public final class ProcedureTimeViewModelFactory2 implements Factory<ViewModel> {
  public final AppointmentDetailModule module;

  /**
   * Supplies the AppointmentLocalStore; the same type feeds the local repository and mapper
   * factories here.
   */
  public final Provider<AppointmentLocalStore> procedureTimeLocalDataSourceProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<AppFlow> appFlowProvider;

  public ProcedureTimeViewModelFactory2(AppointmentDetailModule module,
      Provider<AppointmentLocalStore> procedureTimeLocalDataSourceProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.procedureTimeLocalDataSourceProvider = procedureTimeLocalDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    return provideProcedureTimeViewModel(module, procedureTimeLocalDataSourceProvider.get(), analyticsProvider.get(), appFlowProvider.get());
  }

  public static ProcedureTimeViewModelFactory2 create(AppointmentDetailModule module,
      Provider<AppointmentLocalStore> procedureTimeLocalDataSourceProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider) {
    return new ProcedureTimeViewModelFactory2(module, procedureTimeLocalDataSourceProvider, analyticsProvider, appFlowProvider);
  }

  /**
   * Returns the base ViewModel type, so callers cast to the concrete class when they need its
   * members.
   */
  public static ViewModel provideProcedureTimeViewModel(AppointmentDetailModule instance,
      AppointmentLocalStore procedureTimeLocalDataSource, AnalyticsManager2 analytics,
      AppFlow appFlow) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcedureTimeViewModel(procedureTimeLocalDataSource, analytics, appFlow));
  }
}
