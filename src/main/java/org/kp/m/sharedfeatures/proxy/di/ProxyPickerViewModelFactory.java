/*
 * Dagger-style factory that builds the proxy picker ViewModel from a ProxyPickerUseCase provider.
 * get() resolves the use case each time and delegates to ProxyViewModelModule's companion, so
 * every call yields whatever that module returns, and a null result throws.
 */
package org.kp.m.sharedfeatures.proxy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.sharedfeatures.proxy.usecase.ProxyPickerUseCase;

public final class ProxyPickerViewModelFactory implements Factory<ViewModel> {
  public final Provider<ProxyPickerUseCase> proxyUseCaseProvider;

  public ProxyPickerViewModelFactory(Provider<ProxyPickerUseCase> proxyUseCaseProvider) {
    this.proxyUseCaseProvider = proxyUseCaseProvider;
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static ProxyPickerViewModelFactory create(Provider<ProxyPickerUseCase> proxyUseCaseProvider) {
    return new ProxyPickerViewModelFactory(proxyUseCaseProvider);
  }

  public static ViewModel provideProxyPickerViewModel(
      ProxyPickerUseCase proxyPickerUseCase) {
    return Preconditions.checkNotNullFromProvides(ProxyViewModelModule.Companion.provideProxyPickerViewModel(proxyPickerUseCase));
  }

  @Override
  public ViewModel get() {
    return provideProxyPickerViewModel(proxyUseCaseProvider.get());
  }
}
