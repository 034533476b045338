/*
 * Supplies MemberPhotoRepositoryImpl objects to Dagger under the remote data source's factory
 * name. The four providers are stored at construction. get reads each one, casts it, and hands the
 * values to newInstance, which calls the repository constructor in this order: request executor,
 * user session, build configuration, logger. Nothing is cached, so every get returns a new
 * repository.
 */
package org.kp.m.dmc.memberphoto.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The provider fields are raw, so only the casts in get tie each one to its type.
 */
public final class MemberPhotoRemoteDataSourceFactory implements Factory {
  public final Provider configuration;

  public final Provider deviceLogger;

  public final Provider remoteService;

  public final Provider userSessionUseCase;

  public MemberPhotoRemoteDataSourceFactory(Provider<RequestExecutor> remoteServiceProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    this.remoteService = remoteServiceProvider;
    this.userSessionUseCase = userSessionUseCaseProvider;
    this.configuration = configurationProvider;
    this.deviceLogger = deviceLoggerProvider;
  }

  public static MemberPhotoRemoteDataSourceFactory create(Provider<RequestExecutor> remoteServiceProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLoggerProvider) {
    return new MemberPhotoRemoteDataSourceFactory(remoteServiceProvider, userSessionUseCaseProvider, configurationProvider, deviceLoggerProvider);
  }

  public static MemberPhotoRepositoryImpl newInstance(RequestExecutor remoteService, UserSessionManager userSessionUseCase, BuildConfiguration configuration, KaiserDeviceLog deviceLogger) {
    return new MemberPhotoRepositoryImpl(remoteService, userSessionUseCase, configuration, deviceLogger);
  }

  @Override
  public MemberPhotoRepositoryImpl get() {
    // Each call queries all four providers again, so whether values are shared depends on the
    // providers' own scopes.
    return newInstance((RequestExecutor)this.remoteService.get(), (UserSessionManager)this.userSessionUseCase.get(), (BuildConfiguration)this.configuration.get(), (KaiserDeviceLog)this.deviceLogger.get());
  }
}
