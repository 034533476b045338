/*
 * Produces the enlarge-image screen's ViewModel from an EnlargeImageUseCase, the type
 * EnlargeImageUseCaseFactory builds. Each get() fetches the use case and delegates to
 * MemberServicesChatModule.provideEnlargeImageViewModel. A null result is turned into a
 * NullPointerException. create() makes a new factory per call.
 */
package org.kp.m.memberserviceschat.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.memberserviceschat.enlargeimageview.usecase.EnlargeImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnlargeImageViewModelFactory implements Factory<ViewModel> {
  public final Provider<EnlargeImageUseCase> enlargeImageUseCaseProvider;

  public EnlargeImageViewModelFactory(
      Provider<EnlargeImageUseCase> enlargeImageUseCaseProvider) {
    this.enlargeImageUseCaseProvider = enlargeImageUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideEnlargeImageViewModel(enlargeImageUseCaseProvider.get());
  }

  public static EnlargeImageViewModelFactory create(
      Provider<EnlargeImageUseCase> enlargeImageUseCaseProvider) {
    return new EnlargeImageViewModelFactory(enlargeImageUseCaseProvider);
  }

  public static ViewModel provideEnlargeImageViewModel(EnlargeImageUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.provideEnlargeImageViewModel(useCase));
  }
}
