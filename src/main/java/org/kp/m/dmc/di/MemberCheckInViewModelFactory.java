/*
 * Supplies the member check-in ViewModel by passing analytics, a MemberCheckInUseCase, a device
 * log and an app flow to DmcDiModule.provideMemberCheckInViewModel. The constructor and create
 * store the module and four providers. get resolves them on each call and delegates to the static
 * provide method, which calls the module and rejects a null result.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.dmc.membercheckin.usecase.MemberCheckInUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberCheckInViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  /**
   * Supplies the check-in use case that is passed to the module as its second argument.
   */
  public final Provider<MemberCheckInUseCase> memberCheckInUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AppFlow> appFlowProvider;

  public MemberCheckInViewModelFactory(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<MemberCheckInUseCase> memberCheckInUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.memberCheckInUseCaseProvider = memberCheckInUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is read again per call, in the module's parameter order, so repeated get
    // calls may yield distinct ViewModels if the module builds a new one each time.
    return provideMemberCheckInViewModel(module, analyticsProvider.get(), memberCheckInUseCaseProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static MemberCheckInViewModelFactory create(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<MemberCheckInUseCase> memberCheckInUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    return new MemberCheckInViewModelFactory(module, analyticsProvider, memberCheckInUseCaseProvider, deviceLogProvider, appFlowProvider);
  }

  public static ViewModel provideMemberCheckInViewModel(DmcDiModule module,
      AnalyticsManager2 analyticsManager, MemberCheckInUseCase memberCheckInUseCase,
      KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMemberCheckInViewModel(analyticsManager, memberCheckInUseCase, kaiserDeviceLog, appFlow));
  }
}
