/*
 * Builds the EnlargeImageUseCase from a ChatLocalStorage and the Android Application. The storage
 * has the type ChatIntentLocalRepositoryFactory provides, so that factory can feed this one, which
 * in turn feeds EnlargeImageViewModelFactory. get() resolves both providers each time and
 * delegates to MemberServicesChatModule.providesEnlargeImageUseCase. That call is null-checked
 * with checkNotNullFromProvides.
 */
package org.kp.m.memberserviceschat.di;

import android.app.Application;

import org.kp.m.memberserviceschat.enlargeimageview.usecase.EnlargeImageUseCase;
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnlargeImageUseCaseFactory implements Factory<EnlargeImageUseCase> {
  public final Provider<ChatLocalStorage> chatIntentLocalRepositoryProvider;

  public final Provider<Application> applicationProvider;

  public EnlargeImageUseCaseFactory(Provider<ChatLocalStorage> chatIntentLocalRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.chatIntentLocalRepositoryProvider = chatIntentLocalRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnlargeImageUseCase get() {
    // Storage is fetched first and the application second, matching the module method's parameter
    // order.
    return providesEnlargeImageUseCase(chatIntentLocalRepositoryProvider.get(), applicationProvider.get());
  }

  public static EnlargeImageUseCaseFactory create(
      Provider<ChatLocalStorage> chatIntentLocalRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new EnlargeImageUseCaseFactory(chatIntentLocalRepositoryProvider, applicationProvider);
  }

  public static EnlargeImageUseCase providesEnlargeImageUseCase(
      ChatLocalStorage chatIntentLocalRepository, Application application) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesEnlargeImageUseCase(chatIntentLocalRepository, application));
  }
}
