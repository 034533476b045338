/*
 * Builds the proxy picker's ProxyPickerUseCase from a ProxyPickerLocalRepository and a
 * MemberChatProvider. The repository input has the type ChatProxyPickerRepositoryFactory produces,
 * so the two factories can be chained. get() resolves both providers and forwards them to the
 * static method, which delegates to MemberServicesChatModule and rejects a null result.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberserviceschat.chatproxypicker.repository.local.ProxyPickerLocalRepository;
import org.kp.m.memberserviceschat.chatproxypicker.usecase.ProxyPickerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatProxyPickerUseCaseFactory implements Factory<ProxyPickerUseCase> {
  public final Provider<ProxyPickerLocalRepository> chatProxyPickerRepositoryProvider;

  public final Provider<MemberChatProvider> memberChatProviderProvider;

  public ChatProxyPickerUseCaseFactory(
      Provider<ProxyPickerLocalRepository> chatProxyPickerRepositoryProvider,
      Provider<MemberChatProvider> memberChatProviderProvider) {
    this.chatProxyPickerRepositoryProvider = chatProxyPickerRepositoryProvider;
    this.memberChatProviderProvider = memberChatProviderProvider;
  }

  @Override
  public ProxyPickerUseCase get() {
    // Both providers are resolved again on each call, so whether instances are reused depends on
    // those providers, not on this factory.
    return provideChatProxyPickerUseCase(chatProxyPickerRepositoryProvider.get(), memberChatProviderProvider.get());
  }

  public static ChatProxyPickerUseCaseFactory create(
      Provider<ProxyPickerLocalRepository> chatProxyPickerRepositoryProvider,
      Provider<MemberChatProvider> memberChatProviderProvider) {
    return new ChatProxyPickerUseCaseFactory(chatProxyPickerRepositoryProvider, memberChatProviderProvider);
  }

  /**
   * The argument order, repository then chat provider, mirrors the module method. The two types
   * differ, so a swap would not compile.
   */
  public static ProxyPickerUseCase provideChatProxyPickerUseCase(
      ProxyPickerLocalRepository proxyPickerLocalRepository, MemberChatProvider memberChatProvider) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideChatProxyPickerUseCase(proxyPickerLocalRepository, memberChatProvider));
  }
}
