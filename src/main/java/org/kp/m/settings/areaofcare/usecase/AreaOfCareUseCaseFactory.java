/*
 * Builds an AreaOfCareUseCaseImpl for Dagger from five providers. The constructor and create only
 * store the providers. Each get call pulls one instance from every provider, casts it to the type
 * the implementation needs, and passes the five to newInstance in a fixed order. Nothing is cached
 * here, so whether instances are shared is up to the providers.
 */
package org.kp.m.settings.areaofcare.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteSource;

public final class AreaOfCareUseCaseFactory implements Factory {
    /**
     * Supplies the SessionManager. Its result is cast inside get, so a provider of another type
     * fails with ClassCastException at get time, not when the factory is built.
     */
    public final Provider repositoryProvider;

    public final Provider localRepositoryProvider;

    public final Provider remoteProvider;

    public final Provider userSessionProvider;

    public final Provider entitlementsProvider;

    /**
     * Only stores the providers. None is called until get, so building the factory creates no
     * dependencies.
     */
    public AreaOfCareUseCaseFactory(Provider repositoryProvider,
                                    Provider localRepositoryProvider,
                                    Provider remoteProvider,
                                    Provider userSessionProvider,
                                    Provider entitlementsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.remoteProvider = remoteProvider;
        this.userSessionProvider = userSessionProvider;
        this.entitlementsProvider = entitlementsProvider;
    }

    @Override
    public AreaOfCareUseCaseImpl get() {
        // Argument order must match newInstance: session manager, cross-region repository, remote
        // source, user session manager, then entitlement repository. Swapping two providers in the
        // constructor would surface here as a ClassCastException.
        return newInstance((SessionManager) repositoryProvider.get(),
                (CrossRegionRepository) localRepositoryProvider.get(),
                (AreaOfCareRemoteSource) remoteProvider.get(),
                (UserSessionManager) userSessionProvider.get(),
                (EntitlementRepository) entitlementsProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static AreaOfCareUseCaseFactory create(Provider repositoryProvider,
                                                  Provider localRepositoryProvider,
                                                  Provider remoteProvider,
                                                  Provider userSessionProvider,
                                                  Provider entitlementsProvider) {
        return new AreaOfCareUseCaseFactory(repositoryProvider, localRepositoryProvider, remoteProvider, userSessionProvider, entitlementsProvider);
    }

    /**
     * Lets callers that already hold the five dependencies build the implementation directly,
     * without providers.
     */
    public static AreaOfCareUseCaseImpl newInstance(SessionManager sessionManager,
                                                    CrossRegionRepository coreDataLocalRepository,
                                                    AreaOfCareRemoteSource areaOfCareRemoteRepository,
                                                    UserSessionManager userSessionManager,
                                                    EntitlementRepository entitlementsManager) {
        return new AreaOfCareUseCaseImpl(sessionManager, coreDataLocalRepository, areaOfCareRemoteRepository, userSessionManager, entitlementsManager);
    }
}
