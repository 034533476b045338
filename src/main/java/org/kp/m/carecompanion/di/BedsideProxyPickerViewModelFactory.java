/*
 * Supplies the bedside proxy picker ViewModel, typed only as ViewModel, by passing a
 * BedsideProxyContentUseCase, an analytics manager and the app flow to
 * CareCompanionModule.Companion. Every get() reads all three providers and calls the module again,
 * and no result is kept here. The component stores this factory under
 * BedsideProxyPickerViewModel.class in its view-model map.
 */
package org.kp.m.carecompanion.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyContentUseCase;

public final class BedsideProxyPickerViewModelFactory implements Factory<ViewModel> {
  /**
   * In the component this is a BedsideProxyPickerUseCaseFactory, so each get() here also reruns
   * that factory's module call.
   */
  public final Provider<BedsideProxyContentUseCase> bedsideProxyPickerUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public final Provider<AppFlow> appFlowProvider;

  public BedsideProxyPickerViewModelFactory(
      Provider<BedsideProxyContentUseCase> bedsideProxyPickerUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<AppFlow> appFlowProvider) {
    this.bedsideProxyPickerUseCaseProvider = bedsideProxyPickerUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    return provideBedsideProxyPickerViewModel$carecompanion_release(
        bedsideProxyPickerUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        appFlowProvider.get());
  }

  public static BedsideProxyPickerViewModelFactory create(
      Provider<BedsideProxyContentUseCase> bedsideProxyPickerUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<AppFlow> appFlowProvider) {
    return new BedsideProxyPickerViewModelFactory(
        bedsideProxyPickerUseCaseProvider, analyticsManagerProvider, appFlowProvider);
  }

  public static ViewModel provideBedsideProxyPickerViewModel$carecompanion_release(
      BedsideProxyContentUseCase bedsideProxyContentUseCase,
      AnalyticsManager2 analyticsManager2,
      AppFlow appFlow) {
    // A null from the module becomes a NullPointerException here and never reaches the activity.
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideBedsideProxyPickerViewModel(
            bedsideProxyContentUseCase, analyticsManager2, appFlow));
  }
}
