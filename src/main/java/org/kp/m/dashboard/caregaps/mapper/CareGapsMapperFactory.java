/*
 * Creates a Covid19CareGapsMapper for Dagger each time get is called. It resolves a session
 * manager and an entitlement checker from providers that the constructor only stores.
 */
package org.kp.m.dashboard.caregaps.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class CareGapsMapperFactory implements Factory<Covid19CareGapsMapper> {
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<SessionManager> utilsProvider;

    /**
     * Parameters arrive session manager first and entitlement checker second, the reverse of the
     * field declarations. create and newInstance keep the same session-first order.
     */
    public CareGapsMapperFactory(Provider<SessionManager> aVar, Provider<EntitlementChecker> aVar2) {
        this.utilsProvider = aVar;
        this.localRepositoryProvider = aVar2;
    }

    @Override
    public Covid19CareGapsMapper get() {
        return newInstance(this.utilsProvider.get(), this.localRepositoryProvider.get());
    }

    public static CareGapsMapperFactory create(Provider<SessionManager> aVar, Provider<EntitlementChecker> aVar2) {
        return new CareGapsMapperFactory(aVar, aVar2);
    }

    public static Covid19CareGapsMapper newInstance(SessionManager sessionManager, EntitlementChecker entitlementChecker) {
        return new Covid19CareGapsMapper(sessionManager, entitlementChecker);
    }
}
