/*
 * Builds a WayfindingKillSwitchEntitlementRepository for Dagger from an EntitlementRepository.
 * Each get call fetches the entitlement repository from the provider, casts it, and passes it to
 * WayfindingModule2.Companion, whose result must not be null.
 */
package org.kp.m.wayfinding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository;

public final class WayfindingKillSwitchEntitlementRepositoryFactory implements Factory {
    /**
     * The provider is kept, not its value, so the entitlement repository is read on every get call
     * rather than once at construction.
     */
    public final Provider entitlementsRepositoryProvider;

    @Override
    public WayfindingKillSwitchEntitlementRepository get() {
        return providesWayfindingKillSwitchAndEntitlementRepository((EntitlementRepository) this.entitlementsRepositoryProvider.get());
    }

    public WayfindingKillSwitchEntitlementRepositoryFactory(Provider entitlementsRepositoryProvider) {
        this.entitlementsRepositoryProvider = entitlementsRepositoryProvider;
    }

    public static WayfindingKillSwitchEntitlementRepositoryFactory create(Provider entitlementsRepositoryProvider) {
        return new WayfindingKillSwitchEntitlementRepositoryFactory(entitlementsRepositoryProvider);
    }

    /**
     * Needs no factory instance: it takes an already resolved repository and throws if the module
     * returns null.
     */
    public static WayfindingKillSwitchEntitlementRepository providesWayfindingKillSwitchAndEntitlementRepository(EntitlementRepository entitlementsRepository) {
        return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesWayfindingKillSwitchAndEntitlementRepository(entitlementsRepository));
    }
}
