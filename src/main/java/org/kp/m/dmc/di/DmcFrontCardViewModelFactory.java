/*
 * Supplies the front-card ViewModel by passing the member ID card details use case, a user session
 * manager, the DMC use case, the member photo use case, analytics, a device log and an app flow to
 * DmcDiModule.provideDmcFrontCardViewModel. Constructing it through create or the constructor only
 * captures the module and seven providers. Each get call resolves every provider and forwards the
 * values to the static provide method, which calls the module and rejects a null result. It has
 * the largest dependency list of the ViewModel factories here, so keeping argument order aligned
 * across all four signatures matters most when a parameter is added.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.dmc.memberidcard.details.usecase.MemberIdCardDetailsUseCase;
import org.kp.m.dmc.memberphoto.usecase.MemberPhotoUseCase;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DmcFrontCardViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  /**
   * Supplies the details use case that is forwarded as the module's first argument.
   */
  public final Provider<MemberIdCardDetailsUseCase> memberIdCardUseCaseProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<DmcUseCase> dmcUseCaseProvider;

  public final Provider<MemberPhotoUseCase> memberPhotoUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Last parameter in every signature of this class; adding a dependency means extending the
   * constructor, create, get and the static method together.
   */
  public final Provider<AppFlow> appFlowProvider;

  public DmcFrontCardViewModelFactory(DmcDiModule module,
      Provider<MemberIdCardDetailsUseCase> memberIdCardUseCaseProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<MemberPhotoUseCase> memberPhotoUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.memberIdCardUseCaseProvider = memberIdCardUseCaseProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.dmcUseCaseProvider = dmcUseCaseProvider;
    this.memberPhotoUseCaseProvider = memberPhotoUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves all seven providers on each call, in the module method's parameter order; the seven
    // types all differ, so a misordered argument fails to compile instead of silently passing the
    // wrong object.
    return provideDmcFrontCardViewModel(module, memberIdCardUseCaseProvider.get(), userSessionUseCaseProvider.get(), dmcUseCaseProvider.get(), memberPhotoUseCaseProvider.get(), analyticsProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static DmcFrontCardViewModelFactory create(DmcDiModule module,
      Provider<MemberIdCardDetailsUseCase> memberIdCardUseCaseProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<MemberPhotoUseCase> memberPhotoUseCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider, Provider<AppFlow> appFlowProvider) {
    // Argument order matches the constructor exactly.
    return new DmcFrontCardViewModelFactory(module, memberIdCardUseCaseProvider, userSessionUseCaseProvider, dmcUseCaseProvider, memberPhotoUseCaseProvider, analyticsProvider, deviceLogProvider, appFlowProvider);
  }

  public static ViewModel provideDmcFrontCardViewModel(DmcDiModule module,
      MemberIdCardDetailsUseCase memberIdCardUseCase, UserSessionManager userSessionManager,
      DmcUseCase dmcUseCase, MemberPhotoUseCase memberPhotoUseCase,
      AnalyticsManager2 analyticsManager, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
    // checkNotNullFromProvides turns a null ViewModel from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDmcFrontCardViewModel(memberIdCardUseCase, userSessionManager, dmcUseCase, memberPhotoUseCase, analyticsManager, kaiserDeviceLog, appFlow));
  }
}
