/*
 * Builds MemberIdCardUseCaseImpl objects for Dagger from five providers, one of them a Dynatrace
 * TraceManager. create stores the providers. Each get call reads one value from each provider and
 * passes them to newInstance, which constructs a new use case.
 */
package org.kp.m.dmc.memberidcard.details.usecase;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberIdCardDetailsUseCaseFactory implements dagger.internal.Factory<MemberIdCardUseCaseImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters; get and
     * newInstance follow the constructor order, not this one.
     */
    public final Provider<BuildConfiguration> buildConfigurationProvider;
    public final Provider<DmcLocalDataSource> dmcLocalRepositoryProvider;
    public final Provider<DmcUseCase> dmcUseCaseProvider;
    public final Provider<TraceManager> dynatraceLoggerProvider;
    public final Provider<KaiserDeviceLog> loggerProvider;

    /**
     * Parameter order: local data source, DMC use case, build configuration, logger, then trace
     * manager.
     */
    public MemberIdCardDetailsUseCaseFactory(Provider<DmcLocalDataSource> dmcLocalRepositoryProvider, Provider<DmcUseCase> dmcUseCaseProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<KaiserDeviceLog> loggerProvider, Provider<TraceManager> dynatraceLoggerProvider) {
        this.dmcLocalRepositoryProvider = dmcLocalRepositoryProvider;
        this.dmcUseCaseProvider = dmcUseCaseProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.loggerProvider = loggerProvider;
        this.dynatraceLoggerProvider = dynatraceLoggerProvider;
    }

    /**
     * Each provider's get runs on every call, so the use case is built fresh each time; provider
     * scoping decides whether its dependencies are shared.
     */
    @Override
    public MemberIdCardUseCaseImpl get() {
        return newInstance(this.dmcLocalRepositoryProvider.get(), this.dmcUseCaseProvider.get(), this.buildConfigurationProvider.get(), this.loggerProvider.get(), this.dynatraceLoggerProvider.get());
    }

    public static MemberIdCardDetailsUseCaseFactory create(Provider<DmcLocalDataSource> dmcLocalRepositoryProvider, Provider<DmcUseCase> dmcUseCaseProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<KaiserDeviceLog> loggerProvider, Provider<TraceManager> dynatraceLoggerProvider) {
        return new MemberIdCardDetailsUseCaseFactory(dmcLocalRepositoryProvider, dmcUseCaseProvider, buildConfigurationProvider, loggerProvider, dynatraceLoggerProvider);
    }

    /**
     * Direct construction path that takes already resolved dependencies in the same order.
     */
    public static MemberIdCardUseCaseImpl newInstance(DmcLocalDataSource dmcLocalDataSource, DmcUseCase dmcUseCase, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager) {
        return new MemberIdCardUseCaseImpl(dmcLocalDataSource, dmcUseCase, buildConfiguration, kaiserDeviceLog, traceManager);
    }
}
