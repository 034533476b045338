/*
 * Supplies the questionnaire ViewModel from AppointmentsDiModule, built from a
 * QuestionnaireUrlBuilder, the build configuration and the appointment local store. Each get()
 * resolves the three providers and passes the values through the static provide method, which
 * rejects a null result.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.commons.util.QuestionnaireUrlBuilder;
import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

public final class ApptQuestionnaireViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<QuestionnaireUrlBuilder> utilProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<AppointmentLocalStore> localRepositoryProvider;

  public ApptQuestionnaireViewModelFactory(AppointmentsDiModule component,
      Provider<QuestionnaireUrlBuilder> utilProvider, Provider<BuildConfiguration> configProvider,
      Provider<AppointmentLocalStore> localRepositoryProvider) {
    this.component = component;
    this.utilProvider = utilProvider;
    this.configProvider = configProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Resolution order is URL builder, configuration, then local store; if an earlier provider
    // throws, the later ones are never asked.
    return provideApptQuestionnaireViewModel(component, utilProvider.get(), configProvider.get(), localRepositoryProvider.get());
  }

  public static ApptQuestionnaireViewModelFactory create(AppointmentsDiModule component,
      Provider<QuestionnaireUrlBuilder> utilProvider, Provider<BuildConfiguration> configProvider,
      Provider<AppointmentLocalStore> localRepositoryProvider) {
    return new ApptQuestionnaireViewModelFactory(component, utilProvider, configProvider, localRepositoryProvider);
  }

  public static ViewModel provideApptQuestionnaireViewModel(AppointmentsDiModule instance,
      QuestionnaireUrlBuilder utilProvider, BuildConfiguration configProvider,
      AppointmentLocalStore localRepositoryProvider) {
    // The parameter names end in Provider but hold resolved values, not providers; a null
    // ViewModel from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApptQuestionnaireViewModel(utilProvider, configProvider, localRepositoryProvider));
  }
}
