/*
 * Supplies the wayfinding kill switch entitlement repository by wrapping an EntitlementRepository
 * through the app module's companion method. get() reads the single provider on every call.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository;

public final class WayfindingKillSwitchRepositoryFactory implements Factory<WayfindingKillSwitchEntitlementRepository> {
    /**
     * Must yield an EntitlementRepository, or the cast in get() throws ClassCastException.
     */
    public final Provider entitlementsProvider;

    public static WayfindingKillSwitchRepositoryFactory create(Provider provider) {
        // The factory is built with the provider as given.
        return new WayfindingKillSwitchRepositoryFactory(provider);
    }

    public static WayfindingKillSwitchEntitlementRepository providesWayfindingKillSwitchAndEntitlementRepository(EntitlementRepository entitlementRepository) {
        // The module's result is null-checked before it is returned.
        return Preconditions.checkNotNullFromProvides(AppModule
                .Companion.providesWayfindingKillSwitchAndEntitlementRepository(entitlementRepository));
    }

    public WayfindingKillSwitchRepositoryFactory(Provider provider) {
        this.entitlementsProvider = provider;
    }

    @Override
    public WayfindingKillSwitchEntitlementRepository get() {
        // Each call passes the provider's current value, so the repository is built anew unless
        // the binding is scoped.
        return providesWayfindingKillSwitchAndEntitlementRepository((EntitlementRepository) entitlementsProvider.get());
    }
}
