/*
 * Builds a DeliveryAddressUseCase for Dagger by passing a GetUserAddressDelegate, the
 * PharmacyUseCases and the PharmacyCache to
 * PharmacyModule.Companion.provideDeliveryAddressUseCase. The instance holds one provider per
 * input, and get() pulls a value from each and routes them through the static provide method. The
 * static method can also be called directly with ready values, without the providers.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.business.GetUserAddressDelegate;
import org.kp.m.pharmacy.deliveryaddresslist.usecase.DeliveryAddressUseCase;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;

public final class DeliveryAddressUseCaseFactory implements Factory {
    public final Provider<GetUserAddressDelegate> businessProvider;
    public final Provider<PharmacyUseCases> useCaseProvider;
    public final Provider<PharmacyCache> localRepositoryProvider;

    public DeliveryAddressUseCaseFactory(Provider<GetUserAddressDelegate> businessProvider, Provider<PharmacyUseCases> useCaseProvider, Provider<PharmacyCache> localRepositoryProvider) {
        this.businessProvider = businessProvider;
        this.useCaseProvider = useCaseProvider;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static DeliveryAddressUseCaseFactory create(Provider<GetUserAddressDelegate> businessProvider, Provider<PharmacyUseCases> useCaseProvider, Provider<PharmacyCache> localRepositoryProvider) {
        return new DeliveryAddressUseCaseFactory(businessProvider, useCaseProvider, localRepositoryProvider);
    }

    /**
     * Wraps the module call in Preconditions.checkNotNullFromProvides, so a null from the module
     * surfaces here as a NullPointerException instead of being handed on.
     */
    public static DeliveryAddressUseCase provideDeliveryAddressUseCase(GetUserAddressDelegate getUserAddressDelegate, PharmacyUseCases pharmacyUseCases, PharmacyCache pharmacyCache) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideDeliveryAddressUseCase(getUserAddressDelegate, pharmacyUseCases, pharmacyCache));
    }

    /**
     * Keeps no instance between calls: every call asks each provider again, in the order address
     * delegate, use cases, cache, which matches the provide method's parameters.
     */
    @Override
    public DeliveryAddressUseCase get() {
        return provideDeliveryAddressUseCase(this.businessProvider.get(), this.useCaseProvider.get(), this.localRepositoryProvider.get());
    }
}
