/*
 * Dagger factory that builds an EncryptedCsnIdRepositoryImpl from a session manager, a build
 * configuration and a helper provider. get() resolves the first two providers when called but
 * passes the helper provider on unresolved, so the repository decides when, or whether, to call
 * it.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

public final class EpicRemoteRepositoryFactory implements Factory {
  public final Provider<SessionManager> commonsProvider;
  public final Provider<BuildConfiguration> buildConfigProvider;
  public final Provider helperProvider;

  @Override
  public EncryptedCsnIdRepositoryImpl get() {
    // Each call resolves the providers again and constructs a new repository; nothing is cached
    // here.
    return newInstance(commonsProvider.get(), buildConfigProvider.get(), helperProvider);
  }

  public EpicRemoteRepositoryFactory(
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> buildConfigProvider,
      Provider helperProvider) {
    this.commonsProvider = commonsProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.helperProvider = helperProvider;
  }

  public static EpicRemoteRepositoryFactory create(
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> buildConfigProvider,
      Provider helperProvider) {
    return new EpicRemoteRepositoryFactory(commonsProvider, buildConfigProvider, helperProvider);
  }

  /**
   * Static path for building the repository when the session manager and configuration are already
   * resolved.
   */
  public static EncryptedCsnIdRepositoryImpl newInstance(SessionManager commons, BuildConfiguration buildConfig, Provider helperProvider) {
    return new EncryptedCsnIdRepositoryImpl(commons, buildConfig, helperProvider);
  }
}
