/*
 * Supplies the AlertMessageRemoteDataSource by resolving a content repository from its provider
 * and passing it to the module's providesRegionalAlertRemoteRepository, with a null result
 * rejected. Its output is the remote input of RegionalAlertUseCaseFactory, and the content
 * repository type is shared with PharmacyLocatorUseCaseFactory.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.locator.alertMessage.repository.remote.AlertMessageRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionalAlertRemoteRepositoryFactory implements Factory<AlertMessageRemoteDataSource> {
  public final LocatorDiModule module;

  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public RegionalAlertRemoteRepositoryFactory(LocatorDiModule module,
      Provider<AemContentRepository> commonsRepositoryProvider) {
    this.module = module;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
  }

  @Override
  public AlertMessageRemoteDataSource get() {
    // The repository is resolved on every get(); this class keeps no instance between calls.
    return providesRegionalAlertRemoteRepository(module, commonsRepositoryProvider.get());
  }

  public static RegionalAlertRemoteRepositoryFactory create(LocatorDiModule module,
      Provider<AemContentRepository> commonsRepositoryProvider) {
    return new RegionalAlertRemoteRepositoryFactory(module, commonsRepositoryProvider);
  }

  public static AlertMessageRemoteDataSource providesRegionalAlertRemoteRepository(
      LocatorDiModule module, AemContentRepository commonsRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesRegionalAlertRemoteRepository(commonsRepository));
  }
}
