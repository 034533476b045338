/*
 * Supplies the ViewModel that MessagesDiModule.MessagesProviders.providesSubCategoryViewModel
 * builds from a CreateMessageUseCase and a log. Each get() resolves the use case provider before
 * the log provider and passes both through the static provide method. That method throws
 * NullPointerException on a null result.
 */
package org.kp.m.messages.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SubCategoryViewModelFactory implements Factory<ViewModel> {
  /**
   * This is the same use case type RecommendationsViewModelFactory takes. Whether both receive one
   * instance depends on scoping in the graph.
   */
  public final Provider<CreateMessageUseCase> createMessageUseCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public SubCategoryViewModelFactory(
      Provider<CreateMessageUseCase> createMessageUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.createMessageUseCaseProvider = createMessageUseCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    return providesSubCategoryViewModel(createMessageUseCaseProvider.get(), logProvider.get());
  }

  public static SubCategoryViewModelFactory create(
      Provider<CreateMessageUseCase> createMessageUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    // Stores the providers without resolving them.
    return new SubCategoryViewModelFactory(createMessageUseCaseProvider, logProvider);
  }

  public static ViewModel providesSubCategoryViewModel(
      CreateMessageUseCase createMessageUseCase, KaiserDeviceLog log) {
    return checkNotNullFromProvides(MessagesDiModule.MessagesProviders.providesSubCategoryViewModel(createMessageUseCase, log));
  }
}
