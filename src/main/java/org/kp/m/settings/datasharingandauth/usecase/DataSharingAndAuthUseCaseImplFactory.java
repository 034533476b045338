package org.kp.m.settings.datasharingandauth.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;

/**
 * Dagger factory that builds DataSharingAndAuthUseCaseImpl from an AemContentRepository provider.
 */
public final class DataSharingAndAuthUseCaseImplFactory implements Factory<DataSharingAndAuthUseCaseImpl> {
  public final Provider<AemContentRepository> repositoryProvider;

  public DataSharingAndAuthUseCaseImplFactory(Provider<AemContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataSharingAndAuthUseCaseImpl get() {
    // Each call asks the provider again and builds a new use case; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static DataSharingAndAuthUseCaseImplFactory create(Provider<AemContentRepository> repositoryProvider) {
    return new DataSharingAndAuthUseCaseImplFactory(repositoryProvider);
  }

  public static DataSharingAndAuthUseCaseImpl newInstance(AemContentRepository repository) {
    return new DataSharingAndAuthUseCaseImpl(repository);
  }
}
