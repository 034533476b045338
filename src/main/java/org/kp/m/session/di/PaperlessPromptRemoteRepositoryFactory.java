/*
 * Supplies a PaperlessPromptRemoteSource, one of the inputs LoginUseCaseFactory takes, from a
 * RequestExecutor, a SessionManager, a build configuration, a Gson instance and a device log. The
 * constructor or create() stores the five providers. get() resolves them in field order and passes
 * the values to the static providePaperlessPromptRemoteRepository, which forwards them to
 * SessionModule.SessionProviders. Nothing resolved is kept, so each get() yields whatever the
 * module method builds from freshly resolved inputs.
 */
package org.kp.m.session.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.session.repository.remote.PaperlessPromptRemoteSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaperlessPromptRemoteRepositoryFactory implements Factory<PaperlessPromptRemoteSource> {
  public final Provider<RequestExecutor> networkServiceProvider;

  public final Provider<SessionManager> commonsQualifierProvider;

  /**
   * Supplies the BuildConfiguration, passed third, after the SessionManager and before Gson.
   */
  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public PaperlessPromptRemoteRepositoryFactory(Provider<RequestExecutor> networkServiceProvider,
      Provider<SessionManager> commonsQualifierProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.commonsQualifierProvider = commonsQualifierProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public PaperlessPromptRemoteSource get() {
    // Java evaluates these provider calls left to right, so if one throws, the providers after it
    // are never asked and no source is built.
    return providePaperlessPromptRemoteRepository(networkServiceProvider.get(), commonsQualifierProvider.get(), configurationProvider.get(), gsonProvider.get(), deviceLogProvider.get());
  }

  public static PaperlessPromptRemoteRepositoryFactory create(
      Provider<RequestExecutor> networkServiceProvider,
      Provider<SessionManager> commonsQualifierProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Does the same as the constructor; callers can use either.
    return new PaperlessPromptRemoteRepositoryFactory(networkServiceProvider, commonsQualifierProvider, configurationProvider, gsonProvider, deviceLogProvider);
  }

  /**
   * Argument order must match SessionModule.SessionProviders.providePaperlessPromptRemoteRepository. A
   * null result throws NullPointerException instead of being returned.
   */
  public static PaperlessPromptRemoteSource providePaperlessPromptRemoteRepository(
      RequestExecutor networkService, SessionManager commonsQualifier,
      BuildConfiguration configuration, Gson gson, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providePaperlessPromptRemoteRepository(networkService, commonsQualifier, configuration, gson, deviceLog));
  }
}
