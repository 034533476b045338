/*
 * Supplies DnpEnvironmentUseCaseImpl instances to Dagger. create wraps the two providers, and get
 * pulls a BuildConfiguration and a DnpEnvironmentLocalSource from them and passes both to
 * newInstance, which calls the constructor. newInstance can also be called with ready objects,
 * which skips the providers. The providers are raw types, so get casts each result, and a provider
 * that yields another type fails with ClassCastException when get runs.
 */
package org.kp.m.memberserviceschat.environment.usecase;

import dagger.internal.Factory;

import org.kp.m.configuration.BuildConfiguration;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new DnpEnvironmentUseCaseImpl from the two providers, so no
 * instance is cached here.
 */
public final class DnpEnvironmentUseCaseFactory implements Factory {
  public final Provider configurationProvider;
  public final Provider localSourceProvider;

  public DnpEnvironmentUseCaseFactory(Provider configurationProvider,
      Provider localSourceProvider) {
    this.configurationProvider = configurationProvider;
    this.localSourceProvider = localSourceProvider;
  }

  public static DnpEnvironmentUseCaseFactory create(Provider configurationProvider,
      Provider localSourceProvider) {
    return new DnpEnvironmentUseCaseFactory(configurationProvider, localSourceProvider);
  }

  public static DnpEnvironmentUseCaseImpl newInstance(BuildConfiguration configuration, org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource localSource) {
    return new DnpEnvironmentUseCaseImpl(configuration, localSource);
  }

  @Override
  public DnpEnvironmentUseCaseImpl get() {
    return newInstance(
        (BuildConfiguration) this.configurationProvider.get(),
        (org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource) this.localSourceProvider.get());
  }
}
