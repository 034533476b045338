/*
 * Dagger factory that builds a CovidCareItemUseCase from four raw providers, one per constructor
 * dependency. get() asks each provider for a value on every call and casts it before handing it to
 * newInstance, which creates a new item use case each time. Fields are declared alphabetically,
 * but the constructor and create take them in the order the use case needs. That order is access,
 * session repository, commons, local repository.
 */
package org.kp.m.dashboard.covidcare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource;

public final class CovidCareUseCaseFactory implements Factory {
    public final Provider accessProvider;
    public final Provider commonsProvider;
    public final Provider localRepositoryProvider;
    public final Provider sessionRepositoryProvider;

    /**
     * Parameter order differs from field order; swapping sessionRepositoryProvider and
     * commonsProvider here would make get() cast to the wrong types.
     */
    public CovidCareUseCaseFactory(Provider accessProvider, Provider sessionRepositoryProvider, Provider commonsProvider, Provider localRepositoryProvider) {
        this.accessProvider = accessProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.commonsProvider = commonsProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static CovidCareUseCaseFactory create(Provider accessProvider, Provider sessionRepositoryProvider, Provider commonsProvider, Provider localRepositoryProvider) {
        return new CovidCareUseCaseFactory(accessProvider, sessionRepositoryProvider, commonsProvider, localRepositoryProvider);
    }

    public static CovidCareItemUseCase newInstance(AccessLevelProvider accessLevelProvider, UrgentAlertRemoteSource urgentAlertRemoteSource, SessionManager sessionManager, EntitlementChecker entitlementChecker) {
        return new CovidCareItemUseCase(accessLevelProvider, urgentAlertRemoteSource, sessionManager, entitlementChecker);
    }

    @Override
    public CovidCareItemUseCase get() {
        // Mapping: sessionRepositoryProvider supplies UrgentAlertRemoteSource, commonsProvider
        // supplies SessionManager, localRepositoryProvider supplies EntitlementChecker.
        return newInstance((AccessLevelProvider) this.accessProvider.get(), (UrgentAlertRemoteSource) this.sessionRepositoryProvider.get(), (SessionManager) this.commonsProvider.get(), (EntitlementChecker) this.localRepositoryProvider.get());
    }
}
