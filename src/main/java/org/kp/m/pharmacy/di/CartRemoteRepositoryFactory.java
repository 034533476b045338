/*
 * Builds the cart member-benefit remote source for dependency injection. It pulls a request
 * executor, session manager, build configuration, shopping cart state and Gson from five providers
 * and hands them to the pharmacy module's companion provider method. The static create method and
 * the constructor take the providers in the same order, which differs from the alphabetical field
 * order. Because the providers are raw, a provider wired into the wrong slot shows up only as a
 * ClassCastException when get runs.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.cart.repository.remote.CartMemberBenefitRemoteSource;
import org.kp.m.pharmacy.data.model.ShoppingCartState;

public final class CartRemoteRepositoryFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider gsonProvider;
    public final Provider networkProvider;
    public final Provider pharmacyDataModelProvider;

    public CartRemoteRepositoryFactory(Provider network, Provider commons, Provider configuration, Provider pharmacyDataModel, Provider gson) {
        this.networkProvider = network;
        this.commonsProvider = commons;
        this.configurationProvider = configuration;
        this.pharmacyDataModelProvider = pharmacyDataModel;
        this.gsonProvider = gson;
    }

    @Override
    public CartMemberBenefitRemoteSource get() {
        // Nothing is cached here: every call resolves all five providers again and calls the
        // module method once more.
        return provideCartRemoteRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (ShoppingCartState) this.pharmacyDataModelProvider.get(), (Gson) this.gsonProvider.get());
    }

    public static CartRemoteRepositoryFactory create(Provider network, Provider commons, Provider configuration, Provider pharmacyDataModel, Provider gson) {
        return new CartRemoteRepositoryFactory(network, commons, configuration, pharmacyDataModel, gson);
    }

    public static CartMemberBenefitRemoteSource provideCartRemoteRepository(RequestExecutor network, SessionManager commons, BuildConfiguration configuration, ShoppingCartState pharmacyDataModel, Gson gson) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideCartRemoteRepository(network, commons, configuration, pharmacyDataModel, gson));
    }
}
