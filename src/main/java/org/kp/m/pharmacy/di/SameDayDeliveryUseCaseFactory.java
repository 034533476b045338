/*
 * Builds the SameDayDeliveryUseCase for Dagger from four inputs: the PharmacyCache, a
 * GetUserAddressDelegate, an AutoRefillEnrollmentRemoteDataSource and a KaiserDeviceLog. One
 * provider is stored per input. get() resolves them in that order and passes them to the static
 * provide method, which delegates to PharmacyModule.Companion.provideSameDayDeliveryUseCase and
 * throws NullPointerException on a null result. It shares the cache and address delegate inputs
 * with the delivery address use case factory but takes them in the opposite order, cache first.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.pharmacy.business.GetUserAddressDelegate;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource;
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SameDayDeliveryUseCaseFactory implements Factory {
    /**
     * localRepositoryProvider yields the PharmacyCache, businessProvider yields the address
     * delegate and remoteRepositoryProvider yields the auto refill enrollment data source.
     */
    public final Provider<PharmacyCache> localRepositoryProvider;
    public final Provider<GetUserAddressDelegate> businessProvider;
    public final Provider<AutoRefillEnrollmentRemoteDataSource> remoteRepositoryProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public SameDayDeliveryUseCaseFactory(Provider<PharmacyCache> localRepositoryProvider, Provider<GetUserAddressDelegate> businessProvider, Provider<AutoRefillEnrollmentRemoteDataSource> remoteRepositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.businessProvider = businessProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.logProvider = logProvider;
    }

    public static SameDayDeliveryUseCaseFactory create(Provider<PharmacyCache> localRepositoryProvider, Provider<GetUserAddressDelegate> businessProvider, Provider<AutoRefillEnrollmentRemoteDataSource> remoteRepositoryProvider, Provider<KaiserDeviceLog> logProvider) {
        return new SameDayDeliveryUseCaseFactory(localRepositoryProvider, businessProvider, remoteRepositoryProvider, logProvider);
    }

    public static SameDayDeliveryUseCase provideSameDayDeliveryUseCase(PharmacyCache pharmacyCache, GetUserAddressDelegate getUserAddressDelegate, AutoRefillEnrollmentRemoteDataSource autoRefillEnrollmentRemoteDataSource, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideSameDayDeliveryUseCase(pharmacyCache, getUserAddressDelegate, autoRefillEnrollmentRemoteDataSource, kaiserDeviceLog));
    }

    /**
     * Every call resolves all four providers and asks the module again; nothing is cached here.
     */
    @Override
    public SameDayDeliveryUseCase get() {
        return provideSameDayDeliveryUseCase(this.localRepositoryProvider.get(), this.businessProvider.get(), this.remoteRepositoryProvider.get(), this.logProvider.get());
    }
}
