/*
 * Builds the main care companion ViewModel from six collaborators: the content use case, MyChart
 * feature-access and library objects, analytics, a device logger and the app flow. The component
 * backs the use case with CareCompanionContentUseCaseFactory, the two MyChart inputs with shared
 * singleton factories, and the other three with core component lookups. Each get() resolves all
 * six providers in argument order and calls CareCompanionModule.Companion, with no caching in
 * between.
 */
package org.kp.m.carecompanion.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.epicmychart.MyChartFeatureAccess;
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager;
import org.kp.m.carecompanion.usecase.CareCompanionContentUseCase;

public final class CareCompanionViewModelFactory implements Factory<ViewModel> {
  public final Provider<CareCompanionContentUseCase> careCompanionUseCaseProvider;

  public final Provider<MyChartFeatureAccess> myChartFeatureAccessProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  /**
   * Provides a MyChartLibraryManager. The component backs it with MyChartLoginAccessFactory.
   */
  public final Provider<MyChartLibraryManager> myChartLoginAccessProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public final Provider<AppFlow> appFlowProvider;

  public CareCompanionViewModelFactory(
      Provider<CareCompanionContentUseCase> careCompanionUseCaseProvider,
      Provider<MyChartFeatureAccess> myChartFeatureAccessProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<MyChartLibraryManager> myChartLoginAccessProvider,
      Provider<KaiserDeviceLog> loggerProvider,
      Provider<AppFlow> appFlowProvider) {
    this.careCompanionUseCaseProvider = careCompanionUseCaseProvider;
    this.myChartFeatureAccessProvider = myChartFeatureAccessProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.myChartLoginAccessProvider = myChartLoginAccessProvider;
    this.loggerProvider = loggerProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right, so an exception from an earlier provider means the later
    // ones are never read.
    return provideCareCompanionViewModel(
        careCompanionUseCaseProvider.get(),
        myChartFeatureAccessProvider.get(),
        analyticsManagerProvider.get(),
        myChartLoginAccessProvider.get(),
        loggerProvider.get(),
        appFlowProvider.get());
  }

  public static CareCompanionViewModelFactory create(
      Provider<CareCompanionContentUseCase> careCompanionUseCaseProvider,
      Provider<MyChartFeatureAccess> myChartFeatureAccessProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<MyChartLibraryManager> myChartLoginAccessProvider,
      Provider<KaiserDeviceLog> loggerProvider,
      Provider<AppFlow> appFlowProvider) {
    return new CareCompanionViewModelFactory(
        careCompanionUseCaseProvider,
        myChartFeatureAccessProvider,
        analyticsManagerProvider,
        myChartLoginAccessProvider,
        loggerProvider,
        appFlowProvider);
  }

  /**
   * Static, so the same module call can run with ready objects and no providers. A null result
   * from the module throws NullPointerException.
   */
  public static ViewModel provideCareCompanionViewModel(
      CareCompanionContentUseCase careCompanionContentUseCase,
      MyChartFeatureAccess myChartFeatureAccess,
      AnalyticsManager2 analyticsManager2,
      MyChartLibraryManager myChartLibraryManager,
      KaiserDeviceLog kaiserDeviceLog,
      AppFlow appFlow) {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideCareCompanionViewModel(
            careCompanionContentUseCase,
            myChartFeatureAccess,
            analyticsManager2,
            myChartLibraryManager,
            kaiserDeviceLog,
            appFlow));
  }
}
