/*
 * Dagger Factory that builds a RemoteUnlinkedAccountRepository on each get() by pairing a service
 * Provider with a resolved SessionManager and BuildConfiguration. create() only stores the three
 * providers, and newInstance() is the direct constructor path.
 */
package org.kp.m.linkaccount.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;

    public final class AccountLinkingRemoteSourceFactory implements Factory {
        public final Provider serviceProvider;

        public final Provider commonsProvider;

        public final Provider configurationProvider;

        public AccountLinkingRemoteSourceFactory(Provider serviceProvider, Provider commonsProvider, Provider configurationProvider) {
            this.serviceProvider = serviceProvider;
            this.commonsProvider = commonsProvider;
            this.configurationProvider = configurationProvider;
        }

        /**
         * Only the session and configuration providers are resolved and cast here, and a wrong
         * type throws ClassCastException. Resolving the service is left to the repository that
         * receives its provider.
         */
        @Override
        public RemoteUnlinkedAccountRepository get() {
            // The service provider itself is handed on, not its instance
            return newInstance(serviceProvider, (SessionManager) commonsProvider.get(), (BuildConfiguration) configurationProvider.get());
        }

        /**
         * Provider order here is service, commons, configuration, whereas
         * LinkAccountRemoteSourceFactory takes configuration before commons. Every parameter is a
         * raw Provider, so a swap compiles and fails only at the casts in get().
         */
        public static AccountLinkingRemoteSourceFactory create(Provider serviceProvider, Provider commonsProvider, Provider configurationProvider) {
            return new AccountLinkingRemoteSourceFactory(serviceProvider, commonsProvider, configurationProvider);
        }

        public static RemoteUnlinkedAccountRepository newInstance(Provider service, SessionManager commons,
                BuildConfiguration buildConfiguration) {
            return new RemoteUnlinkedAccountRepository(service, commons, buildConfiguration);
        }
    }
