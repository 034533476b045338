/*
 * Supplies a MobileAlertsLocalSource from a no-input SessionModule.SessionProviders method and
 * rejects a null result with NullPointerException; because the factory has no fields, create()
 * returns the single shared instance held in InstanceHolder.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.session.repository.local.MobileAlertsLocalSource;

public final class ImportantAlertLocalRepositoryFactory implements Factory<MobileAlertsLocalSource> {
  @Override
  public MobileAlertsLocalSource get() {
    // Nothing is cached in this factory: each get() calls the module method again.
    return providesImportantAlertLocalRepository();
  }

  public static ImportantAlertLocalRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MobileAlertsLocalSource providesImportantAlertLocalRepository() {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesImportantAlertLocalRepository());
  }

  public abstract static class InstanceHolder {
    public static final ImportantAlertLocalRepositoryFactory INSTANCE = new ImportantAlertLocalRepositoryFactory();

    public static ImportantAlertLocalRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
