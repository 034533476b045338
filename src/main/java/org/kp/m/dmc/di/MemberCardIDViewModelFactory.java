/*
 * Supplies the member ID card ViewModel by passing analytics, the DMC use case, a
 * MemberIdCardDataSource, a device log and an app flow to
 * DmcDiModule.provideMemberCardIDViewModel. The constructor and create only store the module and
 * five providers. get resolves each provider per call and delegates to the static provide method,
 * which calls the module and throws if it returns null.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardDataSource;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberCardIDViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<DmcUseCase> dmcUseCaseProvider;

  /**
   * Yields the MemberIdCardDataSource that is passed to the module as its third argument.
   */
  public final Provider<MemberIdCardDataSource> memberIdCardUseCaseProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AppFlow> appFlowProvider;

  public MemberCardIDViewModelFactory(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<MemberIdCardDataSource> memberIdCardUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.dmcUseCaseProvider = dmcUseCaseProvider;
    this.memberIdCardUseCaseProvider = memberIdCardUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves all five providers on each call in the module method's parameter order; nothing is
    // cached in this class.
    return provideMemberCardIDViewModel(module, analyticsProvider.get(), dmcUseCaseProvider.get(), memberIdCardUseCaseProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static MemberCardIDViewModelFactory create(DmcDiModule module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<MemberIdCardDataSource> memberIdCardUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    // Static twin of the constructor with identical argument order.
    return new MemberCardIDViewModelFactory(module, analyticsProvider, dmcUseCaseProvider, memberIdCardUseCaseProvider, deviceLogProvider, appFlowProvider);
  }

  public static ViewModel provideMemberCardIDViewModel(DmcDiModule module,
      AnalyticsManager2 analyticsManager, DmcUseCase dmcUseCase,
      MemberIdCardDataSource memberIdCardDataSource, KaiserDeviceLog kaiserDeviceLog,
      AppFlow appFlow) {
    // A null ViewModel from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMemberCardIDViewModel(analyticsManager, dmcUseCase, memberIdCardDataSource, kaiserDeviceLog, appFlow));
  }
}
