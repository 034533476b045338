/*
 * Produces the Kana summary ViewModel from the same two inputs as KanaEmpanelmentViewModelFactory,
 * a KanaEmpanelmentInitialStateUseCase and a KaiserDeviceLog, but routes them to
 * providesKanaSummaryViewModel. create() stores the providers, get() resolves them on each call,
 * and the static method performs the null check.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.usecase.KanaEmpanelmentInitialStateUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KanaSummaryViewModelFactory implements Factory<ViewModel> {
  public final Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public KanaSummaryViewModelFactory(Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.useCaseProvider = useCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // Each get() makes a new call to the module, and the ViewModel comes back typed as the base
    // ViewModel class.
    return providesKanaSummaryViewModel(useCaseProvider.get(), logProvider.get());
  }

  public static KanaSummaryViewModelFactory create(
      Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
    return new KanaSummaryViewModelFactory(useCaseProvider, logProvider);
  }

  public static ViewModel providesKanaSummaryViewModel(KanaEmpanelmentInitialStateUseCase useCase,
      KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesKanaSummaryViewModel(useCase, log));
  }
}
