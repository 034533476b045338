/*
 * Supplies the pickup address local source by resolving a default pickup pharmacy manager from one
 * provider and passing it to the pharmacy module's companion method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.pharmacy.checkoutflow.repository.local.PickupAddressLocalSource;

public final class CheckoutLocalRepositoryFactory implements Factory {
    public final Provider locationLocatorUseCaseProvider;

    public CheckoutLocalRepositoryFactory(Provider locationLocatorUseCase) {
        this.locationLocatorUseCaseProvider = locationLocatorUseCase;
    }

    @Override
    public PickupAddressLocalSource get() {
        return provideCheckoutLocalRepository((DefaultPickupPharmacyManager) this.locationLocatorUseCaseProvider.get());
    }

    public static CheckoutLocalRepositoryFactory create(Provider locationLocatorUseCase) {
        return new CheckoutLocalRepositoryFactory(locationLocatorUseCase);
    }

    public static PickupAddressLocalSource provideCheckoutLocalRepository(DefaultPickupPharmacyManager locationLocatorUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideCheckoutLocalRepository(locationLocatorUseCase));
    }
}
