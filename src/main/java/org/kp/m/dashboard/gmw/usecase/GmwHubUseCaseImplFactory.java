/*
 * Builds a GmwUseCaseImpl from fourteen dependencies, each held as a Provider. The constructor and
 * create store the Providers. get() asks each Provider for a value and hands the results to
 * newInstance, which calls the GmwUseCaseImpl constructor. Code that already holds the fourteen
 * values can call newInstance directly. The factory keeps no state besides the Providers and
 * caches nothing, so every get() yields a new GmwUseCaseImpl.
 */
package org.kp.m.dashboard.gmw.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.gmw.repository.local.GmwLocalDataSource;
import org.kp.m.gmw.repository.local.GmwTaskContentStore;
import org.kp.m.gmw.repository.remote.GMWRemoteRepo;
import org.kp.m.gmw.repository.remote.GmwRemoteDataSource;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.gmw.usecase.GmwTaskUseCase2;
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * get() produces the type argument GmwUseCaseImpl, not the GmwHubUseCase that the class name
 * mentions.
 */
public final class GmwHubUseCaseImplFactory implements Factory<GmwUseCaseImpl> {
    /**
     * The fields are public and final: the constructor sets them once and nothing replaces them,
     * though any caller can read them and call get() on them.
     */
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<GmwRemoteDataSource> remoteRepositoryProvider;
    /**
     * A second local source. Its type, GmwLocalDataSource, differs from the EntitlementChecker in
     * localRepositoryProvider despite the similar field names.
     */
    public final Provider<GmwLocalDataSource> localRepositoryProvider2;
    public final Provider<GmwTaskUseCase2> useCaseProvider;
    public final Provider<GmwTaskUseCase> progressUseCaseProvider;
    public final Provider<GMWRemoteRepo> gmwTaskRepositoryProvider;
    public final Provider<GmwTaskContentStore> gmwTaskContentStoreProvider;
    public final Provider<AppSettingsStore> appSettingsStoreProvider;
    public final Provider<LandingScreenRepository> useCaseProvider2;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;
    /**
     * Fully qualified because the simple name GmwHubUseCase in this package refers to the local
     * interface, and this provider needs the type from org.kp.m.gmw.usecase.
     */
    public final Provider<org.kp.m.gmw.usecase.GmwHubUseCase> hubUseCaseProvider;
    public final Provider<AccessLevelProvider> accessLevelProvider;

    @Override
    public GmwUseCaseImpl get() {
        // Calls each Provider once, left to right in field order, and passes the results in that
        // same order. If any Provider throws, the later ones are not asked and no GmwUseCaseImpl
        // is built. Whether two get() calls share a dependency instance depends on that Provider's
        // binding, not on this factory.
        return newInstance(
                localRepositoryProvider.get(),
                remoteRepositoryProvider.get(),
                localRepositoryProvider2.get(),
                useCaseProvider.get(),
                progressUseCaseProvider.get(),
                gmwTaskRepositoryProvider.get(),
                gmwTaskContentStoreProvider.get(),
                appSettingsStoreProvider.get(),
                useCaseProvider2.get(),
                entitlementsProvider.get(),
                sessionManagerProvider.get(),
                kaiserDeviceLogProvider.get(),
                hubUseCaseProvider.get(),
                accessLevelProvider.get()
        );
    }

    /**
     * Stores the Providers as given, with no null checks. A null Provider only fails, with a
     * NullPointerException, when get() dereferences it.
     */
    public GmwHubUseCaseImplFactory(Provider<EntitlementChecker> localRepositoryProvider,
                                    Provider<GmwRemoteDataSource> remoteRepositoryProvider,
                                    Provider<GmwLocalDataSource> localRepositoryProvider2,
                                    Provider<GmwTaskUseCase2> useCaseProvider,
                                    Provider<GmwTaskUseCase> progressUseCaseProvider,
                                    Provider<GMWRemoteRepo> gmwTaskRepositoryProvider,
                                    Provider<GmwTaskContentStore> gmwTaskContentStoreProvider,
                                    Provider<AppSettingsStore> appSettingsStoreProvider,
                                    Provider<LandingScreenRepository> useCaseProvider2,
                                    Provider<EntitlementRepository> entitlementsProvider,
                                    Provider<SessionManager> sessionManagerProvider,
                                    Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
                                    Provider<org.kp.m.gmw.usecase.GmwHubUseCase> hubUseCaseProvider,
                                    Provider<AccessLevelProvider> accessLevelProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider2 = localRepositoryProvider2;
        this.useCaseProvider = useCaseProvider;
        this.progressUseCaseProvider = progressUseCaseProvider;
        this.gmwTaskRepositoryProvider = gmwTaskRepositoryProvider;
        this.gmwTaskContentStoreProvider = gmwTaskContentStoreProvider;
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.useCaseProvider2 = useCaseProvider2;
        this.entitlementsProvider = entitlementsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.hubUseCaseProvider = hubUseCaseProvider;
        this.accessLevelProvider = accessLevelProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, keeping the same fourteen-argument
     * order.
     */
    public static GmwHubUseCaseImplFactory create(Provider<EntitlementChecker> localRepositoryProvider,
                                                  Provider<GmwRemoteDataSource> remoteRepositoryProvider, Provider<GmwLocalDataSource> localRepositoryProvider2, Provider<GmwTaskUseCase2> useCaseProvider,
                                                  Provider<GmwTaskUseCase> progressUseCaseProvider, Provider<GMWRemoteRepo> gmwTaskRepositoryProvider,
                                                  Provider<GmwTaskContentStore> gmwTaskContentStoreProvider, Provider<AppSettingsStore> appSettingsStoreProvider,
                                                  Provider<LandingScreenRepository> useCaseProvider2, Provider<EntitlementRepository> entitlementsProvider,
                                                  Provider<SessionManager> sessionManagerProvider, Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
                                                  Provider<org.kp.m.gmw.usecase.GmwHubUseCase> hubUseCaseProvider, Provider<AccessLevelProvider> accessLevelProvider) {
        return new GmwHubUseCaseImplFactory(localRepositoryProvider, remoteRepositoryProvider,
                localRepositoryProvider2, useCaseProvider, progressUseCaseProvider, gmwTaskRepositoryProvider,
                gmwTaskContentStoreProvider, appSettingsStoreProvider, useCaseProvider2, entitlementsProvider, sessionManagerProvider,
                kaiserDeviceLogProvider, hubUseCaseProvider, accessLevelProvider);
    }

    /**
     * Builds without Providers. Parameter names differ from the field names: for example, the
     * AppSettingsStore arrives as commonsUtil and the GMWRemoteRepo as useCaseImpl2. Match
     * arguments by type and position, not by name.
     */
    public static GmwUseCaseImpl newInstance(EntitlementChecker localDataSource, GmwRemoteDataSource gmwRemoteDataSource,
                                             GmwLocalDataSource gmwLocalDataSource, GmwTaskUseCase2 gmwTaskUseCase2,
                                             GmwTaskUseCase gmwProgressUseCase, GMWRemoteRepo useCaseImpl2,
                                             GmwTaskContentStore gmwTaskContentStore, AppSettingsStore commonsUtil,
                                             LandingScreenRepository useCase, EntitlementRepository entitlements,
                                             SessionManager commonsHelper, KaiserDeviceLog kaiserDeviceLog,
                                             org.kp.m.gmw.usecase.GmwHubUseCase gmwHubUseCase, AccessLevelProvider accessLevel
    ) {
        // Arguments go to the GmwUseCaseImpl constructor in parameter order. Moving one here
        // changes which dependency the constructor receives in that slot.
        return new GmwUseCaseImpl(localDataSource, gmwRemoteDataSource, gmwLocalDataSource,
                gmwTaskUseCase2, gmwProgressUseCase, useCaseImpl2, gmwTaskContentStore, commonsUtil, useCase, entitlements, commonsHelper,
                kaiserDeviceLog, gmwHubUseCase, accessLevel);
    }
}
