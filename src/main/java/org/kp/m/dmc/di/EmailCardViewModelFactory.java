/*
 * Supplies the email-card ViewModel by passing an EmailCardUseCase, a BitmapCache, a device log
 * and an app flow to DmcDiModule.provideEmailCardViewModel. The constructor and create store the
 * module and the four providers. get resolves them on every call and hands them to the static
 * provide method, which calls the module and rejects a null result.
 */
package org.kp.m.dmc.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.dmc.emailcard.usecase.EmailCardUseCase;
import org.kp.m.dmc.emailcard.viewmodel.BitmapCache;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EmailCardViewModelFactory implements Factory<ViewModel> {
  public final DmcDiModule module;

  public final Provider<EmailCardUseCase> emailCardUseCaseProvider;

  /**
   * Yields the BitmapCache that is passed to the module as its second argument.
   */
  public final Provider<BitmapCache> emailCardViewModelProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AppFlow> appFlowProvider;

  public EmailCardViewModelFactory(DmcDiModule module,
      Provider<EmailCardUseCase> emailCardUseCaseProvider,
      Provider<BitmapCache> emailCardViewModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.module = module;
    this.emailCardUseCaseProvider = emailCardUseCaseProvider;
    this.emailCardViewModelProvider = emailCardViewModelProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read in module parameter order on each call, so the cache and use case come
    // from whatever those providers return at that moment.
    return provideEmailCardViewModel(module, emailCardUseCaseProvider.get(), emailCardViewModelProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static EmailCardViewModelFactory create(DmcDiModule module,
      Provider<EmailCardUseCase> emailCardUseCaseProvider,
      Provider<BitmapCache> emailCardViewModelProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    return new EmailCardViewModelFactory(module, emailCardUseCaseProvider, emailCardViewModelProvider, deviceLogProvider, appFlowProvider);
  }

  public static ViewModel provideEmailCardViewModel(DmcDiModule module,
      EmailCardUseCase emailCardUseCase, BitmapCache bitmapCache, KaiserDeviceLog kaiserDeviceLog,
      AppFlow appFlow) {
    // A null ViewModel from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideEmailCardViewModel(emailCardUseCase, bitmapCache, kaiserDeviceLog, appFlow));
  }
}
