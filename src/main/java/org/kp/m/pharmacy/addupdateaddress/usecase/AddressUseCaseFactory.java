/*
 * Builds AddressUseCaseImpl objects for dependency injection. On every call, get pulls a remote
 * data source and the cart state from the two providers and hands them to newInstance, so each get
 * yields a new use case object.
 */
package org.kp.m.pharmacy.addupdateaddress.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.pharmacy.addupdateaddress.repository.remote.AddressRemoteDataSource;
import org.kp.m.pharmacy.data.model.PharmacyCartState;

public final class AddressUseCaseFactory implements Factory {
    public final Provider dataProvider;
    public final Provider remoteSourceProvider;

    /**
     * The remote source comes first and the cart state second here, the reverse of the field order
     * above.
     */
    public AddressUseCaseFactory(Provider remoteSourceProvider, Provider dataProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.dataProvider = dataProvider;
    }

    @Override // javax.inject.Provider
    public AddressUseCaseImpl get() {
        // The providers are raw types, so a provider that yields the wrong type fails here with a
        // ClassCastException rather than at compile time.
        return newInstance((AddressRemoteDataSource) this.remoteSourceProvider.get(), (PharmacyCartState) this.dataProvider.get());
    }

    public static AddressUseCaseFactory create(Provider remoteSourceProvider, Provider dataProvider) {
        return new AddressUseCaseFactory(remoteSourceProvider, dataProvider);
    }

    public static AddressUseCaseImpl newInstance(AddressRemoteDataSource addressRemoteDataSource, PharmacyCartState pharmacyCartState) {
        return new AddressUseCaseImpl(addressRemoteDataSource, pharmacyCartState);
    }
}
