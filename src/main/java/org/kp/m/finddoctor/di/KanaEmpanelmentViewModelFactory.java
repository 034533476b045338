/*
 * Produces the ViewModel for the Kana empanelment screen from a KanaEmpanelmentInitialStateUseCase
 * and a KaiserDeviceLog. The graph wraps the two providers via create(), and each get() resolves
 * both and passes them to FindDoctorModule.Companion.providesKanaEmpanelmentViewModel. The result
 * is typed only as the base ViewModel.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.usecase.KanaEmpanelmentInitialStateUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KanaEmpanelmentViewModelFactory implements Factory<ViewModel> {
  public final Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public KanaEmpanelmentViewModelFactory(Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.useCaseProvider = useCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // The use case is resolved before the log, matching the parameter order of the module method.
    return providesKanaEmpanelmentViewModel(useCaseProvider.get(), logProvider.get());
  }

  public static KanaEmpanelmentViewModelFactory create(
      Provider<KanaEmpanelmentInitialStateUseCase> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
    return new KanaEmpanelmentViewModelFactory(useCaseProvider, logProvider);
  }

  public static ViewModel providesKanaEmpanelmentViewModel(
      KanaEmpanelmentInitialStateUseCase useCase, KaiserDeviceLog log) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesKanaEmpanelmentViewModel(useCase, log));
  }
}
