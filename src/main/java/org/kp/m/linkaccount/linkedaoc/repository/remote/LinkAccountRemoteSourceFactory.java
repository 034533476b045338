/*
 * Dagger Factory that builds a new LinkAccountRemoteSourceImpl on each get() from three providers:
 * a RequestExecutor, a BuildConfiguration and a SessionManager. create() only stores the
 * providers, so nothing is resolved until get() runs, and newInstance() is the direct constructor
 * path that get() delegates to once the values are unwrapped.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.network.RequestExecutor;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.commons.SessionManager;

public final class LinkAccountRemoteSourceFactory implements Factory {
    public final Provider networkProvider;

    public final Provider configurationProvider;

    public final Provider commonsProvider;

    public LinkAccountRemoteSourceFactory(Provider networkProvider, Provider configurationProvider, Provider commonsProvider) {
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override
    public LinkAccountRemoteSourceImpl get() {
        // The raw Provider fields are cast to their expected types here, so a provider that yields
        // another type fails with ClassCastException on this call rather than when the factory is
        // built.
        return newInstance((RequestExecutor) networkProvider.get(), (BuildConfiguration) configurationProvider.get(), (SessionManager) commonsProvider.get());
    }

    public static LinkAccountRemoteSourceFactory create(Provider networkProvider, Provider configurationProvider, Provider commonsProvider) {
        return new LinkAccountRemoteSourceFactory(networkProvider, configurationProvider, commonsProvider);
    }

    public static LinkAccountRemoteSourceImpl newInstance(RequestExecutor network, BuildConfiguration  configuration, SessionManager commons) {
        return new LinkAccountRemoteSourceImpl(network, configuration, commons);
    }
}
