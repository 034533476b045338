/*
 * Builds a HospitalStayUseCaseImpl from a SessionManager, an EntitlementRepository, an
 * EntitlementChecker and an AccessLevelProvider, each held as a Provider. get() resolves all four
 * in that order and passes them to newInstance, which calls the constructor. create only wraps the
 * constructor.
 */
package org.kp.m.dashboard.hospitalstay.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.domain.entitlements.EntitlementRepository;

public final class HospitalStayUseCaseFactory implements Factory<HospitalStayUseCaseImpl> {
    public final Provider<SessionManager> commonsHelperProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<AccessLevelProvider> accessLevelProvider;

    @Override
    public HospitalStayUseCaseImpl get() {
        // Each call asks every Provider again and builds a new HospitalStayUseCaseImpl. If a
        // Provider throws, none after it is asked and nothing is built.
        return newInstance(
                commonsHelperProvider.get(),
                entitlementsProvider.get(),
                localRepositoryProvider.get(),
                accessLevelProvider.get()
        );
    }

    /**
     * Stores the Providers without checks, so a null one fails only when get() calls it.
     */
    public HospitalStayUseCaseFactory(Provider<SessionManager> commonsHelperProvider,
                                      Provider<EntitlementRepository> entitlementsProvider,
                                      Provider<EntitlementChecker> localRepositoryProvider,
                                      Provider<AccessLevelProvider> accessLevelProvider) {
        this.commonsHelperProvider = commonsHelperProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.accessLevelProvider = accessLevelProvider;
    }

    public static HospitalStayUseCaseFactory create(Provider<SessionManager> commonsHelperProvider,
                                                    Provider<EntitlementRepository> entitlementsProvider,
                                                    Provider<EntitlementChecker> localRepositoryProvider,
                                                    Provider<AccessLevelProvider> accessLevelProvider) {
        return new HospitalStayUseCaseFactory(commonsHelperProvider, entitlementsProvider, localRepositoryProvider, accessLevelProvider);
    }

    /**
     * The parameter names commonsHelper and localRepository differ from the field names. The order
     * by type still matches get(), and the constructor call relies on that order.
     */
    public static HospitalStayUseCaseImpl newInstance(SessionManager commonsHelper, EntitlementRepository entitlements,
                                                      EntitlementChecker localRepository, AccessLevelProvider accessLevel) {
        return new HospitalStayUseCaseImpl(commonsHelper, entitlements, localRepository, accessLevel);
    }
}
