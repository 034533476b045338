/*
 * Builds an AddressRemoteDataSource from four inputs: a RequestExecutor, a SessionManager, a
 * BuildConfiguration and a Gson. The factory instance keeps one Provider per input. On each get it
 * pulls a value from every Provider and hands all four to the static provide method. That method
 * calls PharmacyModule.Companion and rejects a null result.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.addupdateaddress.repository.remote.AddressRemoteDataSource;

public final class AddUpdateAddressRemoteRepositoryFactory implements Factory<AddressRemoteDataSource> {
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<Gson> gsonProvider;

  public AddUpdateAddressRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
    this.networkProvider = networkProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    // Nothing is cached here. Every call reads all four Providers again, left to right, and runs
    // the module method again, so whether callers share one data source depends on the Providers
    // and the module, not on this class.
    return provideAddUpdateAddressRemoteRepository(networkProvider.get(), 
        commonsProvider.get(), 
        configurationProvider.get(), 
        gsonProvider.get());
  }

  public static AddUpdateAddressRemoteRepositoryFactory create(
      Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
    return new AddUpdateAddressRemoteRepositoryFactory(networkProvider,
        commonsProvider,
        configurationProvider,
        gsonProvider);
  }

  public static AddressRemoteDataSource provideAddUpdateAddressRemoteRepository(
      RequestExecutor network, SessionManager commons, BuildConfiguration configuration,
      Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // data source fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideAddUpdateAddressRemoteRepository(network, 
        commons, 
        configuration, 
        gson));
  }
}
