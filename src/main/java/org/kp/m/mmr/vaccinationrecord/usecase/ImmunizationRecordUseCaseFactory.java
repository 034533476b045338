/*
 * A Dagger factory for VaccinationRecordUseCaseImpl, built from a remote data source, a local
 * immunization data source, a health summary use case and a session manager. The constructor and
 * create only store the four providers. get() reads one value from each provider and passes them
 * to newInstance, which calls the implementation's constructor. Nothing is cached, so each get()
 * yields a new use case object.
 */
package org.kp.m.mmr.vaccinationrecord.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase;
import org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource;
import org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource;

public final class ImmunizationRecordUseCaseFactory implements Factory<VaccinationRecordUseCaseImpl> {

    /**
     * The providers stay unresolved until get(), so building the factory does not build any of its
     * dependencies.
     */
    public final Provider<RemoteDataSource> remoteSourceProvider;
    public final Provider<ImmunizationLocalDataSource> localSourceProvider;
    public final Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider;
    public final Provider<SessionManager> commonsProvider;

    public ImmunizationRecordUseCaseFactory(Provider<RemoteDataSource> remoteSourceProvider, Provider<ImmunizationLocalDataSource> localSourceProvider,
                                            Provider<HealthSummaryUseCase> healthSummaryUseCaseProvider, Provider<SessionManager> commonsProvider) {

        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
        this.healthSummaryUseCaseProvider = healthSummaryUseCaseProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override
    public VaccinationRecordUseCaseImpl get() {
        // The arguments follow the order that newInstance and the constructor expect: remote,
        // local, health summary, then session. The four types all differ, so a swapped position
        // fails to compile.
        return newInstance(remoteSourceProvider.get(), localSourceProvider.get(), healthSummaryUseCaseProvider.get(), commonsProvider.get());
    }

    public static ImmunizationRecordUseCaseFactory create(Provider<RemoteDataSource> remoteDataSourceProvider,
                                                          Provider<ImmunizationLocalDataSource> localDataSourceProvider,
                                                          Provider<HealthSummaryUseCase> healthSummaryUseCaseImplProvider,
                                                          Provider<SessionManager> sessionManagerProvider) {
        return new ImmunizationRecordUseCaseFactory(remoteDataSourceProvider, localDataSourceProvider, healthSummaryUseCaseImplProvider, sessionManagerProvider);
    }

    /**
     * Can be called without providers, for example to build the use case directly from objects
     * that are already resolved.
     */
    public static VaccinationRecordUseCaseImpl newInstance(RemoteDataSource remoteDataSource, ImmunizationLocalDataSource localDataSource, HealthSummaryUseCase healthSummaryUseCase, SessionManager sessionManager) {
        return new VaccinationRecordUseCaseImpl(remoteDataSource, localDataSource, healthSummaryUseCase, sessionManager);
    }
}
