/*
 * Builds MemberIDCardUseCaseImpl instances for Dagger from eight providers. The constructor or
 * create stores the providers. get then pulls one value from each provider, casts it to its type,
 * and passes the values to newInstance in the order the use case constructor takes them. No
 * instance is cached here, so each get call makes a new use case and asks every provider again.
 */
package org.kp.m.dmc.memberidcard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.dmc.memberidcard.repository.remote.MemberIdCardRemoteSource;
import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The provider fields are raw types, so get must cast each value. A provider that yields the wrong
 * type fails with a ClassCastException at that call.
 */
public final class MemberIdCardUseCaseImplFactory implements Factory {
  public final Provider appFlow;

  public final Provider commonsRepository;

  public final Provider deviceLogger;

  public final Provider dmcUseCase;

  public final Provider dynatraceTracker;

  public final Provider localDataSource;

  public final Provider remoteDataSource;

  public final Provider userSessionUseCase;

  public MemberIdCardUseCaseImplFactory(Provider<MemberIdCardRemoteSource> remoteDataSourceProvider, Provider<DmcLocalDataSource> localDataSourceProvider, Provider<DmcUseCase> dmcUseCaseProvider, Provider<AemContentRepository> commonsRepositoryProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<KaiserDeviceLog> deviceLoggerProvider, Provider<TraceManager> dynatraceTrackerProvider, Provider<AppFlow> appFlowProvider) {
    this.remoteDataSource = remoteDataSourceProvider;
    this.localDataSource = localDataSourceProvider;
    this.dmcUseCase = dmcUseCaseProvider;
    this.commonsRepository = commonsRepositoryProvider;
    this.userSessionUseCase = userSessionUseCaseProvider;
    this.deviceLogger = deviceLoggerProvider;
    this.dynatraceTracker = dynatraceTrackerProvider;
    this.appFlow = appFlowProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and keeps no shared state.
   */
  public static MemberIdCardUseCaseImplFactory create(Provider<MemberIdCardRemoteSource> remoteDataSourceProvider, Provider<DmcLocalDataSource> localDataSourceProvider, Provider<DmcUseCase> dmcUseCaseProvider, Provider<AemContentRepository> commonsRepositoryProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<KaiserDeviceLog> deviceLoggerProvider, Provider<TraceManager> dynatraceTrackerProvider, Provider<AppFlow> appFlowProvider) {
    return new MemberIdCardUseCaseImplFactory(remoteDataSourceProvider, localDataSourceProvider, dmcUseCaseProvider, commonsRepositoryProvider, userSessionUseCaseProvider, deviceLoggerProvider, dynatraceTrackerProvider, appFlowProvider);
  }

  /**
   * Calls the use case constructor directly with ready values. get funnels into here, so any
   * change to the constructor's parameters must be mirrored both here and in get.
   */
  public static MemberIDCardUseCaseImpl newInstance(MemberIdCardRemoteSource remoteDataSource, DmcLocalDataSource localDataSource, DmcUseCase dmcUseCase, AemContentRepository commonsRepository, UserSessionManager userSessionUseCase, KaiserDeviceLog deviceLogger, TraceManager dynatraceTracker, AppFlow appFlow) {
    return new MemberIDCardUseCaseImpl(remoteDataSource, localDataSource, dmcUseCase, commonsRepository, userSessionUseCase, deviceLogger, dynatraceTracker, appFlow);
  }

  @Override
  public MemberIDCardUseCaseImpl get() {
    // Each provider's get runs on every call, so whether values are shared between use cases
    // depends on the providers' own scopes.
    return newInstance((MemberIdCardRemoteSource)this.remoteDataSource.get(), (DmcLocalDataSource)this.localDataSource.get(), (DmcUseCase)this.dmcUseCase.get(), (AemContentRepository)this.commonsRepository.get(), (UserSessionManager)this.userSessionUseCase.get(), (KaiserDeviceLog)this.deviceLogger.get(), (TraceManager)this.dynatraceTracker.get(), (AppFlow)this.appFlow.get());
  }
}
