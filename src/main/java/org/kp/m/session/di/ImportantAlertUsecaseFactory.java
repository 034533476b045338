/*
 * Supplies an AlertsUseCase from a MobileAlertsLocalSource, the type
 * ImportantAlertLocalRepositoryFactory produces, and a SessionManager. get() resolves the local
 * source first and the SessionManager second, then hands both to the static
 * providesImportantAlertUsecase. That method forwards them to SessionModule.SessionProviders and
 * turns a null result into a NullPointerException. Only the providers are kept, so each get()
 * builds from freshly resolved inputs.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.session.repository.local.MobileAlertsLocalSource;
import org.kp.m.session.usecase.AlertsUseCase;

public final class ImportantAlertUsecaseFactory implements Factory<AlertsUseCase> {
  public final Provider<MobileAlertsLocalSource> alertRepositoryProvider;

  public final Provider<SessionManager> commonsQualifierProvider;

  public ImportantAlertUsecaseFactory(Provider<MobileAlertsLocalSource> alertRepositoryProvider,
      Provider<SessionManager> commonsQualifierProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.commonsQualifierProvider = commonsQualifierProvider;
  }

  @Override
  public AlertsUseCase get() {
    return providesImportantAlertUsecase(alertRepositoryProvider.get(), commonsQualifierProvider.get());
  }

  public static ImportantAlertUsecaseFactory create(
      Provider<MobileAlertsLocalSource> alertRepositoryProvider,
      Provider<SessionManager> commonsQualifierProvider) {
    return new ImportantAlertUsecaseFactory(alertRepositoryProvider, commonsQualifierProvider);
  }

  public static AlertsUseCase providesImportantAlertUsecase(
      MobileAlertsLocalSource alertRepository, SessionManager commonsQualifier) {
    // The parameter order here must match the module method's: local source first, then
    // SessionManager.
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesImportantAlertUsecase(alertRepository, commonsQualifier));
  }
}
