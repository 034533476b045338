/*
 * Dagger factory for the hospital stay view model. It keeps providers for the MyChart library
 * manager and the app flow and resolves both only when get is called. It then passes them to
 * HospitalStayDiModule's companion, so every get asks both providers again and nothing is cached
 * here.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;

public final class HospitalStayViewModelFactory implements Factory<ViewModel> {
  public final Provider<MyChartLibraryManager> myChartLoginAccessProvider;

  public final Provider<AppFlow> appFlowProvider;

  public HospitalStayViewModelFactory(
      Provider<MyChartLibraryManager> myChartLoginAccessProvider,
      Provider<AppFlow> appFlowProvider) {
    this.myChartLoginAccessProvider = myChartLoginAccessProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    return providesHospitalStayViewModel(myChartLoginAccessProvider.get(), appFlowProvider.get());
  }

  public static HospitalStayViewModelFactory create(
      Provider<MyChartLibraryManager> myChartLoginAccessProvider,
      Provider<AppFlow> appFlowProvider) {
    return new HospitalStayViewModelFactory(myChartLoginAccessProvider, appFlowProvider);
  }

  public static ViewModel providesHospitalStayViewModel(
      MyChartLibraryManager myChartLoginAccess, AppFlow appFlow) {
    // A null view model from the module throws NullPointerException rather than being returned.
    return checkNotNullFromProvides(HospitalStayDiModule.Companion.providesHospitalStayViewModel(
        myChartLoginAccess, appFlow));
  }
}
