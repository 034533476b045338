/*
 * Supplies the AlertMessageLocalDataSource from the module's no-argument
 * providesRegionalAlertLocalRepository and throws if it returns null. It is one of the two inputs
 * RegionalAlertUseCaseFactory combines.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.locator.alertMessage.repository.local.AlertMessageLocalDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionalAlertLocalRepositoryFactory implements Factory<AlertMessageLocalDataSource> {
  public final LocatorDiModule module;

  public RegionalAlertLocalRepositoryFactory(LocatorDiModule module) {
    this.module = module;
  }

  @Override
  public AlertMessageLocalDataSource get() {
    // There are no providers to resolve; each call asks the module directly.
    return providesRegionalAlertLocalRepository(module);
  }

  public static RegionalAlertLocalRepositoryFactory create(LocatorDiModule module) {
    return new RegionalAlertLocalRepositoryFactory(module);
  }

  public static AlertMessageLocalDataSource providesRegionalAlertLocalRepository(
      LocatorDiModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRegionalAlertLocalRepository());
  }
}
