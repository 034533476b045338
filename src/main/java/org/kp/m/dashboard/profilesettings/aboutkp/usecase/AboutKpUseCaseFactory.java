/*
 * Builds a new AboutKpUseCaseImpl on each get() from an AboutKpRepository pulled from the stored
 * provider; newInstance accepts an existing repository instead.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpRepository;

public final class AboutKpUseCaseFactory implements Factory {
  public final Provider repositoryProvider;

  public AboutKpUseCaseFactory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AboutKpUseCaseFactory create(Provider repositoryProvider) {
    return new AboutKpUseCaseFactory(repositoryProvider);
  }

  public static AboutKpUseCaseImpl newInstance(AboutKpRepository repository) {
    return new AboutKpUseCaseImpl(repository);
  }

  @Override
  public AboutKpUseCaseImpl get() {
    // The raw provider's value is cast here, so a wrong type surfaces as ClassCastException on
    // get().
    return newInstance((AboutKpRepository) repositoryProvider.get());
  }
}
