/*
 * Factory that builds a new EntitlementRefresher on each get(). It pulls the entitlement
 * repository from the stored provider at that moment, not at construction.
 */
package org.kp.m.core.refresh;

import org.kp.m.domain.entitlements.EntitlementRepository;

public final class PharmacyRefreshFactory implements dagger.internal.Factory {
    public final javax.inject.Provider entitlementsProvider;

    public static PharmacyRefreshFactory create(javax.inject.Provider entitlementsProvider) {
        return new PharmacyRefreshFactory(entitlementsProvider);
    }

    public static EntitlementRefresher newInstance(EntitlementRepository entitlementRepository) {
        return new EntitlementRefresher(entitlementRepository);
    }

    @Override
    public EntitlementRefresher get() {
        // The raw provider returns Object, so the result is cast; a value of another type fails
        // here with ClassCastException.
        return newInstance((EntitlementRepository) entitlementsProvider.get());
    }

    public PharmacyRefreshFactory(javax.inject.Provider entitlementsProvider) {
        this.entitlementsProvider = entitlementsProvider;
    }
}
