/*
 * Builds a MessagesRepositoryImpl for Dagger from seven providers. The constructor only stores the
 * providers. Each get() call reads a fresh value from every provider and passes the values, in a
 * fixed order, to the static newInstance, which calls the repository constructor. create is a
 * static shortcut to the constructor. Nothing is cached, so whether two repositories share
 * dependencies depends only on what the providers return.
 */
package org.kp.m.messages.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.app.messages.MessagesModule;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MessageRemoteRepositoryFactory implements Factory<MessagesRepositoryImpl> {
    /**
     * The providers are held for the factory's lifetime and are read only inside get(), so no
     * dependency is fetched until an instance is requested.
     */
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<UserSessionManager> userSessionProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<MessagesModule> moduleProvider;


    public MessageRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider,
                                          Provider<Gson> gsonProvider, Provider<SessionManager> commonsProvider, Provider<MessagesModule> moduleProvider) {
        this.networkProvider = networkProvider;
        this.userSessionProvider = userSessionProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.gsonProvider = gsonProvider;
        this.commonsProvider = commonsProvider;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public MessagesRepositoryImpl get() {
        // Arguments are passed by position in newInstance's parameter order. commonsProvider
        // supplies the SessionManager and configurationProvider supplies the BuildConfiguration.
        return newInstance(networkProvider.get(), userSessionProvider.get(), configurationProvider.get(), deviceLogProvider.get(), gsonProvider.get(), commonsProvider.get(), moduleProvider.get());
    }

    public static MessageRemoteRepositoryFactory create(Provider<RequestExecutor> networkProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider,
                                                        Provider<Gson> gsonProvider, Provider<SessionManager> commonsProvider, Provider<MessagesModule> moduleProvider) {
        return new MessageRemoteRepositoryFactory(networkProvider, userSessionProvider, configurationProvider, deviceLogProvider, gsonProvider, commonsProvider, moduleProvider);
    }

    /**
     * Builds a new repository straight from ready dependencies, without any provider, on every
     * call.
     */
    public static MessagesRepositoryImpl newInstance(RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog deviceLog,
                                                     Gson gson, SessionManager sessionManager, MessagesModule messagesModule) {
        return new MessagesRepositoryImpl(requestExecutor, userSessionManager, buildConfiguration, deviceLog, gson, sessionManager, messagesModule);
    }
}
