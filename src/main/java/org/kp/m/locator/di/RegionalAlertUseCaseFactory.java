/*
 * Combines a local and a remote alert message data source into an AlertMessageUseCase. get()
 * resolves the local source, then the remote one, and the static method hands both to the module's
 * providesRegionalAlertUseCase, throwing on null. The two inputs are the types built by
 * RegionalAlertLocalRepositoryFactory and RegionalAlertRemoteRepositoryFactory.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locator.alertMessage.repository.local.AlertMessageLocalDataSource;
import org.kp.m.locator.alertMessage.repository.remote.AlertMessageRemoteDataSource;
import org.kp.m.locator.alertMessage.usecase.AlertMessageUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionalAlertUseCaseFactory implements Factory<AlertMessageUseCase> {
  public final LocatorDiModule module;

  public final Provider<AlertMessageLocalDataSource> localRepositoryProvider;

  public final Provider<AlertMessageRemoteDataSource> remoteRepositoryProvider;

  public RegionalAlertUseCaseFactory(LocatorDiModule module,
      Provider<AlertMessageLocalDataSource> localRepositoryProvider,
      Provider<AlertMessageRemoteDataSource> remoteRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public AlertMessageUseCase get() {
    // Local is resolved before remote because arguments are evaluated left to right; if the local
    // provider throws, the remote provider is never called.
    return providesRegionalAlertUseCase(module, localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static RegionalAlertUseCaseFactory create(LocatorDiModule module,
      Provider<AlertMessageLocalDataSource> localRepositoryProvider,
      Provider<AlertMessageRemoteDataSource> remoteRepositoryProvider) {
    return new RegionalAlertUseCaseFactory(module, localRepositoryProvider, remoteRepositoryProvider);
  }

  public static AlertMessageUseCase providesRegionalAlertUseCase(LocatorDiModule module,
      AlertMessageLocalDataSource localRepository, AlertMessageRemoteDataSource remoteRepository) {
    // The argument order is local then remote, matching the module method's parameters.
    return Preconditions.checkNotNullFromProvides(module.providesRegionalAlertUseCase(localRepository, remoteRepository));
  }
}
