/*
 * Provides the EnvironmentInteractor for Dagger by delegating to CoreModule. get pulls a
 * LocalEnvironmentStore and an EnvironmentRepository from the two providers.
 * provideEnvironmentInteractor then passes both to the module method and checks the result for
 * null.
 */
package org.kp.mdk.kpmario.library.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor;
import org.kp.mdk.kpmario.library.core.local.LocalEnvironmentStore;
import org.kp.mdk.kpmario.library.core.remote.EnvironmentRepository;

public final class EnvironmentInteractorFactory implements Factory {
  public final CoreModule module;

  public final Provider localRepositoryProvider;

  public final Provider remoteRepositoryProvider;

  public EnvironmentInteractorFactory(CoreModule module, Provider localRepositoryProvider,
      Provider remoteRepositoryProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public EnvironmentInteractor get() {
    // The local provider comes first and the remote one second. Each get call reads both providers
    // again, so any caching comes from how those providers were wrapped.
    return provideEnvironmentInteractor(module, (LocalEnvironmentStore) localRepositoryProvider.get(), (EnvironmentRepository) remoteRepositoryProvider.get());
  }

  public static EnvironmentInteractorFactory create(CoreModule module,
      Provider localRepositoryProvider, Provider remoteRepositoryProvider) {
    return new EnvironmentInteractorFactory(module, localRepositoryProvider, remoteRepositoryProvider);
  }

  public static EnvironmentInteractor provideEnvironmentInteractor(CoreModule instance,
      LocalEnvironmentStore localEnvironmentStore,
      EnvironmentRepository remoteEnvironmentProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentInteractor(localEnvironmentStore, remoteEnvironmentProvider));
  }
}
