/*
 * Dagger-style factory that produces DefaultPharmacyUseCaseImpl from a single
 * PharmacyRemoteRepository provider; the provider is resolved on every get(), so each call builds
 * a new use case.
 */
package org.kp.m.sharedfeatures.pharmacylocator.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepository;

public final class UpdateDefaultPharmacyUseCaseFactory implements Factory<DefaultPharmacyUseCaseImpl> {
  public final Provider<PharmacyRemoteRepository> remoteRepositoryProvider;

  public UpdateDefaultPharmacyUseCaseFactory(
      Provider<PharmacyRemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static UpdateDefaultPharmacyUseCaseFactory create(Provider<PharmacyRemoteRepository> remoteRepositoryProvider) {
    return new UpdateDefaultPharmacyUseCaseFactory(remoteRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository; get() routes through it
   * as well.
   */
  public static DefaultPharmacyUseCaseImpl newInstance(
      PharmacyRemoteRepository remoteRepository) {
    return new DefaultPharmacyUseCaseImpl(remoteRepository);
  }

  @Override
  public DefaultPharmacyUseCaseImpl get() {
    return newInstance(remoteRepositoryProvider.get());
  }
}
