/*
 * Supplies CareCompanionUseCaseImpl objects for Dagger. get resolves the entitlement checker and
 * session manager providers only when it runs and passes them to newInstance. newInstance builds a
 * new implementation on each call.
 */
package org.kp.m.dashboard.carecompanion.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class CareCompanionUseCaseFactory implements Factory<CareCompanionUseCaseImpl> {
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<SessionManager> utilsProvider;

    public CareCompanionUseCaseFactory(Provider<EntitlementChecker> aVar, Provider<SessionManager> aVar2) {
        this.localRepositoryProvider = aVar;
        this.utilsProvider = aVar2;
    }

    @Override
    public CareCompanionUseCaseImpl get() {
        // The entitlement checker goes first and the session manager second, matching newInstance
        // and the implementation constructor.
        return newInstance(this.localRepositoryProvider.get(), this.utilsProvider.get());
    }

    public static CareCompanionUseCaseFactory create(Provider<EntitlementChecker> aVar, Provider<SessionManager> aVar2) {
        return new CareCompanionUseCaseFactory(aVar, aVar2);
    }

    public static CareCompanionUseCaseImpl newInstance(EntitlementChecker entitlementChecker, SessionManager sessionManager) {
        return new CareCompanionUseCaseImpl(entitlementChecker, sessionManager);
    }
}
