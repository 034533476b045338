/*
 * Dagger factory that builds PEMDashboardUseCaseImpl from eleven injected providers. get() pulls
 * one value from each provider, casts it to its concrete dependency type and passes it to
 * newInstance. That method calls the implementation's constructor with the same positional order.
 * create() is the static entry point Dagger-style wiring uses in place of the constructor.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers
 * entirely. The providers are raw javax.inject.Provider values, so type mismatches are not caught
 * at compile time and surface only as ClassCastException when get() runs.
 */
package org.kp.m.login.pemdashboard.usecase;

import dagger.internal.Factory;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.gmw.repository.local.GmwLocalDataSource;
import org.kp.m.gmw.repository.local.GmwTaskContentStore;
import org.kp.m.gmw.repository.remote.GMWRemoteRepo;
import org.kp.m.gmw.usecase.GmwTaskUseCase2;
import org.kp.m.gmw.usecase.GmwTaskUseCase;
import org.kp.m.login.pemdashboard.repository.remote.PEMDashboardRemoteRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PEMDashboardUseCaseFactory implements Factory {
    /**
     * Raw providers, one per constructor argument of the implementation; each holds whatever
     * binding was passed in, and nothing checks its element type until get() casts it.
     */
    public final javax.inject.Provider commonsProvider;

    public final javax.inject.Provider pemRemoteRepositoryProvider;

    public final javax.inject.Provider killSwitchProvider;

    public final javax.inject.Provider entitlementsProvider;

    public final javax.inject.Provider gmwRemoteRepositoryProvider;

    public final javax.inject.Provider gmwLocalRepositoryProvider;

    public final javax.inject.Provider gmwUseCaseProvider;

    public final javax.inject.Provider gmwLoaderUseCaseProvider;

    public final javax.inject.Provider gmwLocalAccessProvider;

    public final javax.inject.Provider deviceLogProvider;

    public final javax.inject.Provider accessProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs;
     * arguments are positional, so swapping two providers of different types compiles but fails on
     * the cast in get().
     */
    public PEMDashboardUseCaseFactory(javax.inject.Provider commonsProvider, javax.inject.Provider pemRemoteRepositoryProvider, javax.inject.Provider killSwitchProvider, javax.inject.Provider entitlementsProvider, javax.inject.Provider gmwRemoteRepositoryProvider, javax.inject.Provider gmwLocalRepositoryProvider, javax.inject.Provider gmwUseCaseProvider, javax.inject.Provider gmwLoaderUseCaseProvider, javax.inject.Provider gmwLocalAccessProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider accessProvider) {
        this.commonsProvider = commonsProvider;
        this.pemRemoteRepositoryProvider = pemRemoteRepositoryProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.gmwRemoteRepositoryProvider = gmwRemoteRepositoryProvider;
        this.gmwLocalRepositoryProvider = gmwLocalRepositoryProvider;
        this.gmwUseCaseProvider = gmwUseCaseProvider;
        this.gmwLoaderUseCaseProvider = gmwLoaderUseCaseProvider;
        this.gmwLocalAccessProvider = gmwLocalAccessProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.accessProvider = accessProvider;
    }

    /**
     * Calls every provider once per invocation, so whether repeated get() calls share dependencies
     * depends entirely on how each provider was bound; each call builds a new implementation
     * object.
     */
    @Override 
    public PEMDashboardUseCaseImpl get() {
        // The cast order must match newInstance's parameter order exactly, e.g. the seventh
        // provider must yield a GmwTaskUseCase and the eighth a GmwTaskUseCase2.
        return newInstance((SessionManager) commonsProvider.get(), (PEMDashboardRemoteRepository) pemRemoteRepositoryProvider.get(), (KillSwitch) killSwitchProvider.get(), (EntitlementRepository) entitlementsProvider.get(), (GMWRemoteRepo) gmwRemoteRepositoryProvider.get(), (GmwTaskContentStore) gmwLocalRepositoryProvider.get(), (GmwTaskUseCase) gmwUseCaseProvider.get(), (GmwTaskUseCase2) gmwLoaderUseCaseProvider.get(), (GmwLocalDataSource) gmwLocalAccessProvider.get(), (KaiserDeviceLog) deviceLogProvider.get(), (AccessLevelProvider) accessProvider.get());
    }

    /**
     * Static counterpart of the constructor; it adds no validation, so null providers are accepted
     * here and fail only when get() dereferences them.
     */
    public static PEMDashboardUseCaseFactory create(javax.inject.Provider commonsProvider,
                                                    javax.inject.Provider pemRemoteRepositoryProvider,
                                                    javax.inject.Provider killSwitchProvider,
                                                    javax.inject.Provider entitlementsProvider,
                                                    javax.inject.Provider gmwRemoteRepositoryProvider,
                                                    javax.inject.Provider gmwLocalRepositoryProvider,
                                                    javax.inject.Provider gmwUseCaseProvider,
                                                    javax.inject.Provider gmwLoaderUseCaseProvider,
                                                    javax.inject.Provider gmwLocalAccessProvider,
                                                    javax.inject.Provider deviceLogProvider,
                                                    javax.inject.Provider accessProvider) {
        return new PEMDashboardUseCaseFactory(commonsProvider, pemRemoteRepositoryProvider, killSwitchProvider, entitlementsProvider, gmwRemoteRepositoryProvider, gmwLocalRepositoryProvider, gmwUseCaseProvider, gmwLoaderUseCaseProvider, gmwLocalAccessProvider, deviceLogProvider, accessProvider);
    }

    /**
     * Builds the implementation from already-resolved dependencies, the single place where the
     * argument order for the implementation's constructor is fixed for both get() and direct
     * callers.
     */
    public static PEMDashboardUseCaseImpl newInstance(SessionManager commons,
                                                      PEMDashboardRemoteRepository pemRemoteRepository,
                                                      KillSwitch killSwitch,
                                                      EntitlementRepository entitlements,
                                                      GMWRemoteRepo gmwRemoteRepository,
                                                      GmwTaskContentStore gmwLocalRepository, GmwTaskUseCase gmwUseCase,
                                                      GmwTaskUseCase2 gmwLoaderUseCase,
                                                      GmwLocalDataSource gmwLocalAccess,
                                                      KaiserDeviceLog deviceLog, AccessLevelProvider access) {
        return new PEMDashboardUseCaseImpl(commons, pemRemoteRepository, killSwitch, entitlements, gmwRemoteRepository, gmwLocalRepository, gmwUseCase, gmwLoaderUseCase, gmwLocalAccess, deviceLog, access);
    }
}
