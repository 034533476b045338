/*
 * Builds the landing use case implementation for Dagger. It holds four providers: Gson, the
 * pharmacy landing remote repository, the transfer local repository and the API status
 * observables. Each get() resolves all four and passes them through newInstance to the
 * RxTransferLandingScreenUseCaseImpl constructor. The factory produces that concrete class, not
 * the RxTransferLandingUseCase interface.
 */
package org.kp.m.rxtransfer.landingscreen.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.rxtransfer.repository.local.RxTransferLocalRepository;

public final class RxTransferLandingUseCaseFactory implements Factory<RxTransferLandingScreenUseCaseImpl> {
  /**
   * Provides the Gson that the use case is built with.
   */
  public final Provider<Gson> gsonProvider;

  /**
   * Source of the remote repository that the landing screen's content is fetched through.
   */
  public final Provider<PharmacyLandingRemoteRepository> remoteRepositoryProvider;

  /**
   * Source of the local repository for transfer data.
   */
  public final Provider<RxTransferLocalRepository> localRepositoryProvider;

  /**
   * Source of the observables handed to the use case for API status.
   */
  public final Provider<PharmacyApiStatusObservables> observablesProvider;

  public RxTransferLandingUseCaseFactory(Provider<Gson> gsonProvider,
      Provider<PharmacyLandingRemoteRepository> remoteRepositoryProvider,
      Provider<RxTransferLocalRepository> localRepositoryProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider) {
    this.gsonProvider = gsonProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public RxTransferLandingScreenUseCaseImpl get() {
    // Every call builds a new use case from freshly resolved dependencies, with no caching here.
    // The order is Gson, remote, local, then observables, matching the constructor.
    return newInstance(gsonProvider.get(), remoteRepositoryProvider.get(), localRepositoryProvider.get(), observablesProvider.get());
  }

  public static RxTransferLandingUseCaseFactory create(Provider<Gson> gsonProvider,
      Provider<PharmacyLandingRemoteRepository> remoteRepositoryProvider,
      Provider<RxTransferLocalRepository> localRepositoryProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider) {
    // A new factory per call, because each one wraps the caller's providers.
    return new RxTransferLandingUseCaseFactory(gsonProvider, remoteRepositoryProvider, localRepositoryProvider, observablesProvider);
  }

  public static RxTransferLandingScreenUseCaseImpl newInstance(Gson gson,
      PharmacyLandingRemoteRepository landingScreenRemoteRepository,
      RxTransferLocalRepository rxTransferLocalRepository, PharmacyApiStatusObservables observables) {
    // The constructor arguments must stay in this order. Swapping the two repositories would fail
    // to compile only if their types differ, which they do here.
    return new RxTransferLandingScreenUseCaseImpl(gson, landingScreenRemoteRepository, rxTransferLocalRepository, observables);
  }
}
