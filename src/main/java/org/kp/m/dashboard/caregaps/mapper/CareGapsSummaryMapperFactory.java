/*
 * Creates a FluCareGapsMapper for Dagger on each get call. It resolves the session manager and
 * entitlement checker providers and passes them, session manager first, to newInstance.
 */
package org.kp.m.dashboard.caregaps.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class CareGapsSummaryMapperFactory implements Factory<FluCareGapsMapper> {
    public final Provider<EntitlementChecker> localRepositoryProvider;
    public final Provider<SessionManager> utilsProvider;

    /**
     * The session manager provider comes first and the entitlement checker second. Their differing
     * type arguments make a swapped call to the constructor or to create fail to compile.
     */
    public CareGapsSummaryMapperFactory(Provider<SessionManager> aVar, Provider<EntitlementChecker> aVar2) {
        this.utilsProvider = aVar;
        this.localRepositoryProvider = aVar2;
    }

    @Override
    public FluCareGapsMapper get() {
        return newInstance(this.utilsProvider.get(), this.localRepositoryProvider.get());
    }

    public static CareGapsSummaryMapperFactory create(Provider<SessionManager> aVar, Provider<EntitlementChecker> aVar2) {
        return new CareGapsSummaryMapperFactory(aVar, aVar2);
    }

    /**
     * Builds the mapper from dependencies that are already resolved, without touching any
     * provider.
     */
    public static FluCareGapsMapper newInstance(SessionManager sessionManager, EntitlementChecker entitlementChecker) {
        return new FluCareGapsMapper(sessionManager, entitlementChecker);
    }
}
